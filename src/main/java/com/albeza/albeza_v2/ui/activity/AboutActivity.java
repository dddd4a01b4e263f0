/*
 * Shows the About screen: an app-name-based info page in an embedded WebView, the installed
 * version name, and a check-for-update control. Tapping that control first makes sure both storage
 * permissions are held; only then does it call the injected presenter's checkVersion. The
 * presenter answers through the VersionCheckView callbacks. showVersionInfo compares the server
 * version with the installed version name and either opens the AppUpdater dialog or shows a toast.
 * The WebView's cache mode is chosen once, when the page is set up, from the connectivity state at
 * that moment.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.NetworkUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.CommonParams;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.util.AppUpdater;
import com.albeza.albeza_v2.verify.VersionCheckPresenter;
import com.albeza.albeza_v2.verify.VersionCheckView;
import com.albeza.albeza_v2_sqb.R;

import pub.devrel.easypermissions.EasyPermissions;

@PresenterBinding(presenter = {VersionCheckPresenter.class})
@Route(path = "/setting/AboutActivity")
public class AboutActivity extends BaseMvpActivity implements VersionCheckView {

    // Filled in by the MVP base class; requestStoragePermission calls it, and its results come
    // back through onVersionCheckFailed and showVersionInfo.
    @InjectPresenter
    private VersionCheckPresenter presenter;

    @BindView(R.id.iv_app_icon)
    ImageView appIcon;
    @BindView(R.id.tv_app_name)
    TextView appName;
    @BindView(R.id.tv_version_code)
    TextView tv_versionCode;
    @BindView(R.id.web_view_tip)
    WebView web_view_tip;
    @BindView(R.id.tv_checkUpdate)
    TextView tv_checkUpdate;

    // The single %s is replaced with the app-name label's trimmed text; the text is inserted as
    // is, without URL encoding.
    private final String infoUrlTemplate = "https://www.vendor.example/zdb-info.html?appname=%s";


    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected String setTitle(){
        return "关于盛代宝";
    }

    // A tap on the check-update text starts with the permission check, not a direct version
    // request.
    @Override
    protected void eventOnClick() {
        tv_checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
    }

    // The WebView is set up before the version text is filled in; the page URL comes from the
    // app-name view's current text, so the layout must already be bound when this runs.
    @Override
    protected void initView() {
        initWebView();
        tv_versionCode.setText(CommonParams.getVersionName());
    }


    @Override
    protected void initData() {

    }

    // Reads the app-name text at call time, so a label changed later does not reload the page.
    private void initWebView() {
        web_view_tip.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_view_tip.getSettings().setDefaultTextEncodingName("utf-8");
        // Connectivity is sampled once here; going offline or online after setup does not switch
        // the cache mode.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            web_view_tip.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //根据cache-control决定是否从网络上取数据。
        } else {
            web_view_tip.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。(脱机加载)
        }
        // 设置字体大小,默认正常
        web_view_tip.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        // 开启javascript
        web_view_tip.getSettings().setJavaScriptEnabled(true);//支持js
        // 关闭缓存
        web_view_tip.getSettings().setAppCacheEnabled(false);
        // Must be set before loadUrl so the first page and every link followed from it go through
        // AboutWebViewClient.
        web_view_tip.setWebViewClient(new AboutWebViewClient());

        // Trimming drops leading and trailing spaces from the label before it becomes the query
        // value.
        String appName = this.appName.getText().toString().trim();
        String url = String.format(infoUrlTemplate, appName);
        web_view_tip.loadUrl(url);
    }


    // Keeps navigation inside this screen's WebView instead of handing links to another app.
    protected class AboutWebViewClient extends WebViewClient {
        /**
         * Returning true after loading the URL in the same view means every link the page follows
         * replaces the content of web_view_tip.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, String s) {
            web_view_tip.loadUrl(s);
            //实现由Webview加载部分
            return true;
        }

        /**
         * Delegating to the base implementation keeps the default handling for certificate errors.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书有误时取消加载
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }


    /**
     * 请求读写文件的权限
     */
    private void requestStoragePermission() {
        // Both read and write storage must be granted before the version check runs; request code
        // 1 identifies this request.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If either permission is missing, only the request is made here and checkVersion is not
        // called.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {// 没有权限
            EasyPermissions.requestPermissions(this, "接下来需要获取WRITE_EXTERNAL_STORAGE和READ_EXTERNAL_STORAGE权限", 1, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // 已经获取到权限，可以正常使用
            presenter.checkVersion();
        }
    }


    @Override
    public void onVersionCheckFailed() {

    }

    // Called by VersionCheckPresenter with the server's version record; a null record is ignored
    // without any message.
    @Override
    public void showVersionInfo(CheckVersionInfo version) {
        if (version == null) return;
        // String.valueOf turns the flag into text whatever its type, so a flag of 2 becomes "2"
        // and matches the forced-update comparison below.
        String downFlag = String.valueOf(version.getDown_flag());
        String app_url = version.getApp_url();
        String updateMessage = version.getVer_desc();

        String serverVersion = version.getVersion();
        String currentVersion = "";
        boolean isForcedUpdate =  TextUtils.equals(downFlag, "2");
        try {
            // Reads the installed package's versionName; if that lookup fails, the catch below
            // logs the error and no dialog or toast appears.
            currentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            // A positive result goes to the update dialog; zero or a negative result falls to the
            // up-to-date toast.
            int i = CommonUtils.compareVersion(serverVersion, currentVersion);
            // The builder receives the raw flag text, the download URL and the description exactly
            // as the server sent them.
            if (i > 0) {
                //升级
                AppUpdater.builder(mContext)
                        .setUpdateType(downFlag)
                        .setDownloadUrl(app_url)
                        .setUpdateMessage(updateMessage)
                        .build()
                        .showUpdateDialog();
            } else {
                // Also shown when the server version equals the installed one, because only a
                // result above zero counts as an update.
                ToastUtils.showToast("已是最新版本");
            }
        } catch (Exception e) {
            // Any exception from the lookup, the comparison or the dialog build is printed and
            // swallowed, so the user sees nothing.
            e.printStackTrace();
        }
    }
}
