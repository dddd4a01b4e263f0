/*
 * Receives a page of survey orders as the full response object.
 */
package com.albeza.albeza_v2.order;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;

/**
 * 调单工单
 */
public interface SurveyOrderView extends MvpView {
    void showSurveyOrders(SurveyOrderInfo orderInfo);
}
