/*
 * Shows one page of merchants, plus the amount value that MerchantListPresenter receives with
 * them.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;

import java.util.List;

public interface MerchantListView extends MvpView {
    void showMerchants(List<MerchantManagerInfo.DataBean> items, int amount);
}
