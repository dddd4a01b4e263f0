/*
 * Receives the server's text once the new safe password is accepted.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface SetSafePwdView extends MvpView {

    void onSafePasswordSet(String info);

}
