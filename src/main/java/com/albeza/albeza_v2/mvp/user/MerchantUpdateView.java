/*
 * Shows the string returned by a successful merchant user update.
 */
package com.albeza.albeza_v2.mvp.user;

import com.albeza.common.lib.mvp.view.MvpView;

public interface MerchantUpdateView extends MvpView {
    void showMerchantUpdated(String data);
}
