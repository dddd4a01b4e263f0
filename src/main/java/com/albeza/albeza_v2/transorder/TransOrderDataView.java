/*
 * Receives a single trade order data record, not a list or a page.
 */
package com.albeza.albeza_v2.transorder;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;

/**
 * 交易订单数据
 */
public interface TransOrderDataView extends MvpView {
    void showTransOrderData(TransOrderDataDetailInfo.DataBean dataBean);
}
