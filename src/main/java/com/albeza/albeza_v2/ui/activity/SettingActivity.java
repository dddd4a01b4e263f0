/*
 * A settings screen that routes each row tap to another screen, puts the fund-password and
 * safe-phone rows behind a setup prompt, dials a hotline after a call-permission check, and logs
 * out through the bound MessagePresenter. For the guarded rows, onClick writes setupType and
 * pendingMessage and then calls showSetupDialog, whose positive button later reads setupType to
 * pick the destination. The logout confirmation calls the presenter's load, and the result arrives
 * in showResult, which clears the session. The hotline path runs checkCallPermission, then the
 * EasyPermissions callbacks, then showHotLineDialog, and finally callPhone.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityManagerUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.ui.message.MessagePresenter;
import com.albeza.albeza_v2.ui.message.MessageView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/my/SettingAct")
@PresenterBinding(presenter = MessagePresenter.class)
public class SettingActivity extends BaseMvpActivity<MessagePresenter> implements
        View.OnClickListener,MessageView,EasyPermissions.PermissionCallbacks {

    @BindView(R.id.hiv_update_login_pwd)
    HorizontalItemView hiv_update_login_pwd;
    @BindView(R.id.hiv_update_money_pwd)
    HorizontalItemView hiv_update_money_pwd;
    @BindView(R.id.hiv_update_phone)
    HorizontalItemView hiv_update_phone;
    @BindView(R.id.hiv_feedback)
    HorizontalItemView hiv_feedback;//反馈
    @BindView(R.id.hiv_PrivacyAgreement)
    HorizontalItemView hiv_PrivacyAgreement;//隐私协议
    @BindView(R.id.hiv_callphone)
    HorizontalItemView hiv_callphone;//官方热线

    @BindView(R.id.hiv_about)
    HorizontalItemView hiv_about;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    /**
     * This dialog is created on the first setup prompt and reused afterward. Later calls only
     * replace its message and listener.
     */
    private CommomDialog dialog;
    /**
     * This is the text for the next setup prompt. onClick writes it right before each call to
     * showSetupDialog, together with setupType.
     */
    private String pendingMessage;
    /**
     * This picks where the prompt leads: 0 leads to safe-phone setup and 1 to fund-password setup.
     * It is read only when the positive button is tapped, so the last value written wins.
     */
    private int setupType = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected String setTitle() {
        return "设置";
    }

    @Override
    protected void initView() {
        // The hotline row is shown or hidden by the user-info flag and displays the number as its
        // right text. With no session, the row keeps its layout defaults.
        UserSession session = UserSession.getInstance();
        if(session != null){
            boolean showHotLinePhone = session.getUserInfo().isShowHotLinePhone();    //显示/隐藏热线电话
            hiv_callphone.setVisibility(showHotLinePhone? View.VISIBLE:View.GONE);
            hiv_callphone.setRightText(session.getUserInfo().getHotLinePhone());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        // Every row and the exit button share this activity as their listener, and onClick
        // dispatches on the view id.
        hiv_update_login_pwd.setOnClickListener(this);
        hiv_update_money_pwd.setOnClickListener(this);
        hiv_update_phone.setOnClickListener(this);
        hiv_feedback.setOnClickListener(this);
        hiv_about.setOnClickListener(this);
        hiv_PrivacyAgreement.setOnClickListener(this);//隐私协议
        hiv_callphone.setOnClickListener(this);//客服热线
        btn_exit.setOnClickListener(this);
    }

    private boolean needsSafeSetup() {
        if (UserSession.getInstance().getUserInfo() != null) {
            if (UserSession.getInstance().getUserInfo().isIs_safe_password() && TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAgent_safe_phone())) {
                setupType = 0;
                return false;
            } else if (!TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAgent_safe_phone())) {
                setupType = 1;
                return false;
            }
        }
        return true;
    }

    @Override
    public void showResult(String s) {
        // This receives the presenter's result after the logout request, and the string itself is
        // ignored. The session is cleared first, then the login route opens, and every activity
        // except LoginAct is finished before this one closes.
        UserSession.getInstance().clearUserInfo();
        goTopActivity("/config/path/login");
        ActivityManagerUtils.getInstance().finishActivitiesExcept(LoginAct.class);
        finish();
    }
    //退出登录
    private void showExitDialog(){
        CommomDialog.with(mContext).setTitle("温馨提示").setMessage("您确定要退出吗？").setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                // Confirming only sends the request. Navigation waits for showResult.
                getPresenter().load();//退出登录
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }
    //安全提示弹框
    private void showSetupDialog() {
        if (dialog == null) {
            dialog = CommomDialog.with(mContext);
            dialog.setPositiveButton("立即设置");
            dialog.setTitle("");
        }
        // The message and listener are set on every call because one dialog instance serves both
        // prompts.
        dialog.setMessage(pendingMessage);
        dialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                // Case 0 opens the first safe-phone step with select_key SETTING and flag
                // SET_SAFE_PHONE. Case 1 opens the fund-password screen with flag
                // SET_SAFE_PASSWORD. Any other value does nothing.
                switch (setupType) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putString("select_key","SETTING");
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        // 设置安全手机
                        break;
                    case 1:
                        // 设置资金密码
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        dialog.show();
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showHotLineDialog();
    }
    //检查电话拨打权限
    private void checkCallPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // The request uses code 1. If the permission is already held, the dialog opens at once
        // with no system prompt.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "APP需要获取手机拨打电话权限，否则无法正常使用",
                    1, perms);
        }else{
            showHotLineDialog();
        }
    }
    //热线电话
    private void showHotLineDialog(){
        // The message is the hotline tip from user info. The positive button dials the hotline
        // number, which is read again at tap time.
        CommomDialog.with(mContext).setTitleVisible(false).setMessage(UserSession.getInstance().getUserInfo().getHotLinePhoneTip()).setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                callPhone(UserSession.getInstance().getUserInfo().getHotLinePhone());//拨打电话
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }
    //调用手机拨打电话
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        // A null or empty number returns without doing anything.
        if (TextUtils.isEmpty(phone))
        {
            return;
        }
        String temPhone = phone.replaceAll(" ", "");
        // When a dash is present, both spaces and dashes are removed, for example "400 12-34"
        // becomes "4001234".
        if (temPhone.contains("-"))
        {
            phone = temPhone.replaceAll("-", "").trim();
        }
        // The permission is checked again because it can be revoked after being granted. Without
        // it, an error is shown and this app's details page in system settings opens instead of
        // dialing.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showError("请先设置拨打电话权限");
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_sqb", null);
            intent.setData(uri);
            startActivity(intent);
        } else {
            // ACTION_CALL dials immediately without the dialer's confirmation, which is why it
            // needs CALL_PHONE.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // An ordinary denial shows nothing. Only a permanent denial, where the system prompt no
        // longer appears, brings up the dialog that offers to open app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permission_title))
                    .setRationale("APP需要获取手机拨打电话权限，否则无法正常使用，是否打开设置？")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build( ).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_feedback:
                goActivity("/setting/FeedbackActivity");
                break;
            case R.id.hiv_update_login_pwd://登录密码
                goActivity("/setting/UpdateLoginPwdAct");
                break;
            case R.id.hiv_update_money_pwd://资金密码
              // With no user info, the tap does nothing. A missing safe phone comes first and
              // prompts safe-phone setup even if the password flag is set. Otherwise, a true
              // isIs_safe_password prompts fund-password setup, and if neither applies the update
              // screen opens with UPDATE_SAFE_PASSWORD.
              if(UserSession.getInstance().getUserInfo() != null) {
                  String safePhone = UserSession.getInstance().getUserInfo().getAgent_safe_phone();
                  if (TextUtils.isEmpty(safePhone)) {
                      setupType = 0;
                      pendingMessage = "您还未设置安全手机号码，请先设置";
                      showSetupDialog();
                  } else if (UserSession.getInstance().getUserInfo().isIs_safe_password()) {
                      setupType = 1;
                      pendingMessage = "您还未设置资金密码，请先设置";
                      showSetupDialog();
                  } else {
                      bundle = new Bundle();
                      bundle.putString("intent_flag", "UPDATE_SAFE_PASSWORD");
                      goActivity("/setting/UpdateMoneyPwdAct", bundle);
                  }
              }
                break;
            case R.id.hiv_update_phone://安全手机
            // Without a safe phone, this prompts setup. With one, the current number is passed
            // under L_M to the first step in UPDATE_SAFE_PHONE_1 mode.
            if(UserSession.getInstance().getUserInfo() != null) {
                String phone = UserSession.getInstance().getUserInfo().getAgent_safe_phone();
                if (TextUtils.isEmpty(phone)) {
                    setupType = 0;
                    pendingMessage = "您还未设置安全手机号码，请先设置";
                    showSetupDialog();
                }else{
                    bundle = new Bundle();
                    bundle.putString("L_M", phone);
                    bundle.putString("select_key", "SETTING");
                    bundle.putString("intent_flag", "UPDATE_SAFE_PHONE_1");
                    goActivity("/setting/SecSettingStep1Act", bundle);
                }
            }
                break;
            case R.id.hiv_about:
                goActivity("/setting/AboutActivity");
                break;
                case R.id.hiv_PrivacyAgreement://隐私政策
                {
                    // A local Bundle shadows the shared bundle field here. The policy page address
                    // goes under the canps_query key, and intent_flag carries that same key name.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("canps_query", "https://docs.example/privacy-policy.html");
                    bundle.putString("intent_flag", "canps_query");
                    goActivity("/config/path/WebViewActivity", bundle);
                }
                break;
                case R.id.hiv_callphone: //拨打电话权限
                // Dialing needs CALL_PHONE, so the hotline dialog is reached only through the
                // permission check.
                checkCallPermission();
                break;
            case R.id.btn_exit://退出登录
                showExitDialog();
                break;
        }
    }
}
