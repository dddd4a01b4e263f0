/*
 * View contract receiving the trend data bean from TrendPresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.DataTrendInfo;

public interface TrendView extends MvpView {

    void showTrend(DataTrendInfo.DataBean trendInfo);

}
