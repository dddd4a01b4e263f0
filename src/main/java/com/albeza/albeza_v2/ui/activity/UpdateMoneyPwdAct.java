/*
 * Manages the fund password in three ways, chosen by the intent flag and the user's actions:
 * change it using the old one, set it with an SMS code sent to the account's safe phone, or reset
 * it from a dialog behind the forgot-password link. Getting an SMS code goes through an image
 * captcha. The captcha dialog or the reset dialog loads an image, requestSmsCode sends the typed
 * captcha, and the answer callbacks re-enable buttons and start a sixty-second resend countdown.
 * dialogType records which dialog was opened last and sends every shared callback to that dialog's
 * buttons, and one params map is cleared and refilled for each request.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.changepwd.SaveSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SaveSettingsView;
import com.albeza.albeza_v2.changepwd.SetSafePwdPresenter;
import com.albeza.albeza_v2.changepwd.SetSafePwdView;
import com.albeza.albeza_v2.changepwd.SubmitSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SubmitSettingsView;
import com.albeza.albeza_v2.i.MessageType;
import com.albeza.albeza_v2.verify.ImagePresenter;
import com.albeza.albeza_v2.verify.ImageView2;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Each listed presenter is injected into the matching field below; results come back through the
 * view interfaces the class implements.
 */
@PresenterBinding(presenter = {
        SaveSettingsPresenter.class,//设置资金密码（重置、修改资金密码通用）
        SubmitSettingsPresenter.class,//重置设置资金密码，获取短信验证码
        ImagePresenter.class,//获取图形验证码
        SetSafePwdPresenter.class//短信验证码修改密码
})
@Route(path = "/setting/UpdateMoneyPwdAct")
public class UpdateMoneyPwdAct extends BaseMvpActivity implements SaveSettingsView
        , ImageView2, SubmitSettingsView, SetSafePwdView, View.OnClickListener {

    @BindView(R.id.let_oldPwd)
    LabelEditText let_oldPwd;//原密码输入框
    @BindView(R.id.let_newPwd)
    LabelEditText let_newPwd;//新密码输入框
    @BindView(R.id.let_safe_phone)
    LabelEditText let_safe_phone;//安全手机号
    @BindView(R.id.layout_safe_phone)
    View layout_safe_phone;//安全手机号布局
    @BindView(R.id.btn_save)
    Button btn_save;//保存按钮
    @BindView(R.id.btn_captcha)
    Button btn_captcha;//获取验证码
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.tv_forgetPwd)
    TextView tv_forgetPwd;//忘记密码
    @InjectPresenter
    SaveSettingsPresenter safePwdPresenter;
    @InjectPresenter
    private SubmitSettingsPresenter presenter;
    @InjectPresenter
    private ImagePresenter captchaPresenter;
    @InjectPresenter
    SetSafePwdPresenter smsPresenter;

    // These views belong to whichever dialog was last built and stay null until that dialog is
    // opened. The callbacks that use them rely on dialogType naming a dialog that has already been
    // shown.
    private CommomDialog captchaDialog;
    private CommomDialog phoneDialog;
    private ImageView captchaImage;
    private TextView captchaSubmitBtn;
    private ImageView phoneCaptchaImage;
    private TextView smsCodeBtn;

    private String newPwdValue;//新密码
    private String oldPwdValue;//旧密码
    private String flag; //标识符
    private String captchaText;//验证码

    private String safePhone;//安全手机号
    private String smsCodeValue;//短信验证码
    private CountDownTimer countDownTimer;

    private int dialogType;//弹框标识：100：获取短信验证码弹框，101：重置资金密码弹框

    // Shared by requestSmsCode and submitPassword. Each clears it before filling it, so no request
    // carries keys left over from the other.
    private Map<String, Object> params = new HashMap<>();

    // Besides showing the message, this closes the reset dialog if it is open, which returns the
    // user to the main screen.
    public void onFail(String message) {
        showError(message);
        if(phoneDialog!=null&&phoneDialog.isShowing()){
            phoneDialog.dismiss();
        }
    }

    @Override
    public void onImageError() {
        // This re-enables the request button of the dialog that dialogType names, as a finished
        // submit does.
        onSettingsSubmitted();
    }

    // The image bytes go to the captcha view of the dialog that dialogType names, and that
    // dialog's request button is enabled again. While dialogType is still 0, before any dialog has
    // been opened, the image is dropped.
    @Override
    public void showImage(byte[] bytes) {
        switch (dialogType){
            case 100:
                captchaSubmitBtn.setEnabled(true);
                Glide.with(mContext).asDrawable().load(bytes).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(captchaImage);
                break;
            case 101:
                smsCodeBtn.setEnabled(true);
                Glide.with(mContext).asDrawable().load(bytes).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(phoneCaptchaImage);
                break;
            default:
                break;
        }
    }

    // Re-enables the request button of the current dialog, closes the captcha dialog in case 100,
    // shows the message and starts the resend countdown. The timer is made once and then reused,
    // so a later success restarts the same sixty-second count.
    @Override
    public void onSettingsSaved(String message) {
        switch (dialogType){
            case 100:
                captchaSubmitBtn.setEnabled(true);
                captchaDialog.dismiss();
                break;
            case 101:
                smsCodeBtn.setEnabled(true);
                break;
            default:
                break;
        }
        ToastUtils.showToast(message);
        if (countDownTimer == null) {
            createCountDown();
        }
        countDownTimer.start();
    }

    // This only re-enables the current dialog's request button; it starts no countdown and closes
    // no dialog.
    @Override
    public void onSettingsSubmitted() {
        switch (dialogType){
            case 100:
                captchaSubmitBtn.setEnabled(true);
                break;
            case 101:
                smsCodeBtn.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected String setTitle() {
        return "修改资金密码";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_money_pwd;
    }

    @Override
    protected void initView() {
        //设置为文本输入并以密文显示
        let_oldPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        let_newPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        let_oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        let_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this); //获取图形验证码
        btn_save.setOnClickListener(this);//保存
        tv_forgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_captcha:
                showCaptchaDialog();//获取短信验证码
                break;
            case R.id.btn_save:
                submitPassword();//提交
                break;
            case R.id.tv_forgetPwd:
                showPhoneDialog();//重置资金密码
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // flag decides the mode. submitPassword treats any value other than UPDATE_SAFE_PASSWORD
        // as a set request.
        flag = bundle.getString("intent_flag");
        // The safe phone comes from the session user. It is later sent as mobileNo with both the
        // SMS request and the set request.
        safePhone = UserSession.getInstance().getUserInfo().getAgent_safe_phone();
        //设置资金密码
        if ("SET_SAFE_PASSWORD".equals(flag)) {
            // Set mode hides the old-password input and shows the masked safe phone instead, as
            // read-only text.
            mTitle.setText("设置资金密码");
            let_oldPwd.setVisibility(View.GONE);
            let_newPwd.setLabel("资金密码");
            let_newPwd.setHintText("请输入6位纯数字资金密码");
            let_safe_phone.setEditContent(CommonUtils.maskPhone(safePhone));
            let_safe_phone.setEnableEdit(false);
            let_safe_phone.setEditTextColor(R.color.color_333333);
            layout_safe_phone.setVisibility(View.VISIBLE);
        }
    }

    // Checks the inputs for the current mode, fills params and sends them through
    // safePwdPresenter. An empty field stops it with a toast before anything is sent.
    private void submitPassword() {
        //修改资金密码
        if ("UPDATE_SAFE_PASSWORD".equals(flag)) {
            newPwdValue = let_newPwd.getEditContent();
            if (TextUtils.isEmpty(newPwdValue)) {
                ToastUtils.showToast("请输入新资金密码");
                return;
            }
            oldPwdValue = let_oldPwd.getEditContent();
            if (TextUtils.isEmpty(oldPwdValue)) {
                ToastUtils.showToast("请输入原资金密码");
                return;
            }
            // Change mode sends both passwords encrypted, with operateType UPDATE, and needs no
            // SMS code.
            params.clear();
            params.put("operateType", "UPDATE");
            try {
                params.put("newSafePassword", PasswordEncryptor.encrypt(newPwdValue));
                params.put("oldSafePassword", PasswordEncryptor.encrypt(oldPwdValue));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("加密异常");
            }
        } else { //重置或者设置资金密码
            newPwdValue = let_newPwd.getEditContent();
            if (TextUtils.isEmpty(newPwdValue)) {
                ToastUtils.showToast("请输入6位纯数字资金密码");
                return;
            }
            // Unlike the captcha input in the reset dialog, the SMS code is not trimmed here.
            smsCodeValue = et_sms_code.getText().toString();
            if(TextUtils.isEmpty(smsCodeValue)){
                ToastUtils.showToast("请输入短信验证码");
                return;
            }
            params.clear();
            // Set mode sends the encrypted new password, an empty old password, the safe phone and
            // the SMS code.
            params.put("operateType", "SET");
            params.put("confirmed", "confirmed");
            try {
                params.put("newSafePassword", PasswordEncryptor.encrypt(newPwdValue));
                params.put("oldSafePassword", "");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("加密异常");
            }
            params.put("mobileNo", safePhone);
            params.put("verifyCode", smsCodeValue);
            // captchaSubmitBtn stays null until the captcha dialog has been opened, which is why
            // it is checked here.
            if (captchaSubmitBtn != null) {
                captchaSubmitBtn.setEnabled(false);
            }
        }
        safePwdPresenter.saveSettings(params);
    }

    // After the password is set, the session flag is cleared, other listeners are told through
    // AppBus with message type 2, and the screen closes.
    @Override
    public void onSafePasswordSet(String message) {
        //设置资金密码后将isSafePassword更新为false
        UserSession.getInstance().getUserInfo().setIs_safe_password(false);
        AppBus.getInstance().post(new MessageType(2));
        finish();
    }

    public void createCountDown() {
        // Runs for sixty seconds with one-second ticks. Each tick shows whole seconds left; for
        // example, 42900 ms remaining gives 42s重发 through integer division.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onFinish() {
                // Both callbacks read dialogType at the moment they run. If the other dialog is
                // opened during a countdown, the remaining ticks update that dialog's button
                // instead.
                switch (dialogType){
                    case 100:
                        btn_captcha.setEnabled(true);
                        btn_captcha.setText("重新获取");
                        btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
                        break;
                    case 101:
                        smsCodeBtn.setEnabled(true);
                        smsCodeBtn.setText("重新获取");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                switch (dialogType){
                    case 100:
                        btn_captcha.setEnabled(false);
                        btn_captcha.setText((millisUntilFinished / 1000 + "s重发"));
                        btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);
                        break;
                    case 101:
                        smsCodeBtn.setEnabled(false);
                        smsCodeBtn.setText((millisUntilFinished / 1000 + "s重发"));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 获取验证码弹框
     */
    private void showCaptchaDialog() {
        // Setting dialogType before the dialog is built makes the later callbacks act on this
        // dialog's buttons.
        dialogType = 100;
        (captchaDialog = CommomDialog.with(mContext))
                .setView(R.layout.dialog_captcha_view)
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View root) {
                        EditText captchaInput = root.findViewById(R.id.et_captcha);
                        captchaImage = root.findViewById(R.id.iv_captcha);
                        TextView cancelBtn = root.findViewById(R.id.cancel);
                        captchaSubmitBtn = root.findViewById(R.id.submit);
                        captchaImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                captchaPresenter.loadImage();
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                captchaDialog.dismiss();
                            }
                        });

                        captchaSubmitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The captcha text is sent untrimmed here, while the reset dialog
                                // trims it.
                                captchaText = captchaInput.getText().toString();
                                requestSmsCode(captchaText);
                            }
                        });
                    }
                })
                .show(); //显示验证码
        // The first image is requested once the dialog is shown, and tapping the image asks for a
        // new one.
        captchaPresenter.loadImage();
    }

    /**
     * 重置 设置资金密码
     */
    private void showPhoneDialog() {
        // Marks the reset dialog as the current one for the shared callbacks.
        dialogType = 101;
        // Read from the session again each time the dialog opens, so the masked phone and the
        // later SMS request use the current value.
        safePhone = UserSession.getInstance().getUserInfo().getAgent_safe_phone();//渠道手机号
        (phoneDialog = CommomDialog.with(mContext))
                .setView(R.layout.dialog_update_money_pwd_view)
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View root) {
                        LabelEditText safePhoneInput = root.findViewById(R.id.let_safePhone);
                        EditText captchaInput = root.findViewById(R.id.et_captcha);
                        phoneCaptchaImage = root.findViewById(R.id.iv_captcha);
                        LabelEditText smsCodeInput = root.findViewById(R.id.let_smsCode);
                        smsCodeBtn = root.findViewById(R.id.btn_smsCode);
                        LabelEditText newSafePwdInput = root.findViewById(R.id.let_newSafePwd);
                        TextView cancelBtn = root.findViewById(R.id.cancel);
                        TextView submitBtn = root.findViewById(R.id.submit);
                         //设置为文本输入并以密文显示
                        newSafePwdInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        newSafePwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        safePhoneInput.setEditContent(BankCardUtils.maskPhone(safePhone));
                        // The first image is requested while the dialog's views are being set up;
                        // tapping the image loads a new one.
                        captchaPresenter.loadImage();
                        phoneCaptchaImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                captchaPresenter.loadImage();
                            }
                        });
                        smsCodeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                captchaText = captchaInput.getText().toString().trim();
                                requestSmsCode(captchaText);
                            }
                        });

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String newSafePwd = newSafePwdInput.getEditContent();
                                if(TextUtils.isEmpty(newSafePwd)){
                                    showError(getString(R.string.newSafePwd_hint));
                                    return;
                                }
                                String smsCode = smsCodeInput.getEditContent();
                                if(TextUtils.isEmpty(smsCode)){
                                    showError(getString(R.string.plz_input_smsCode));
                                    return;
                                }
                                // The reset goes through smsPresenter with the password and code
                                // as typed. It does not use params or safePwdPresenter.
                                smsPresenter.setSafePassword(newSafePwd, smsCode);
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode(String captchaText) {
        // Stops when no captcha has been typed. Otherwise it disables the current dialog's request
        // button until a callback enables it again, then sends the captcha with the safe phone and
        // the SET_SAFE_PASSWORD template.
        if (TextUtils.isEmpty(captchaText)) {
            ToastUtils.showToast("请先输入图形验证码");
            return;
        }
        switch (dialogType) {
            case 100:
                captchaSubmitBtn.setEnabled(false);
                break;
            case 101:
                smsCodeBtn.setEnabled(false);
                break;
            default:
                break;
        }
        params.clear();
        params.put("needCaptcha", "true");
        params.put("captcha", captchaText);
        params.put("mobileNo", safePhone);
        params.put("templateCode", "SET_SAFE_PASSWORD");
        presenter.submitSettings(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from changing buttons after the screen is
        // destroyed. The timer is still null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
