/*
 * Displays a merchant's details and turns the business product change option on or off, as driven
 * by MerchantDetailPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;

public interface MerchantDetailView extends MvpView {
    /**
     * 显示商户详细
     */
    void showMerchantDetail(MenchantDetailInfo.DataBean data);

    /**
     * 是否允许修改业务产品
     *
     * @param enabled 是否允许
     */
    void showBpSwitch(boolean enabled);
}
