/*
 * View contract that receives one page of list data as an AcqMerInfo.DataBean.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AcqMerInfo;

public interface AcqMerListView extends MvpView {

    void showAcqMerInfo(AcqMerInfo.DataBean dataBean);
}
