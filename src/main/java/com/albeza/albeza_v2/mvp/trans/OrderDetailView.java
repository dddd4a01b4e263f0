/*
 * Shows the parsed order detail bean once the order query succeeds.
 */
package com.albeza.albeza_v2.mvp.trans;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;

public interface OrderDetailView extends MvpView {
    void showOrderDetail(TransOrderDetailInfo.DataBean data);
}
