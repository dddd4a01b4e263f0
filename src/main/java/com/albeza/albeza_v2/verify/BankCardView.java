package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;

public interface BankCardView extends MvpView {
    /**
     * Called only when the server marks the bank card check as passed.
     */
    void showBankCardResult(String msg);
}
