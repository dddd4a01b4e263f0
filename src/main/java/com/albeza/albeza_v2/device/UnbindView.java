/*
 * View contract notified once a device unbind request succeeds.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;

public interface UnbindView extends MvpView {
    void onUnbindSuccess();
}
