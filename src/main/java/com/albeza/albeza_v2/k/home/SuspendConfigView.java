/*
 * View contract for receiving the suspend configuration data bean loaded by
 * SuspendConfigPresenter.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;

public interface SuspendConfigView extends MvpView {
    void showSuspendConfig(SuspendConfigInfo.DataBean config);
}
