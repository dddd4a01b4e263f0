/*
 * Receives the activation-code success count produced by ActCodeCountPresenter.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：激活码数量
 */
public interface ActCodeCountView extends MvpView {

    void showCount(int count);
}
