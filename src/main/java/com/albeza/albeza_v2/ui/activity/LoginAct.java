/*
 * Runs the login screen: the phone number and password the user enters go to LoginPresenter, and
 * on success the app opens the main route. initData prefills the phone number and asks
 * VersionCheckPresenter for version data. That reply may offer an app update, and when the
 * server's protocol version is newer than the stored one, the user must agree before the app
 * continues. Push registration and the WeChat API holder are set up through initAll only after
 * this check resolves or fails.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.ui.login.LoginPresenter;
import com.albeza.albeza_v2.ui.login.LoginView;
import com.albeza.albeza_v2.verify.VersionCheckPresenter;
import com.albeza.albeza_v2.verify.VersionCheckView;
import com.albeza.albeza_v2.util.AppUpdater;
import com.albeza.albeza_v2.util.ProtocolDialog;
import com.albeza.albeza_v2.util.WXApiHolder;
import com.albeza.albeza_v2_sqb.R;

import com.orhanobut.logger.Logger;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@PresenterBinding(presenter = {LoginPresenter.class, VersionCheckPresenter.class})
@Route(path = "/config/path/login")
public class LoginAct extends BaseMvpActivity implements LoginView, VersionCheckView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn_login_confirm)
    Button btn_login_confirm;
    @BindView(R.id.cb_login_psdVisible)
    CheckBox cb_login_psdVisible;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.iv_del_all)
    ImageView iv_del_all;
    @InjectPresenter
    private LoginPresenter loginPresenter;
    @BindView(R.id.tv_login_retrieve)
    TextView tv_login_retrieve;
    @InjectPresenter
    private VersionCheckPresenter versionPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected String setTitle() {
        return "登录";
    }

    @Override
    protected void initView() {
    }

    private void requestStoragePermission() {
        // EasyPermissions checks both permissions as one group, so the request with code 1 is made
        // when either one is missing.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(this.mContext, perms)) {
            EasyPermissions.requestPermissions(this, "APP需要获取手机标识以及存储权限，否则无法正常使用", 1, perms);
        }
    }

    private void togglePasswordVisibility(boolean visible) {
        if (visible) {
            this.et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void checkAndDownloadUpdate(String downFlag, String downloadUrl, String verDesc, String version) throws Exception {
        // Returns without a dialog when compareVersion(server version, installed versionName) is
        // not positive, or when downFlag is "0". For example, a server version of 2.1.0 against an
        // installed 2.0.3 shows the dialog only if compareVersion rates it higher. getPackageInfo
        // can throw, which is why the method declares Exception.
        if (CommonUtils.compareVersion(version, this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0).versionName) <= 0 || downFlag.equals("0")) {
            return;
        }
        // downFlag is passed on as the update type, and the updater is told to finish after
        // install.
        AppUpdater.builder(this.mContext).setUpdateType(downFlag).setFinishAfterInstall(true).setDownloadUrl(downloadUrl).setUpdateMessage(verDesc).build().showUpdateDialog();
    }

    @Override
    protected void eventOnClick() {
        this.et_login_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    LoginAct.this.iv_del_all.setVisibility(View.VISIBLE);
                    // Moves the cursor to the length of the trimmed text. With "138 " (length 4),
                    // the cursor lands at 3, before the trailing space.
                    LoginAct.this.et_login_phone.setSelection(LoginAct.this.et_login_phone.getText().toString().trim().length());
                    return;
                }
                LoginAct.this.iv_del_all.setVisibility(View.GONE);
            }
        });
        this.et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // setSelection only moves the cursor and does not change the text, so it does not
                // trigger this watcher again.
                if (!TextUtils.isEmpty(editable)) {
                    LoginAct.this.iv_del_all.setVisibility(View.VISIBLE);
                    LoginAct.this.et_login_phone.setSelection(LoginAct.this.et_login_phone.getText().toString().trim().length());
                    return;
                }
                LoginAct.this.iv_del_all.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.cb_login_psdVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LoginAct.this.togglePasswordVisibility(isChecked);
            }
        });
        this.iv_del_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers afterTextChanged with an empty value, which hides
                // this clear icon.
                LoginAct.this.et_login_phone.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        // The field is empty when no value is stored; a non-empty prefill triggers the watcher,
        // which shows the clear icon.
        this.et_login_phone.setText(PreferenceUtils.getString("L_M", ""));
        // Push and WeChat setup wait for this check's answer, which arrives in showVersionInfo or
        // onVersionCheckFailed.
        this.versionPresenter.checkVersion();
    }

    private void initJPush() {
        JCollectionAuth.setAuth(this.mContext, true);
        JPushInterface.setDebugMode(true);
        // Registers with the push key from resources; the callback only logs the token result.
        JPushUPSManager.registerToken(this, getResources().getString(R.string.lib_jpush_key), null, null,
                tokenResult -> Logger.d("tokenresult=" + tokenResult.toString()));
        JPushInterface.setBadgeNumber(this, 0);
    }

    private void initAppData() {
        WXApiHolder.getWxApi();
    }

    private void initAll() {
        initJPush();
        initAppData();
    }

    @Override
    public void showVersionInfo(CheckVersionInfo checkVersionInfo) {
        // A null result returns here, so initAll does not run on this path.
        if (checkVersionInfo == null) {
            return;
        }
        try {
            checkAndDownloadUpdate(String.valueOf(checkVersionInfo.getDown_flag()), checkVersionInfo.getApp_url(), checkVersionInfo.getVer_desc(), checkVersionInfo.getVersion());
            final String protocolVersion = checkVersionInfo.getProtocolVersion();
            // The agreement dialog appears only when the server's protocol version compares
            // greater than the stored PROTOCOLVER value; otherwise setup runs at once.
            if (CommonUtils.compareVersion(protocolVersion, PreferenceUtils.getString("PROTOCOLVER", "")) > 0) {
                ProtocolDialog.show(this, new ProtocolDialog.ProtocolDialogListener() {
                    @Override
                    public void onAgree(View view) throws Exception {
                        LoginAct.this.initAll();
                        // Saving the agreed version keeps the dialog from coming back until the
                        // server reports a newer one.
                        PreferenceUtils.putString("PROTOCOLVER", protocolVersion);
                    }

                    @Override
                    public void onDisagree(View view) {
                        // Declining exits the whole app and finishes this screen, so initAll never
                        // runs.
                        ActivityManagerUtils.getInstance().exitApp(LoginAct.this.mContext);
                        LoginAct.this.finish();
                    }
                });
            } else {
                initAll();
            }
        } catch (Exception e) {
            // Any exception, including a failure to read the installed package info, skips the
            // rest of the try block, including the protocol prompt, but setup still runs.
            initAll();
            e.printStackTrace();
        }
    }

    @Override
    public void onVersionCheckFailed() {
        // A failed version check still runs setup, so push registration does not depend on the
        // server's reply.
        initAll();
    }

    @OnClick({R.id.tv_login_retrieve})
    public void onRetrieveClick() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", "SEEK_LOGIN_PWD");
        goActivity("/config/FindPasswordAct", bundle);
    }

    @OnClick({R.id.btn_login_confirm})
    public void onloginClick() {
        try {
            // Both inputs are trimmed, so leading and trailing spaces in the password are dropped
            // before login.
            String phone = this.et_login_phone.getText().toString().trim();
            String password = this.et_login_password.getText().toString().trim();
            // A special password opens the address settings page instead of logging in
            if (TextUtils.equals(password, "#*apptype*#")) {
                goActivity("/config/path/updateip");
            } else {
                this.loginPresenter.login(phone, password);
            }
        } catch (Exception e) {
            // Any exception while starting the login shows a network-error toast instead of
            // crashing the screen.
            e.printStackTrace();
            ToastUtils.show("网络错误，请稍后重试！");
        }
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils.show(message);
        goActivity("/config/path/main");
        // Finishing after navigation takes this screen off the back stack.
        finish();
    }

    @Override
    protected void setStatusBarTextLight(boolean isLight) {
        super.setStatusBarTextLight(isLight);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied, since the
        // system no longer shows its own prompt then; ordinary denials are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.permission_title)).setRationale("APP需要获取手机标识以及存储权限，否则无法正常使用，是否打开设置").setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }
}
