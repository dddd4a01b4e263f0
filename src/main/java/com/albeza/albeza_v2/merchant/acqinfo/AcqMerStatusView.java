/*
 * View contract that receives status data, typed as the same AcqMerDetailInfo.DataBean that the
 * detail load uses.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;

public interface AcqMerStatusView extends MvpView {

    void showAcqMerStatus(AcqMerDetailInfo.DataBean dataBean);
}
