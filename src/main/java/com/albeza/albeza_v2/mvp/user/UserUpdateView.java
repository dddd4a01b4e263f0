/*
 * Shows the string returned after the user save request succeeds.
 */
package com.albeza.albeza_v2.mvp.user;

import com.albeza.common.lib.mvp.view.MvpView;

public interface UserUpdateView extends MvpView {
    void showUserUpdated(String data);
}
