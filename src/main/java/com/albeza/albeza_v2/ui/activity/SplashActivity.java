/*
 * Runs the launch screen: it asks VersionCheckPresenter for version data, then leads the user
 * through an optional protocol agreement, an optional update dialog and a storage-permission step.
 * Branches that skip, cancel or decline an update end in delayedRoute. After 500 ms that sends the
 * user to the guide page, login or main screen, based on stored preferences and UserSession. The
 * updateDialog field is set only when an update is offered, and startUpdateDownload and
 * handleUpdateOrNext consult it later. A failed version check skips all of this and opens login
 * after the same delay.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;

import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.verify.VersionCheckPresenter;
import com.albeza.albeza_v2.verify.VersionCheckView;
import com.albeza.albeza_v2.util.AppUpdater;
import com.albeza.albeza_v2.util.ProtocolDialog;
import com.albeza.albeza_v2.util.WXApiHolder;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 闪屏页
 *
 */
@PresenterBinding(presenter = VersionCheckPresenter.class)
public class SplashActivity extends BaseMvpActivity implements VersionCheckView, EasyPermissions.PermissionCallbacks{

    @BindView(R.id.splash_iv)
    ImageView splashIv;

    @InjectPresenter
    VersionCheckPresenter presenter;
    private AppUpdater updateDialog = null;

    @Override
    protected int getContentView() {
        // requestWindowFeature must run before content is added to the window, so these calls have
        // to come before the layout returned here is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Collection authorization starts off and is switched on only in initJPush, which runs
        // only on the route to the main screen.
        JCollectionAuth.setAuth(mContext, false);
    }

    @Override
    protected void initData() {
        presenter.checkVersion();
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return null;
    }

    private void handleUpdateOrNext() {
        if (updateDialog != null) {
            // An update type of "2" exits the app instead of routing on; any other type, or no
            // update dialog at all, continues to delayedRoute.
            if (!TextUtils.isEmpty(updateDialog.getUpdateType()) && "2".equals(updateDialog.getUpdateType())) {
                ActivityManagerUtils.getInstance().exitApp(mContext);
                return;
            }
            delayedRoute();
        } else {
            delayedRoute();
        }
    }

    private void startUpdateDownload() {
        if (updateDialog != null) {
            if (updateDialog != null) {
                updateDialog.showDownloadDialog(this);
            }
        } else {
            delayedRoute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used when opening the settings screen in onPermissionsDenied; on
        // return the permission check runs again, so the user can loop until granted or decline in
        // the dialog.
        if (requestCode == 102) {
            checkStoragePermission();
        }
    }

    @Override
    public void onVersionCheckFailed()
    {
        // Goes to login after 500 ms without consulting the first-launch flag or the session.
        splashIv.postDelayed(() -> goLogin(), 500);

    }




    @Override
    public void showVersionInfo(CheckVersionInfo checkVersionInfo) {
        // A null result returns without scheduling any route.
        if (checkVersionInfo == null) {
            return;
        }
        String downFlag = "";
        String downloadUrl = "";
        String verDesc = "";
        String version = "";
        String protocolVersion = "";
        try {
            downFlag = String.valueOf(checkVersionInfo.getDown_flag());
            downloadUrl = checkVersionInfo.getApp_url();
            verDesc = checkVersionInfo.getVer_desc();
            version = checkVersionInfo.getVersion();
            protocolVersion = checkVersionInfo.getProtocolVersion();

            // When compareVersion gives a positive value for the server's protocol version against
            // the stored one (empty before any agreement), the protocol dialog must be accepted
            // before the update check.
            if (CommonUtils.compareVersion(protocolVersion, PreferenceUtils.getString("PROTOCOLVER", "")) > 0) {
                String finalDownFlag = downFlag;
                String finalDownloadUrl = downloadUrl;
                String finalVerDesc = verDesc;
                String finalVersion = version;
                String finalProtocolVersion = protocolVersion;
                ProtocolDialog.show(this, new ProtocolDialog.ProtocolDialogListener() {
                    @Override
                    public void onAgree(View v) throws Exception {
                        // Storing the agreed version means the dialog is not shown again until the
                        // server reports a newer one.
                        PreferenceUtils.putString("PROTOCOLVER", finalProtocolVersion);

                        showUpdateDialog(finalDownFlag, finalDownloadUrl, finalVerDesc, finalVersion);
                    }

                    @Override
                    public void onDisagree(View v) {
                        ActivityManagerUtils.getInstance().exitApp(mContext);
                        finish();
                    }
                });
            } else {
                showUpdateDialog(downFlag, downloadUrl, verDesc, version);
            }
        } catch (Exception e) {
            // Any exception in this block, including one from showUpdateDialog's package lookup,
            // falls back to the failure path and login.
            e.printStackTrace();
            onVersionCheckFailed();
        }

    }

    private void showUpdateDialog(String downFlag, String downloadUrl, String verDesc, String version) throws Exception {
        String curVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        // An update is offered only when the server version compares higher than the installed
        // versionName and the flag is not "0"; otherwise routing continues.
        if (CommonUtils.compareVersion(version, curVersion) > 0 && !downFlag.equals("0")) {
            updateDialog = AppUpdater.builder(mContext)
                    .setUpdateType(downFlag)
                    .setDownloadUrl(downloadUrl)
                    .setUpdateMessage(verDesc)
                    .setConfirmListener(() -> onUpdateConfirmed())
                    .setCancelListener(() -> onUpdateCancelled())
                    .setCancelDownloadListener(() -> onUpdateFailed())
                    .build();
            updateDialog.showUpdateDialog();
        } else {
            delayedRoute();
        }
    }

    /**
     * Confirming an update needs storage permission before the download dialog is shown.
     */
    private void onUpdateConfirmed() {
        checkStoragePermission();
    }

    private void onUpdateCancelled() {
        delayedRoute();
    }

    private void onUpdateFailed() {
        delayedRoute();
    }

    private void goGuidePage() {
        goActivity("/config/GuidePageActivity");
        finish();
    }

    private void initSdks() {
        initJPush();
        initAppConfig();
    }

    private void initJPush() {
        JCollectionAuth.setAuth(mContext, true);
        JPushInterface.setDebugMode(true);
        JPushUPSManager.registerToken(this, getResources().getString(R.string.lib_jpush_key), null, null,
                tokenresult -> com.orhanobut.logger.Logger.d("tokenresult=" + tokenresult.toString()));
        JPushInterface.setBadgeNumber(this, 0);
    }

    private void initAppConfig() {
        WXApiHolder.getWxApi();
    }

    private void routeByLoginState() {
        // The "isfirst" flag defaults to true, so a device with no stored value sees the guide
        // page.
        if (PreferenceUtils.getBoolean("isfirst", true)) {
            goGuidePage();
        } else {
            // 存在未授权状态码，跳转到登录页面
            if(PreferenceUtils.getInt("status_code",0)==401){
                goActivityFinishCallback("/config/path/login");
                return;
            }
            UserSession session = UserSession.getInstance();
            if (session != null) {
                if (TextUtils.isEmpty(session.getToken())) {
                    goActivityFinishCallback("/config/path/login");
                } else {
                    // SDKs are initialized only for a session that has a token, just before
                    // opening the main screen.
                    initSdks();
                    goActivityFinishCallback("/config/path/main");
                }
            } else {
                goActivityFinishCallback("/config/path/login");
            }
        }
    }
    private void goLogin(){
        goActivity("/config/path/login");
        finish();
    }

    private void checkStoragePermission() {
        // Requested with code 1, but the callbacks below do not check the code.
        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            startUpdateDownload();
        } else {
            EasyPermissions.requestPermissions(this,
                    "APP需要获取手机标识以及存储权限，否则无法正常使用",
                    1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startUpdateDownload();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Skips the dialog if the activity is already closing.
        if (isFinishing()) {
            return;
        }
        CommomDialog.with(mContext)
                .setTitle(getString(R.string.permission_title))
                .setMessage(  "APP需要获取手机标识以及存储权限，否则无法正常使用，是否打开设置?")
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        Intent intent = new Intent();
                        // Opens this app's details page in system settings; the result returns to
                        // onActivityResult with code 102.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_sqb", null);
                        intent.setData(uri);
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        // Declining leaves the permission missing, so the app either exits for
                        // update type "2" or routes on.
                        handleUpdateOrNext();
                    }
                }).show();

    }


    private void delayedRoute() {
        // Uses splashIv's handler to run routeByLoginState 500 ms later.
        splashIv.postDelayed(() -> routeByLoginState(), 500);

    }

}
