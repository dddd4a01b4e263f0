/*
 * Receives the success text, or a fixed default, after settings are saved.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface SaveSettingsView extends MvpView {

    void onSafePasswordSet(String info);
}
