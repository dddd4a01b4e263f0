/*
 * Shows an in-app HTML page in a WebView, choosing what to load from the launching intent's
 * extras: "intent_flag" selects a remote URL from the "canps_query" extra, a bundled agreement
 * asset, or a news link with a fallback to HTML cached in preferences. initView gives the visible
 * and hidden WebViews the same settings and then installs the navigation, title, geolocation and
 * download handlers. The back key and the title bar's left button follow one rule: step back
 * through WebView history, but close the screen when the current URL contains "closeJFWin".
 * onDestroy clears and destroys the visible WebView before the base class tears down.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.ScreenUtils;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2.util.SoftKeyboardResizer;
import com.albeza.albeza_v2_sqb.R;

/**
 * app 内webview 加载html 页面
 */
@Route(path = "/config/path/WebViewActivity")
public class WebViewActivity extends BaseWebViewAct {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_hidden)
    WebView hiddenWebView;

    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    /**
     * Holds either the URL taken from the "canps_query" extra or the HTML string read from the
     * "news_content" preference, depending on the branch taken in initView.
     */
    private String content;
    /**
     * Comes from the "intent_flag" extra; it picks the loading branch and is read again in
     * onReceivedTitle, where "anniversary" makes the page title always win.
     */
    private String intentFlag;

    @Override
    protected String setTitle() {
        return "网页详情";
    }

    @Override
    protected WebView getWebView() {
       return webView;
    }

    /**
     * Hands the base class the layout's second WebView instead of building a new one; initView
     * gives it the same settings as the visible view.
     */
    @Override
    protected WebView createWebView() {
        return hiddenWebView;
    }
    @Override
    protected int getContentView() {
        // enableSlowWholeDocumentDraw only takes effect if called before any WebView is created,
        // so it runs here, before the layout holding both WebViews is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.gray_txt_color_1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        SoftKeyboardResizer.assistActivity(this);

        configureWebView(webView);
        configureWebView(hiddenWebView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The flag defaults to "1", so the title bar is hidden only when the extra is
            // explicitly "0".
            String closeFlag = extras.getString("closeJFWin", "1");
            // Top padding is the status bar height, or 24dp converted to pixels when the utility
            // reports 0.
            ll_root.setPadding(0,ScreenUtils.getStatusBarHeight() != 0 ? ScreenUtils.getStatusBarHeight() : DensityUtils.dp2px(24.0f),0,0);
            if (TextUtils.equals(closeFlag, "0")) {
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibility(View.VISIBLE);
            }

            titleBar.setTiteTextView(extras.getString("title"));//页面的标题
            intentFlag = extras.getString("intent_flag");
            // Both flags load the URL passed under the "canps_query" key, with zoom enabled.
            if ("canps_query".equals(intentFlag)|| "anniversary".equals(intentFlag)) {
                webView.getSettings().setSupportZoom(true);
                content = extras.getString("canps_query");
                Logger.d("content = " + content);
                webView.loadUrl(content);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The base class's share and external URL handlers are asked first; if
                        // either claims the URL, nothing below runs.
                        if (interceptShareScheme(url) || handleExternalUrl(url)) return true;
                        // finish() does not return here, so the URL still falls through to the
                        // merchantDetail check and may be loaded.
                        if (!TextUtils.isEmpty(url) && url.contains("closeJFWin")) {  //关闭网页
                            finish();
                        }
                        // For a URL such as "...merchantDetail?merchantNo=123" the native merchant
                        // screen opens with merchantNo "123" (null if the parameter is missing);
                        // every other URL is loaded in this WebView. Returning true on every path
                        // means the WebView never navigates by itself.
                        if (!TextUtils.isEmpty(url) && url.contains("merchantDetail")) {
                            String merchantNo = Uri.parse(url).getQueryParameter("merchantNo");
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("merchantNo", merchantNo);
                            goActivity("/menchant/MenchantdetailedAct", bundle2);
                        }else {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideLoading();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        showLoading();
                    }
                });
            } else if (!TextUtils.isEmpty(intentFlag) && "agreement".equals(intentFlag)) { //本地协议网页
                // The agreement page keeps the default WebViewClient, so none of the interception
                // below applies to it.
                webView.loadUrl("file:///android_asset/agreement.html");
            } else if ("news_center".equals(intentFlag)) { //新闻中心
                String link = extras.getString("link");

                // Same pattern as the canps_query client, without the close and merchant checks.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (interceptShareScheme(url) || handleExternalUrl(url)) return true;
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideLoading();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        showLoading();
                    }
                });

                // Only http or https links are loaded directly; anything else falls back to cached
                // HTML rendered with a null base URL, so relative references in it have no site to
                // resolve against.
                if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                    webView.getSettings().setSupportZoom(true);
                    webView.loadUrl(link);
                } else {
                    content = PreferenceUtils.getString("news_content");
                    Logger.d("content = " + content);
                    webView.loadDataWithBaseURL(null, content, "text/html",
                            "UTF-8", null);
                }
            }

            webView.setWebChromeClient(new WebChromeClient() {

                // 网页请求地理位置权限时由用户决定是否授予
                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                    // Each button reports the user's choice with retain set to false, so the same
                    // origin is prompted again on its next request.
                    CommomDialog.with(mContext).setTitle("位置权限").setMessage(origin + " 请求获取您的位置").setPositiveButton("允许")
                            .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                                @Override
                                public void onPositiveClick(View v) {
                                    callback.invoke(origin, true, false);
                                }

                                @Override
                                public void onNegativeClick(View v) {
                                    callback.invoke(origin, false, false);
                                }
                            }).show();
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hides the loading indicator once progress reaches 80, which can be before
                    // onPageFinished fires.
                    if (newProgress >= 80) {
                        hideLoading();
                    }
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The page's own title replaces the title bar text when no "title" extra was
                    // supplied, or always for "anniversary".
                    if (TextUtils.isEmpty(extras.getString("title")) || "anniversary".equals(intentFlag)) {
                        titleBar.setTiteTextView(title);
                    }
                }
            });

            // Downloads are not handled in-app; the URL is handed to another app.
            webView.setDownloadListener(new ExternalDownloadListener());
        }
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(view -> {
            goBackOrFinish(view);
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is intercepted and consumed; when the WebView has no history, the event
        // goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                String url = webView.getUrl();
                // A page whose URL contains "closeJFWin" closes the screen on back instead of
                // stepping back.
                if (!TextUtils.isEmpty(url) && url.contains("closeJFWin")) {  //关闭网页
                    finish();
                }else {
                    webView.goBack();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Same rule as the back key, except that with no history it finishes directly rather than
     * deferring to default key handling.
     */
    private void goBackOrFinish(View view) {
        if (webView.canGoBack()) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && url.contains("closeJFWin")) {  //关闭网页
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears caches, history, form data and SSL choices, then removes child views and destroys
        // the WebView before the base class's onDestroy.
        hideLoading();
        webView.freeMemory();
        webView.clearSslPreferences();
        webView.clearView();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearMatches();
        webView.removeAllViews();
        webView.destroy();

        super.onDestroy();
    }

    /**
     * Applied to both WebViews so they render alike: JavaScript and DOM storage on, single-column
     * layout fitted to the screen, and on Lollipop and later, mixed-content compatibility mode.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDrawingCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }



    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Opens the download URL with ACTION_VIEW; if no installed app handles it,
            // startActivity throws ActivityNotFoundException.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
