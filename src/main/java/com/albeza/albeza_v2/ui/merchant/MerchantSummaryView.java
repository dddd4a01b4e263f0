/*
 * Shows the merchant summary figures loaded by MerchantSummaryPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantSummary;

public interface MerchantSummaryView extends MvpView {
    void showMerchantSummary(MerchantSummary.DataBean items);
}
