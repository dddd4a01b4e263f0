/*
 * Receives the server's text once a saveInfo request succeeds.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface SaveInfoView extends MvpView {

    void onInfoSaved(String info);

}
