/*
 * Shows the string result returned after a merchant submit request.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;

public interface InsertMerSubmitView extends MvpView {
    void showSubmitResult(String result);
}
