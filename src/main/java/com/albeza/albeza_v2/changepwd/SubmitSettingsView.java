/*
 * Success and failure callbacks for the settings submission presenter.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.view.MvpView;

public interface SubmitSettingsView extends MvpView {

    void onSettingsSaved(String info);
    void onSettingsSubmitted();

}
