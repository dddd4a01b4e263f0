/*
 * Shows the merchants that matched a keyword search run by MerchantFilterPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerFilterInfo;

import java.util.List;

public interface MerchantFilterView extends MvpView {
    void showMerchantFilter(List<MerFilterInfo.DataBean> items);
}
