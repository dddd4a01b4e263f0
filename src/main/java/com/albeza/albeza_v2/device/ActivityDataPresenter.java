/*
 * Sends an activity type number and a data string through UpdateHlfActPresenter and reports the
 * string result to an ActivityDataView. No loading indicator is shown. A failure goes to
 * showActivityError rather than the generic showError, and a success string reaches
 * showActivityData as received.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.devices.UpdateHlfActPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class ActivityDataPresenter
        extends BasePresenter<ActivityDataView>
        implements ViewCallbacks.ActivityDataContract {
    private UpdateHlfActPresenter activityDataApi;

    @Override
    public void loadActivityData(String activityTypeNo, String data) {
        if(!isViewAttached())return;
        activityDataApi = new UpdateHlfActPresenter(view);
        activityDataApi.onResult(activityTypeNo, data, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showActivityError(message);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.showActivityData(response);
            }
        });
    }
}
