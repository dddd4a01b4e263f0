/*
 * Loads the app list through AppInfoModel and drives the attached AppListView. A loading indicator
 * is shown before the request and hidden on both outcomes, before the error message or the list is
 * delivered. Nothing happens if no view is attached.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.AppInfoModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AppListPresenter extends BasePresenter<AppListView> implements ViewCallbacks.AppListContract {
    private AppInfoModel appListApi;
    @Override
    public void loadAppList() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        // A fresh model is built per call; the field holds only the most recent one.
        appListApi = new AppInfoModel(view);

        appListApi.getAppInfo(new Callbacks.ResultCallback<List<AppInfo>>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, List<AppInfo> data) {
                view.hideLoading();
                view.showAppList(data);
            }
        });

    }



}
