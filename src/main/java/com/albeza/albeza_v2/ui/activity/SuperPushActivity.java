/*
 * Shows an introduction web page under a title bar and hands share links to a separate screen.
 * initView styles the title bar, pads the root below the status bar, and then configures the
 * WebView and loads the start page, so the bound view fields must be set before it runs. Every
 * link the page follows is loaded in the same WebView unless its address mentions share, and the
 * back key walks back through the page history before closing the activity.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.ScreenUtils;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

/**
 * ARouter opens this screen under this route path.
 */
@Route(path = "/app/SuperPushActivity")
public class SuperPushActivity extends BaseWebViewAct {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.ll_root)
    RelativeLayout ll_root;

    @Override
    protected WebView createWebView() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String setTitle() {
        return "超级推介绍";
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void initView() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.gray_txt_color_1);

        // Fall back to 24dp when the status bar height is unknown
        int statusBarHeight = ScreenUtils.getStatusBarHeight() == 0 ? DensityUtils.dp2px(24.0F) : ScreenUtils.getStatusBarHeight();
        ll_root.setPadding(0, statusBarHeight, 0, 0);

        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = getWebView().getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data goes in the app's private database directory, since mode 0 is
        // Context.MODE_PRIVATE.
        webSettings.setGeolocationDatabasePath(mContext.getDir("database", 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is case-insensitive and runs on the whole URL, so a query parameter
                // containing Share also routes to the share screen instead of loading.
                if (url.toLowerCase().contains("share")) {
                    goActivity("/app/ShareActionActivity");
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this code handled the navigation, so the
                // WebView does not load the URL again on its own.
                return true;
            }
        });
        webView.loadUrl("https://www.pay-portal.example/newchaojitui/view-html/sdb-introduce.html#/toshare");
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Back presses step back through web history, or finish the activity when there is none. Other
     * keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
