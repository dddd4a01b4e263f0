/*
 * View contract that receives the message returned after unbinding a card.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;

public interface UnbindCardView extends MvpView {

    void showUnbindResult(String message);
}
