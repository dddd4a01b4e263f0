/*
 * View contract receiving the single collected data bean from ThreeDataCollectPresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;

public interface ThreeDataCollectView extends MvpView {
    void showCollect(ThreeDataCollectInfo.DataBean data);
}
