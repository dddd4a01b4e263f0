/*
 * View contract that receives whether the ID card check passed.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;

public interface IdCardView extends MvpView {
    void showIdCardResult(boolean status);
}
