/*
 * Callback fired after a login password reset succeeds.
 */
package com.albeza.albeza_v2.seekpwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface ResetLoginPwdView extends MvpView {
    void onLoginPwdReset();
}
