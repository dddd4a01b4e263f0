/*
 * Callbacks to show and hide a WebView's fullscreen custom view and report whether one shows.
 */
package com.albeza.common.lib.web;

import android.view.View;
import android.webkit.WebChromeClient;

public interface FullscreenVideoListener {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    boolean isCustomViewShowing();

    void hideCustomView();
}
