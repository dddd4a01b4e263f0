/*
 * View contract that receives the token string fetched by the presenter.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;

public interface Floor9TokenView extends MvpView {
    void showFloor9Token(String data);
}
