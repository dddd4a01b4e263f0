/*
 * Drives the home screen's four separate loads: menu, notices, banners and index data. Each load
 * method first checks that a view is attached, builds a fresh model bound to that view, and
 * registers a callback that sends a success result to the matching HomeIndexView method and a
 * failure message to showError. The shown code requires no order among the four calls, and each
 * load keeps only its latest model in a field.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.home.BannerModel;
import com.albeza.albeza_v2.home.HomeMenuModel;
import com.albeza.albeza_v2.home.IndexDataModel;
import com.albeza.albeza_v2.home.NoticeModel;

import java.util.List;

public class HomeIndexPresenter extends BasePresenter<HomeIndexView> implements ViewCallbacks .HomeIndexActions {

    /**
     * Passed only to IndexDataModel as its tag; the notice and banner models receive their class
     * simple name, and the menu model gets no tag.
     */
    private static final String TAG = "c";

    /**
     * Each field holds the model most recently started by its load method; a repeated call
     * replaces the reference with a new instance rather than reusing the old one.
     */
    private NoticeModel noticeTask;
    private HomeMenuModel menuTask;
    private BannerModel bannerTask;
    private IndexDataModel indexTask;

    @Override
    public void loadMenu() {
        // With no view attached the method returns at once, so neither a model nor a callback is
        // created.
        if (!isViewAttached())return;
        // HomeMenuModel takes only the view, unlike the other models here, which also take a tag.
        menuTask = new HomeMenuModel(view);
        menuTask.onResult(new Callbacks.ResultCallback<HomeMenuBean.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, HomeMenuBean.DataBean homeMenu) {
                view.showMenu(homeMenu);
            }
        });
    }

    @Override
    public void loadNotice() {
        if (!isViewAttached())return;
        noticeTask = new NoticeModel(NoticeModel.class.getSimpleName(), view);
        noticeTask.onResult(new Callbacks.ResultCallback<List<NoticeInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<NoticeInfo.DataBean> notices) {
                view.showNotice(notices);
            }
        });
    }

    @Override
    public void loadBanner() {
        if (!isViewAttached())return;
        bannerTask = new BannerModel(BannerModel.class.getSimpleName(), view);
        bannerTask.onResult(new Callbacks.ResultCallback<List<BannerInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, List<BannerInfo.DataBean> banners) {
                view.showBanner(banners);
            }
        });
    }

    @Override
    public void loadIndexData() {
        if (!isViewAttached())return;
        indexTask = new IndexDataModel(TAG, view);
        indexTask.onResult(new Callbacks.ResultCallback<LoadIndexDataInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, LoadIndexDataInfo.DataBean indexData) {
                view.showIndexData(indexData);
            }
        });
    }
}
