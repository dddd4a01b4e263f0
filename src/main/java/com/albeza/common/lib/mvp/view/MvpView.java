/*
 * Screen operations a presenter calls: loading dialog, error display, and an AutoDispose converter
 * binding streams.
 */
package com.albeza.common.lib.mvp.view;

import com.uber.autodispose.AutoDisposeConverter;

public interface MvpView {

    void showLoading();  //展示进度弹框

    void hideLoading();   //隐藏进度弹框

    void showError(String message);

    void showNetworkError(int code, String message);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
