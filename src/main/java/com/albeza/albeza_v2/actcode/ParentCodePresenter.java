/*
 * Requests the parent code info through ParentCodeInfoPresenter, which takes no parameters here,
 * and passes the returned data bean to ParentCodeView or the error message to showError.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.ParentCodeInfoPresenter;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.ParentCodeContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * Description：获取代理商上级机构码
 */
public class ParentCodePresenter extends BasePresenter<ParentCodeView> implements ParentCodeContract {

    /**
     * Replaced on each loadParentCode call.
     */
    private ParentCodeInfoPresenter request;

    @Override
    public void loadParentCode() {
        if (!isViewAttached()) return;

        // The request tag is ParentCodeInfo's simple class name rather than the request class's.
        request = new ParentCodeInfoPresenter(ParentCodeInfo.class.getSimpleName(), view);
        // No loading indicator surrounds this request.
        request.reqParentCodeInfo(new Callbacks.ResultCallback<ParentCodeInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ParentCodeInfo.DataBean response) {
                view.showParentCode(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
