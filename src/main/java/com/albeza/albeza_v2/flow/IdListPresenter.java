/*
 * Fetches one page of IDs for a given id through DevFlowDetailPresenter and hands the result to an
 * IdListView, with failures going to showError.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.flow.DevFlowDetailPresenter;

import java.util.List;

/**
 * ID 列表
 */
public class IdListPresenter extends BasePresenter<IdListView> implements ViewCallbacks.IdListContract {
    private DevFlowDetailPresenter idListRequest;

    @Override
    public void loadIdList(int pageNo, String id) {
        if (!isViewAttached()) {
            return;
        }

        // A new helper is created on each call and replaces the previous reference; the class
        // simple name serves as its tag.
        idListRequest = new DevFlowDetailPresenter(DevFlowDetailPresenter.class.getSimpleName(), view);
        idListRequest.onResult(pageNo, id, new Callbacks.ProgressCallback<List<String>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<String> response, int count) {
                // The int count is turned into text, so a count of 25 reaches the view as "25".
                view.showIdList(String.valueOf(count), response);
            }
        });
    }
}
