/*
 * Loads a count for a view: loadCount checks that the view is attached, starts a
 * TerminalApplyCountPresenter with the tag and the view, and shows either the count or the error
 * message.
 */
package com.albeza.albeza_v2.k.misc;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.terminal3.TerminalApplyCountPresenter;

public class CountPresenter extends BasePresenter<CountView> implements ViewCallbacks.CountActions {
    private static final String TAG = "a";
    private TerminalApplyCountPresenter countTask;
    @Override
    public void loadCount() {
        if (!isViewAttached()){
            return;
        }
        countTask = new TerminalApplyCountPresenter(TAG, view);
        countTask.onResult(new Callbacks.ProgressCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            // The progress callback supplies a result string alongside the count; only the count
            // reaches the view.
            @Override
            public void onSuccess(String tag, String result, int count) {
                view.showCount(count);
            }
        });
    }
}
