/*
 * Base for presenters that hold a view and a Context between attach and destroy calls; subclasses
 * use both fields and override the empty state and teardown hooks.
 */
package com.albeza.common.lib.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class BasePresenter<V> {

    protected V view;
    protected Context context;

    public void attachView(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 放开关联View,防止内存泄漏.
     * */
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Clears the Context, then the view; it does not call onDestroy, which only PresenterStore
     * invokes.
     */
    public void destroy(){
        this.context = null;
        detachView();
    }

    protected void onDestroy() { //销毁
    }


    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    public void saveState(Bundle outState) {

    }

}
