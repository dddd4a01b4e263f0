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
        String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(this.mContext, strArr)) {
            EasyPermissions.requestPermissions(this, "APP需要获取手机标识以及存储权限，否则无法正常使用", 1, strArr);
        }
    }

    private void togglePasswordVisibility(boolean z) {
        if (z) {
            this.et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void checkAndDownloadUpdate(String str, String str2, String str3, String str4) throws Exception {
        if (CommonUtils.compareVersion(str4, this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0).versionName) <= 0 || str.equals("0")) {
            return;
        }
        AppUpdater.builder(this.mContext).setUpdateType(str).setFinishAfterInstall(true).setDownloadUrl(str2).setUpdateMessage(str3).build().showUpdateDialog();
    }

    @Override
    protected void eventOnClick() {
        this.et_login_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    LoginAct.this.iv_del_all.setVisibility(0);
                    LoginAct.this.et_login_phone.setSelection(LoginAct.this.et_login_phone.getText().toString().trim().length());
                    return;
                }
                LoginAct.this.iv_del_all.setVisibility(8);
            }
        });
        this.et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    LoginAct.this.iv_del_all.setVisibility(0);
                    LoginAct.this.et_login_phone.setSelection(LoginAct.this.et_login_phone.getText().toString().trim().length());
                    return;
                }
                LoginAct.this.iv_del_all.setVisibility(8);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.cb_login_psdVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                LoginAct.this.togglePasswordVisibility(z);
            }
        });
        this.iv_del_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginAct.this.et_login_phone.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        this.et_login_phone.setText(PreferenceUtils.getString("L_M", ""));
        this.versionPresenter.checkVersion();
    }

    private void initJPush() {
        JCollectionAuth.setAuth(this.mContext, true);
        JPushInterface.setDebugMode(true);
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
        if (checkVersionInfo == null) {
            return;
        }
        try {
            checkAndDownloadUpdate(String.valueOf(checkVersionInfo.getDown_flag()), checkVersionInfo.getApp_url(), checkVersionInfo.getVer_desc(), checkVersionInfo.getVersion());
            final String protocolVersion = checkVersionInfo.getProtocolVersion();
            if (CommonUtils.compareVersion(protocolVersion, PreferenceUtils.getString("PROTOCOLVER", "")) > 0) {
                ProtocolDialog.show(this, new ProtocolDialog.ProtocolDialogListener() {
                    @Override
                    public void onAgree(View view) throws Exception {
                        LoginAct.this.initAll();
                        PreferenceUtils.putString("PROTOCOLVER", protocolVersion);
                    }

                    @Override
                    public void onDisagree(View view) {
                        ActivityManagerUtils.getInstance().exitApp(LoginAct.this.mContext);
                        LoginAct.this.finish();
                    }
                });
            } else {
                initAll();
            }
        } catch (Exception e) {
            initAll();
            e.printStackTrace();
        }
    }

    @Override
    public void onVersionCheckFailed() {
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
            String trim = this.et_login_phone.getText().toString().trim();
            String trim2 = this.et_login_password.getText().toString().trim();
            // A special password opens the address settings page instead of logging in
            if (TextUtils.equals(trim2, "#*apptype*#")) {
                goActivity("/config/path/updateip");
            } else {
                this.loginPresenter.login(trim, trim2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("网络错误，请稍后重试！");
        }
    }

    @Override
    public void showSuccess(String str) {
        ToastUtils.show(str);
        goActivity("/config/path/main");
        finish();
    }

    @Override
    protected void setStatusBarTextLight(boolean z) {
        super.setStatusBarTextLight(z);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.permission_title)).setRationale("APP需要获取手机标识以及存储权限，否则无法正常使用，是否打开设置").setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }
}
