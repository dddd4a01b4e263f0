/*
 * Base activity for WebView screens that turns a share URL from the page into a share flow, offers
 * to save long-pressed images and opens tel: and app-scheme links outside the WebView.
 * interceptShareScheme decodes the share parameters into fields, may load shareUrl in a separate
 * WebView, and shows the share popup. A popup click posts the button id to handler after 2 s; the
 * handler hides loading and calls shareWithMedia. The image to share is kept in shareBitmap,
 * filled either by a screenshot of webView or by a Glide load on a background thread. While it is
 * still null, shareWithMedia retries through scheduleShare. Subclasses supply the WebViews through
 * createWebView and getWebView.
 */
package com.albeza.albeza_v2.ui.activity.webview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.albeza.common.lib.codec.ShareParamCodec;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ScreenshotUtils;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.bean.ShareWebPageBean;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.WeChatShareHelper;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.ui.view.ActionSheetDialog;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseWebViewAct extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks{

    private static final int REQUEST_STORAGE_PERMISSION = 10;
    private Intent intent;
    /**
     * volatile because the Glide thread writes it while the main thread reads and recycles it.
     */
    private volatile Bitmap shareBitmap;
    private CommonPopupWindow sharePopup;
    private String shareType;
    private String imageUrl;
    private String screenCut;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private WebView webView;
    /**
     * Created during activity construction, so it uses the main looper and runs hideLoading and
     * sharing on the UI thread; msg.what carries the view id of the tapped share button.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            hideLoading();
            dispatchShareMessage(msg.what);
        }
    };

    /**
     * Returning false leaves the long press unconsumed, so the WebView's default long-press
     * handling still runs after the image menu check.
     */
    private boolean onWebViewLongClick(View v) {
        showImageMenuIfNeeded(); // 判断是否是图片
        return false;
    }

    /**
     * Counts share attempts made while shareBitmap is still null; shareWithMedia resets it to 0
     * after a share goes out.
     */
    private int retryCount;

    /**
     * 进行分享
     */
    private void scheduleShare(final int type) {
        // loadShareBitmap first discards any existing bitmap, so the message sent here finds a
        // bitmap only if it was captured synchronously; a background Glide load is picked up on a
        // later retry.
        retryCount++;
        loadShareBitmap();
        Message msg = new Message();
        msg.what = (type == 0 ? R.id.share_wx : R.id.share_pyq);
        handler.sendMessage(msg);
    }

    private void downloadImage(String url, int index) {
        ImageSaver.ResultCallback callback = new ImageSaver.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onSuccess(String filePath) {
                showError(filePath);
            }
        };
        ImageSaver.newBuilder(mContext).setUrl(url).setResultCallback(callback).build().saveFromUrl();
    }

    /**
     * 进行分享
     */
    private void dispatchShareMessage(int type) {
        // Ids other than the two share buttons are ignored, so other popup views only hide the
        // loading indicator.
        switch (type) {
            case R.id.share_wx:
                shareWithMedia(0);
                break;

            case R.id.share_pyq:
               shareWithMedia(1);
                break;

            default:
                break;
        }
    }

    /**
     * 检查存储权限并保存
     */
    private void checkStoragePermissionAndSave() {
        // Storage is a runtime permission from API 23. If it is missing, the request result comes
        // back through onRequestPermissionsResult and EasyPermissions, and a grant reaches
        // onPermissionsGranted, which loads the bitmap.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                loadShareBitmap();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_STORAGE_PERMISSION, perms);
            }
        } else {
            loadShareBitmap();
        }
    }

    /**
     * submit().get() blocks until Glide finishes, hence the separate thread. A failed load leaves
     * shareBitmap null, so shareWithMedia keeps retrying until its limit.
     */
    private void loadBitmapInBackground() {
        new Thread(() -> {
            try {
                shareBitmap = Glide.with(mContext).asBitmap().load(imageUrl).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 如果分享的是图片，则需要加载出图片
     */
    private void loadShareBitmap() {
        try {
            // The previous bitmap is recycled before a new one is loaded, so repeated share
            // attempts do not keep old bitmaps in memory.
            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
            // shareType "1" with screenCut "0" loads imageUrl, and "1" captures webView. Any other
            // screenCut value leaves shareBitmap null. shareType "2" also loads imageUrl, which
            // becomes the web-page thumbnail.
            if (TextUtils.equals("1",shareType)) {//直接分享图片
                if (TextUtils.equals("0",screenCut)) {//不全屏分享
                    loadBitmapInBackground();
                } else if (TextUtils.equals("1",screenCut)) {//全屏截屏分享
                    shareBitmap = ScreenshotUtils.getViewBitmap(this, webView);
                }
            } else if (TextUtils.equals("2",shareType)) {//分享网页
                loadBitmapInBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type 0:微信分享，1：朋友圈
     */
    private void shareWithMedia(int type){
        // Trace: the first call with retryCount 0 schedules a retry, and scheduleShare raises it
        // to 1; calls at 1 to 5 schedule again; at 6 nothing is scheduled. That gives at most six
        // retries, one second apart.
        if (shareBitmap == null) {
            if (retryCount <= 5) {
                handler.postDelayed(()-> scheduleShare(type),1000);
            }
            return;
        }
        retryCount = 0;
        if (TextUtils.equals("1",shareType)) {//直接分享图片
            WeChatShareHelper.shareImage(shareBitmap, "", type, false);
        } else if (TextUtils.equals("2",shareType)) {//分享网页
            ShareWebPageBean bean = new ShareWebPageBean();
            bean.setTitle(shareTitle);
            // An empty description is replaced by a single space.
            bean.setContent(TextUtils.isEmpty(shareDesc) ? " " : shareDesc);
            bean.setTransaction("webpage");
            // shareUrl serves as both the image URL and the page link of the shared card.
            bean.setImageUrl(shareUrl);
            bean.setWebpageUrl(shareUrl);
            // WeChatShareHelper gets a mutable ARGB_8888 copy rather than shareBitmap itself,
            // which loadShareBitmap and onDestroy may recycle.
            Bitmap bitmap = shareBitmap != null ? shareBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
            WeChatShareHelper.shareWebPage(this, bean,bitmap,type);
        }
    }

    /**
     * 展示保存图片的弹框
     * @param url 图片地址
     */
    private void showImageActionSheet(final String url){
        // The sheet has one item; picking it saves the image at url through downloadImage.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", R.color.color_529BFF, which -> downloadImage(url, which))
                .show();
    }

    /**
     * 展示分享页面的弹框
     */
    private void showSharePopup() {
        // The popup is built once and reused; later calls only show it again when it is hidden.
        // The 2 s delay in the click listener gives the background bitmap load time before
        // sharing.
        if (sharePopup == null) {
            sharePopup = PopupUtils.showSharePopup(mContext, getWebView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    Message msg = new Message();
                    msg.what = v.getId();
                    handler.sendMessageDelayed(msg,2000);
                }
            });
        } else if (!sharePopup.isShowing()) {
            sharePopup.showAtLocation(getWebView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * @param url 拦截是否为分享请求
     */
    protected boolean interceptShareScheme(@NonNull String url) {
        // Returns true only when the URL carries the share marker, decodes to JSON, and has
        // shareType "1" or "2". Decoding or JSON failures fall through to the final false.
        if (!url.contains("albezaWxFenXiang?")) {
            return false;
        }
        // 17 is the length of "albezaWxFenXiang?", so everything after the marker is taken; for
        // example, "…albezaWxFenXiang?abc" gives "abc".
        String param = url.substring(url.indexOf("albezaWxFenXiang?") + 17);
        try {
            String paramDecode = ShareParamCodec.decode(param);
            JSONObject object = new JSONObject(paramDecode);
            //type:1:图片，2：网页
            shareType = object.optString("shareType");
            imageUrl = object.optString("imageUrl");
            screenCut = object.optString("isScreenCut");
            shareUrl = object.optString("shareUrl");
            shareTitle = object.optString("shareTitle");
            shareDesc = object.optString("shareDesc");
            // Unsupported types return false, but the fields above have already been overwritten.
            if (!TextUtils.equals(shareType,"1") && !TextUtils.equals(shareType,"2")) {
                return false;
            }
            bundle.putString("sharewx", shareType);
            if (!TextUtils.isEmpty(shareUrl)) {
                // The extra WebView is created once and reused for later shares.
                if (webView == null) {
                    webView = createWebView();
                }
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(shareUrl);
                webView.loadUrl("javascript:window.location.reload( true )");
                // Every finished page load schedules a storage check 2 s later; when permission is
                // held, that check loads the share bitmap from the loaded page.
                webView.setWebViewClient(new WebViewClient(){
                    private void retryStorageCheck() {
                        checkStoragePermissionAndSave();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        handler.postDelayed(()-> retryStorageCheck(),2000);
                        super.onPageFinished(view, url);
                    }
                });
            }
            showSharePopup();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Logs the request code and the number of permissions granted.
        Log.e("ShareActionActivity","onPermissionsGranted(ShareActionActivity.java:221)onPermissionsGranted:" + requestCode + ":" + perms.size());
        loadShareBitmap();
    }

    /**
     * Like downloadImage, success and failure both go through showError, so the saved file path is
     * shown as a message.
     */
    public void saveImageFromUrl(String url) {
        ImageSaver.ResultCallback callback = new ImageSaver.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onSuccess(String filePath) {
                showError(filePath);
            }
        };
        ImageSaver.newBuilder(mContext).setUrl(url).setResultCallback(callback).build().saveFromUrl();
    }

    public void showImageMenuIfNeeded() {
        // Only image and image-link hit types open the save menu; any other touch target, or a
        // null result, is ignored.
        WebView.HitTestResult result = getWebView().getHitTestResult();
        if (result == null) return;

        int type = result.getType();
        switch (type) {
            case WebView.HitTestResult.IMAGE_TYPE: // 图片类型
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                final String url = result.getExtra();//获取图片 URL
                showImageActionSheet(url);
                break;
            default:
                break;
        }
    }

    protected void registerWebViewLongClick() {
        getWebView().setOnLongClickListener(this::onWebViewLongClick);
    }

    @Override
    protected void eventOnClick() {
        // The long-press listener is attached in the base class's click-setup step, which is why
        // subclasses get image saving without registering it.
        registerWebViewLongClick();
    }

    /**
     * Returns true when the URL was handed to another app or to the settings screen, so the caller
     * can stop the WebView from loading it; any exception results in false.
     */
    protected boolean handleExternalUrl(String url) {
        try {
            if (url.contains("platformapi/startApp")//支付宝
                    || (url.contains("weixin://") && !url.contains("&client=client"))) {//微信
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector from the parsed intent makes it resolve only
                // by action, data and the BROWSABLE category, not by a component named in the URL.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            } else if (url.contains("tel:")) {//拨打电话
                int phonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                // Without CALL_PHONE, the app's details settings page is opened for the package
                // named here instead of placing the call; the URL still counts as handled.
                if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                    showError("请先设置拨打电话权限");
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", "com.albeza.albeza_v2_sqb", null));
                    startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory when the screen is destroyed; a share still waiting on
        // handler then finds null and retries.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    protected abstract WebView createWebView();

    protected abstract WebView getWebView();



    /**
     * 用来处理权限的请求与回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permission denied with "don't ask again" can only be granted in system settings, so
        // the settings dialog is shown; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
