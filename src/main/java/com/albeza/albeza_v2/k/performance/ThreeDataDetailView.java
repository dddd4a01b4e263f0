/*
 * View contract receiving one ThreeDataDetaiIsInfo data bean from ThreeDataDetailPresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;

public interface ThreeDataDetailView extends MvpView {
    void showDetail(ThreeDataDetaiIsInfo.DataBean data);
}
