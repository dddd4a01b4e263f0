/*
 * Shows the list of business products a merchant may switch to, as loaded by BpListPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BpInfo;

import java.util.List;

/**
 * 商户可切换业务产品列表
 */

public interface BpListView extends MvpView {
    void showBpList(List<BpInfo.DataBean> items);
}
