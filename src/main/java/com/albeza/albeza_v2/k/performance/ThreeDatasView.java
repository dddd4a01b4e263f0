/*
 * View contract receiving the single ThreeDatasInfo data bean from ThreeDatasPresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;

public interface ThreeDatasView extends MvpView {
    void showThreeDatas(ThreeDatasInfo.DataBean serviceData);
}
