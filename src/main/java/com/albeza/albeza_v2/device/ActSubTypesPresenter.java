/*
 * Fetches sub-type entries for a group id and filter type and passes them to an ActSubTypesView.
 * loadSubTypes shows loading and builds the devices-package presenter of the same simple name,
 * tagged with that class's simple name. It forwards both arguments unchanged. Its callback hides
 * loading before showing the list or the error message.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;

public class ActSubTypesPresenter extends BasePresenter<ActSubTypesView>
        implements ViewCallbacks.ActSubTypesContract {
    private com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter subTypesApi;

    @Override
    public void loadSubTypes(String group_id, String filterType) {
        if(!isViewAttached())return;
        view.showLoading();
        // The fully qualified name is needed because this class shares its simple name with the
        // request presenter it creates.
        subTypesApi = new com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter(com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter.class.getSimpleName(),view);
        subTypesApi.onResult(group_id, filterType, new Callbacks.ResultCallback<List<ActSubTypesInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<ActSubTypesInfo.DataBean> response) {
                view.hideLoading();
                view.showSubTypes(response);
            }
        });
    }
}
