/*
 * Shows a single web page with pull-to-refresh in an embedded WebView, titled 教学视频. initView
 * configures the WebView and installs a client that keeps every navigation inside the same view
 * and toggles the loading indicator. It also attaches a chrome client for fullscreen video and
 * loads the start page. Back presses, from the hardware key or the title bar button, step back
 * through page history before closing the activity, and the lifecycle callbacks pause, resume and
 * destroy the WebView along with the activity.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.web.FullscreenChromeClient;
import com.albeza.common.lib.web.FullscreenVideoHelper;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/home/InformationAct")
public class InformationAct extends BaseWebViewAct {
	
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	
	@BindView(R.id.web_infor)
	WebView web_infor;

	@Override
	protected int getContentView() {
		return R.layout.fragment_information;
	}

	@Override
	protected String setTitle() {
		return "教学视频";
	}

	/**
	 * Nothing is loaded here; the page is loaded from initWebSettings during initView.
	 */
	@Override
	protected void initData() {
	}
	
	@Override
	protected WebView getWebView() {
		return web_infor;
	}

	/**
	 * The view used is the layout's web_infor, returned by getWebView; this method supplies none.
	 */
	@Override
	protected WebView createWebView() {
		return null;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of back is consumed, and only while there is history; every other
		// event goes to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && web_infor.canGoBack()) {
			web_infor.goBack();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	@Override
	protected void eventOnClick() {
		super.eventOnClick();
		// Set after super.eventOnClick so this history-aware handler replaces any listener the
		// superclass put on mBack.
		mBack.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				goBackOrFinish();
			}
		});
	}
	
	@Override
	protected void initView() {
		refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
		refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Reloads the current page, not the start URL. The spinner closes after a fixed
				// 1000 ms, however far the load has got.
				web_infor.reload();

				refreshlayout.finishRefresh(1000);
			}
		});
		initWebSettings();
	}
	
	private void goBackOrFinish() {
		if (web_infor.canGoBack()) {
			web_infor.goBack();
		} else {
			finish();
		}
	}

	private void initWebSettings() {
		web_infor.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		web_infor.getSettings().setDefaultTextEncodingName("utf-8");
		web_infor.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		web_infor.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		web_infor.getSettings().setAppCacheEnabled(false);
		web_infor.getSettings().setJavaScriptEnabled(true);
		web_infor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		web_infor.getSettings().setLoadWithOverviewMode(true);
		web_infor.getSettings().setDomStorageEnabled(true);
		// Mixed-content mode exists only from API 21, hence the version guard.
		if (Build.VERSION.SDK_INT >= 21) {
			web_infor.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		web_infor.setWebViewClient(new InfoWebViewClient());
		web_infor.setWebChromeClient(new FullscreenChromeClient(new FullscreenVideoHelper(this, web_infor)));
		web_infor.loadUrl("https://www.partner.example");
	}
	
	protected class InfoWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
			web_infor.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			// Each page start shows the loading indicator and each finish hides it.
			hideLoading();
			super.onPageFinished(webView, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showLoading();
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// default handling cancels the load on certificate errors
			super.onReceivedSslError(webView, sslErrorHandler, sslError);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The null checks here and below skip the WebView calls once unbind has cleared the field.
		if (web_infor != null) {
			web_infor.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (web_infor != null) {
			web_infor.onPause();
		}
	}
	
	@Override
	protected void onDestroy() {
		// super.onDestroy runs first; the WebView is destroyed afterwards, and only if the field
		// is still set.
		super.onDestroy();
		if (web_infor != null) {
			web_infor.destroy();
		}
	}
	
}
