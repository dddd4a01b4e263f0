/*
 * Shows the success count returned when activation codes are submitted.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：激活结果
 */
public interface ActCodeResultView extends MvpView {

    void showSuccCount(int count);
}
