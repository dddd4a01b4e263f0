/*
 * Receives the merchant list entries taken from the data returned to MerInfoPresenter.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerInfo;

import java.util.List;

public interface MerInfoView extends MvpView {
    void showMerInfoList(List<MerInfo.DataBean.ListBean> merInfoList);
}
