/*
 * Display contract the dashboard presenter drives: one method per successful query, each receiving
 * its result, while showError comes from MvpView.
 */
package com.albeza.albeza_v2.mvp.dashboard;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;

import java.util.List;

public interface DashboardView extends MvpView {
    void showViewTrend(ViewDataTrendInfo.DataBean viewDatas);
    void showMonthSumAmount(MonthSumTransAmountInfo.DataBean data);
    void showMerchantWarnings(List<MerchantWarning> merchantWarnings);
}
