/*
 * View contract that receives the string returned after setting the default card.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;

public interface CardInfoView extends MvpView {

    void showCardInfo(String cardInfo);
}
