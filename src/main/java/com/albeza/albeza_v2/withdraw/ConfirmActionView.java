/*
 * View contract with a single no-argument callback for a successful request.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;

public interface ConfirmActionView extends MvpView {

    void showActionSuccess();
}
