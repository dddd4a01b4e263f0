/*
 * View contract that receives the Mcc entries as a list of AcqMerMccInfo.DataBean items.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;

import java.util.List;

public interface MccListView extends MvpView {

    void showMccList(List<AcqMerMccInfo.DataBean> mccBeans);
}
