/*
 * Requests one page of activation codes through the activationcode package's ActCodeListPresenter,
 * forwarding the caller's tag, paging strings and filter map, and hands the page data and total
 * count to ActCodeListView.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.ActCodeListContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：激活码列表
 */
public class ActCodeListPresenter extends BasePresenter<ActCodeListView> implements ActCodeListContract {

    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.activationcode.ActCodeListPresenter request;

    @Override
    public void loadActCodeList(String tag, String pageNo, String pageSize, Map<String, Object> mParams) {
        if (!isViewAttached()) return;

        request = new com.albeza.albeza_v2.activationcode.ActCodeListPresenter(tag, view);
        // No loading indicator is shown here; failure calls dismissWait before showError, and
        // success forwards the tag together with the data and the count.
        request.reqActCodeList(pageNo, pageSize, mParams, new Callbacks.ProgressCallback<ActCodeListInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.dismissWait();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, ActCodeListInfo.DataBean list, int count) {
                view.showActCodeList(tag, list, count);
            }
        });
    }
}
