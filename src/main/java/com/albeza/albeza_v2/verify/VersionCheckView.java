/*
 * View contract for version checks, with one call for received info and one for failure.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.CheckVersionInfo;

public interface VersionCheckView extends MvpView {
    void showVersionInfo(CheckVersionInfo versionInfo);
    void onVersionCheckFailed();
}
