/*
 * Shows the string result of an InsertMerPresenter merchant submission.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;

public interface InsertMerView extends MvpView {
    void showInsertMerResult(String result);
}
