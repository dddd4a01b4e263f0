/*
 * Loads a list of option entries for an attached SelectOptionView. loadSysOptions checks the key,
 * shows loading and starts a SelectOptionPresenter request built with the same view. The request's
 * callback hides loading, then either shows the error message or passes the list to
 * showSelectOptions. Nothing happens while no view is attached.
 */
package com.albeza.albeza_v2.presenter.option2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.option.SelectOptionPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;

/**
 * 字典项
 */
public class SelectOptionPresenterImpl extends BasePresenter<SelectOptionView> implements ViewCallbacks.SelectOptionPresenter {


    /**
     * Replaced on every load call, so it holds only the most recent request.
     */
    private SelectOptionPresenter request;


    @Override
    public void loadSysOptions(@NonNull String sysKey) {
        if (!isViewAttached()) return;

        // A null or empty key reports an error without ever showing the loading state.
        if (TextUtils.isEmpty(sysKey)) {
            view.showError("sysKey is null");
            return;
        }


        view.showLoading();
        request = new SelectOptionPresenter(SelectOptionPresenter.class.getSimpleName(),view);
        request.onResult(sysKey, new Callbacks.ResultCallback<List<SelectOptionInfo>>() {
            @Override
            public void onFailure(String tag,String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag,List<SelectOptionInfo> result) {
                view.hideLoading();
                view.showSelectOptions(result);
            }
        });
    }


}
