/*
 * Forwards the WebView's fullscreen custom view show and hide calls to a listener such as
 * FullscreenVideoHelper, and does nothing when the listener is null.
 */
package com.albeza.common.lib.web;

import android.view.View;
import android.webkit.WebChromeClient;

public class FullscreenChromeClient extends WebChromeClient {

    private FullscreenVideoListener listener;

    public FullscreenChromeClient(FullscreenVideoListener listener) {
        this.listener = listener;
    }

    /*隐藏*/
    @Override
    public void onHideCustomView() {
        if(listener != null) {
            listener.hideCustomView();
        }
    }

    /*展示*/
    @Override
    public void onShowCustomView(View view, CustomViewCallback viewCallback) {
        if(listener != null) {
            listener.showCustomView(view, viewCallback);
        }
    }
}
