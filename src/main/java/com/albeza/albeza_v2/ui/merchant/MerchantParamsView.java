/*
 * Shows merchant parameter settings, whether fresh from the server or from the cache.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;

public interface MerchantParamsView extends MvpView {
    void showMerchantParams(MerchantParamsInfo.DataBean info);
}
