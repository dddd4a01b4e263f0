/*
 * Receives the success text after a login password change completes.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface ChangeLoginPwdView extends MvpView {

    void onLoginPwdChanged(String info);

}
