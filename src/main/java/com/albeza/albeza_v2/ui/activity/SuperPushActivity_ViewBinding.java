/*
 * Looks up the title bar, WebView and root layout of the push introduction screen by id and
 * assigns them to its fields, then clears them again on unbind. The single-argument constructor
 * searches the window's decor view, and a second unbind call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

public class SuperPushActivity_ViewBinding implements Unbinder {
    private SuperPushActivity target;

    @UiThread
    public SuperPushActivity_ViewBinding(SuperPushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperPushActivity_ViewBinding(SuperPushActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws here and names the field, so
        // SuperPushActivity.initView can rely on all three fields being set.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperPushActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
        target.ll_root = null;
    }
}
