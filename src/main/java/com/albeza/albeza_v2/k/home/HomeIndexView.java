/*
 * Callbacks the home index screen implements, one for each data set that HomeIndexPresenter loads;
 * showError is not declared here, so it comes from MvpView.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

public interface HomeIndexView extends MvpView {
    void showBanner(List<BannerInfo.DataBean> banners);
    void showNotice(List<NoticeInfo.DataBean> notice);
    void showMenu(HomeMenuBean.DataBean menu);
    void showIndexData(LoadIndexDataInfo.DataBean indexData);
}
