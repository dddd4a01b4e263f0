/*
 * Shows the text that comes back from a logout request, on success or failure.
 */
package com.albeza.albeza_v2.ui.message;

import com.albeza.common.lib.mvp.view.MvpView;

public interface MessageView extends MvpView {
    /**
     * 显示结果
     */
    void showResult(String data);
}
