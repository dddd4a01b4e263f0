/*
 * View contract a login screen implements to learn that login succeeded.
 */
package com.albeza.albeza_v2.ui.login;

import com.albeza.common.lib.mvp.view.MvpView;

public interface LoginView extends MvpView {
    /**
     * 登录成功
     */
    void showSuccess(String message);
}
