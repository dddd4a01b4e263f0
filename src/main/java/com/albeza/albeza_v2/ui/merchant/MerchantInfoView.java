/*
 * Shows today's merchant summary, as loaded by MerchantInfoPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantSummary;

public interface MerchantInfoView extends MvpView {
    void showMerchantInfo(MerchantSummary.DataBean info);
}
