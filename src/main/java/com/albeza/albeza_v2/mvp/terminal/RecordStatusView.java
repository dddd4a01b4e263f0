/*
 * Shows the string a successful record status update returns.
 */
package com.albeza.albeza_v2.mvp.terminal;

import com.albeza.common.lib.mvp.view.MvpView;

public interface RecordStatusView extends MvpView {
    void showRecordStatus(String data);
}
