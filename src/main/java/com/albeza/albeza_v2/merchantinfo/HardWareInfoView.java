/*
 * Receives the hardware entries that HardWareInfoPresenter fetched for an agent.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.HardWareInfo;

import java.util.List;

public interface HardWareInfoView extends MvpView {
    void showHardWareList(List<HardWareInfo.DataBean> datas);
}
