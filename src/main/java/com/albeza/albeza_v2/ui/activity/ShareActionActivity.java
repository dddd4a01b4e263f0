/*
 * Shows a promotional poster page and lets the user share the poster image to WeChat or save it to
 * the photo album. On creation it requests share parameters, and showCJTParams stores the image,
 * save and share URLs, starts a background download of the image into shareBitmap and loads the
 * share page into a WebView. Any navigation the page tries is cancelled and opens a share popup
 * instead. The share and save actions read shareBitmap on the UI thread while a worker thread may
 * still be filling it, and when it is not ready they start the download again and ask the user to
 * retry. The bitmap is recycled when the activity is destroyed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.provider.MediaStore;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.income.invite.CJTParamsPresenter;
import com.albeza.albeza_v2.income.invite.CJTParamsView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.WeChatShareHelper;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

/***
 * 推广海报分享界面
 */
@Route(path = "/app/ShareActionActivity")
@PresenterBinding(presenter = {CJTParamsPresenter.class})
public class ShareActionActivity extends BaseMvpActivity implements CJTParamsView,View.OnClickListener, EasyPermissions.PermissionCallbacks {

    // This request code goes to EasyPermissions, and the answers come back through
    // onRequestPermissionsResult.
    private static final int REQUEST_STORAGE_PERMISSION = 10;
    private LinearLayout shareContainer; // 可分享元素的容器
    // This is written by the worker thread in loadShareBitmap and read on the UI thread. It stays
    // null until a download finishes and is reset to null whenever a new download starts.
    private Bitmap shareBitmap; // 分享的图片
    // This is assigned only in loadWebPage, so goBackOrFinish checks it for null.
    private WebView webView;
    private LinearLayout shareMenuLayout;
    private TextView wechatShareView, momentsShareView;

    private String imageUrl, saveUrl, shareUrl;

    @InjectPresenter
    CJTParamsPresenter sharePresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_action;
    }

    @Override
    protected String setTitle() {
        return "推广海报";
    }

    @Override
    protected void initView() {
        wechatShareView = (TextView) getViewById(R.id.wechat_ivew_hy); // 微信
        momentsShareView = (TextView) getViewById(R.id.wechat_ivew_py); // 朋友圈
        shareMenuLayout = (LinearLayout) getViewById(R.id.linearLayout);
        shareContainer = (LinearLayout) getViewById(R.id.ll_sharelayout);

        // The presenter's answer arrives in showCJTParams, which starts both the image download
        // and the page load.
        sharePresenter.loadCJTParams();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        wechatShareView.setOnClickListener(this);
        momentsShareView.setOnClickListener(this);
        setRightTitle("保存到相册", v -> checkStoragePermissionAndSave());
        // The toolbar back button and the hardware back key share goBackOrFinish, so both step
        // back through the page history first.
        mBack.setOnClickListener(v -> goBackOrFinish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the return from the system settings screen opened by AppSettingsDialog. The save
        // is tried again without checking the permissions a second time.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String TAG = "ShareActionActivity";
            Log.i(TAG, "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveBitmapToAlbum();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wechat_ivew_hy:{ // 微信
                // Media 0 shares to a WeChat friend and 1 to Moments, the same values the popup in
                // showShareMenu uses.
                shareToMedia(0);
            }break;
            case R.id.wechat_ivew_py:{  // 朋友圈
                shareToMedia(1);
            }break;
        }
    }

    private void goBackOrFinish() {
        // The activity closes only when the WebView has no earlier page to return to.
        if (webView != null && webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }
    /**
     * 用户允许了读取存储的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        String TAG = "ShareActionActivity";
        Log.e(TAG, "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        saveBitmapToAlbum();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the answer and calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was denied permanently. After an
        // ordinary denial nothing happens, and the user can tap save again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //捕捉返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            // For the back key the superclass handler is never reached, so goBackOrFinish alone
            // decides whether to close.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 检测存储卡的相关的权限，并且保存图片
     */
    private void checkStoragePermissionAndSave() {
        // Runtime permission requests exist only from API 23 on. Below that, the permissions
        // granted at install are enough.
        if (Build.VERSION.SDK_INT >= 23) {// android6.0以上
            String [] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Both read and write access are needed before saving directly. Otherwise the request
            // goes out and the save continues in onPermissionsGranted.
            if (EasyPermissions.hasPermissions(mContext, permissions )){
                saveBitmapToAlbum();
            }else {
                EasyPermissions.requestPermissions(this,
                        "保存图片需要读取sd卡的权限", REQUEST_STORAGE_PERMISSION,
                        permissions);
            }
        } else { // android6.0以下，不需要动态申请存储权限
            saveBitmapToAlbum();
        }
    }

    /***
     * 提前把分享的图片加载出来
     */
    private void loadShareBitmap(){
        // The reset makes callers treat the image as not ready until the new download completes.
        shareBitmap = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide's blocking get waits for the download and decode, which is why it runs
                    // on its own thread. The decoded bitmap bypasses Glide's memory cache. On
                    // failure the exception is only printed and shareBitmap stays null.
                    shareBitmap = Glide.with(mContext).asBitmap().load(imageUrl).skipMemoryCache(true).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 未加载出来时再次尝试加载
     */
    private void retryLoadBitmap() {
        loadShareBitmap();
        showError("图片加载中，请稍后重试!");
    }

    /***
     * 把图片存储到相册
     */
    private void saveBitmapToAlbum() {
        try {
            Logger.d("shareBitmap.getByteCount="+shareBitmap.getByteCount());
            if (shareBitmap != null || shareBitmap.getByteCount()>0) {
                // Into the media store as a JPEG; a null address means the save failed.
                if (MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, null, null) != null) {
                    showError("保存成功");
                }else
                    retryLoadBitmap();
            }else
                retryLoadBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            retryLoadBitmap();
        }
    }

    /***
     * 获取分享的链接
     */
    private void loadShareUrl() {
        // The page address is built from the API base URL and the signed-in user's id.
        String url = String.format("%superPushClient/superPushShareSDB?recommendedUserId=%s",
                ApiClient.getInstance().getBaseUrl(), UserSession.getInstance().getUserId());
        Logger.d(url);
        loadWebPage(url);
    }

    public void loadWebPage(final String weburl) {
        webView = (WebView) getViewById(R.id.web_shareinfo);
        WebSettings webSettings = webView.getSettings();
        // The page runs with JavaScript, DOM storage, database storage and geolocation turned on,
        // and the geolocation database sits in the app's private "database" directory.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(mContext.getDir("database", 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showShareMenu();
                return true;
            }
        });
        webView.loadUrl(weburl);
    }

    /***
     * 设置分享的Views是否可见
     */
    private void setShareViewsVisible(boolean visible) {
        // The visibility changes are posted to the UI thread, so this method can be called from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    mRightTitle.setVisibility(View.VISIBLE);
                    shareMenuLayout.setVisibility(View.VISIBLE);
                    shareContainer.setVisibility(View.VISIBLE);
                } else {
                    mRightTitle.setVisibility(View.GONE);
                    shareMenuLayout.setVisibility(View.GONE);
                    shareContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showShareMenu(){
        PopupUtils.showSharePopup(mContext,shareMenuLayout, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.share_wx:{ // 微信好友
                        shareToMedia(0);
                    }
                    break;
                    case R.id.share_pyq:{ // 朋友圈
                        shareToMedia(1);
                    }
                    break;
                }
            }
        });
    }
    /***
     * 分享图片到各自的媒体
     * @param shareMedia 媒体类型
     */
    private void shareToMedia(int shareMedia) {
        try {
            Logger.d("shareBitmap.getByteCount="+shareBitmap.getByteCount());
            // Sharing needs a downloaded, non-empty bitmap. Otherwise, or if anything throws, the
            // download starts again and the user is told to retry.
            if (shareBitmap != null && shareBitmap.getByteCount()>0) {
                WeChatShareHelper.shareImage(shareBitmap,"",shareMedia,false);
            }else {
                loadShareBitmap();
                showError("图片加载中，请稍后重试!");
            }
        } catch (Exception e){
            e.printStackTrace();
            loadShareBitmap();
            showError("图片加载中，请稍后重试!");
        }
    }

    @Override
    public void showCJTParams(CJTParams.DataBean params) {
        // With null parameters neither the image nor the page is loaded, so sharing and saving
        // keep asking the user to retry.
        if (params == null)
            return;
        imageUrl = params.getImgUrl();
        saveUrl = params.getSaveUrl();
        shareUrl = params.getShareUrl();
        // The image download and the page load run at the same time, so the page can appear and
        // take a share tap before the bitmap exists.
        loadShareBitmap();
        loadWebPage(shareUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check guards against recycling the same bitmap twice.
        if (shareBitmap != null && !shareBitmap.isRecycled()){
            shareBitmap.recycle();
        }
    }
}
