/*
 * Adds a plain message channel, used for a successful status update, beside the order detail
 * display.
 */
package com.albeza.albeza_v2.order;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;

/**
 * 调单工单详情
 */
public interface SurveyOrderDetailView extends MvpView {
    void showMessage(String msg);

    void showSurveyOrderDetail(SurveyOrderDetailInfo detailInfo);
}
