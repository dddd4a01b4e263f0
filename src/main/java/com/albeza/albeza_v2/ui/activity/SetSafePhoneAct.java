/*
 * Handles two flows chosen by the "intent_flag" extra. SEEK_LOGIN_PWD recovers a forgotten login
 * password; any other value sets the user's safe phone. In both flows, getting an SMS code first
 * needs an image captcha: showCaptchaDialog loads the captcha image, and submitting it calls
 * submitSettings with the flow's templateCode. onSettingsSaved then starts a 60-second resend
 * countdown. The next button checks the phone and SMS code. It then calls seekLoginPwd, which
 * leads on success to UpdateLoginPwdAct, or calls saveInfo with operateType SET, which on success
 * updates the cached session phone. requestParams and safePhone are shared across these requests
 * and callbacks.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.changepwd.SaveInfoPresenter;
import com.albeza.albeza_v2.changepwd.SaveInfoView;
import com.albeza.albeza_v2.changepwd.SubmitSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SubmitSettingsView;
import com.albeza.albeza_v2.seekpwd.SeekLoginPwdPresenter;
import com.albeza.albeza_v2.seekpwd.SeekLoginPwdView;
import com.albeza.albeza_v2.verify.ImagePresenter;
import com.albeza.albeza_v2.verify.ImageView2;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

@PresenterBinding(presenter = {SubmitSettingsPresenter.class, ImagePresenter.class, SaveInfoPresenter.class, SeekLoginPwdPresenter.class})
@Route(path = "/setting/SetSafePhoneAct")
public class SetSafePhoneAct extends BaseMvpActivity implements ImageView2, SubmitSettingsView, SaveInfoView, SeekLoginPwdView, View.OnClickListener {


    @InjectPresenter
    private SubmitSettingsPresenter captchaPresenter;//短信验证码presenter
    @InjectPresenter
    private ImagePresenter captchaImagePresenter;//验证码presenter
    @InjectPresenter
    private SaveInfoPresenter safePhonePresenter;//安全手机presenter
    @InjectPresenter
    private SeekLoginPwdPresenter seekPwdPresenter;//找回密码presenter


    @BindView(R.id.let_safe_phone)
    LabelEditText let_safe_phone;
    @BindView(R.id.iv_del_all)
    ImageView iv_del_all;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.btn_captcha)
    Button btn_captcha;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    // This single map serves both the captcha/SMS request and the save request. It is cleared
    // before each one so that keys from one never carry into the other.
    private Map<String, Object> requestParams = new HashMap<>();
    private CommomDialog captchaDialog;
    // Set in the dialog's onView, and replaced each time a new captcha dialog is built; it stays
    // null until a dialog has been shown.
    private ImageView captchaImage;
    // Also set in onView. onImageError and showImage enable it, and the next-button path disables
    // it while saveInfo runs.
    private TextView submitView;

    // Created on the first successful code send and reused for later sends; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    // Captured when a button is clicked, then read later by the SMS request, onInfoSaved, and
    // onSeekLoginPwdSuccess. Editing the field after clicking does not change what is sent or
    // saved.
    private String safePhone;
    private String smsCode;
    private String captchaInput;
    private String flowType;


    @Override
    protected int getContentView() {
        return R.layout.activity_set_safe_phone;
    }

    @Override
    protected void initView() {

        // Any value other than SEEK_LOGIN_PWD, including a missing one, keeps the safe-phone
        // title, label, and tip.
        flowType = bundle.getString("intent_flag");
        if("SEEK_LOGIN_PWD".equals(flowType)){
            mTitle.setText("找回密码");
            let_safe_phone.setLabel("手机号");
            tv_tip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }


    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_del_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_del_all:
                let_safe_phone.setEditContent("");
                break;
            case R.id.btn_captcha://发送验证码
                safePhone = let_safe_phone.getEditContent();//输入的安全手机号。
                if (TextUtils.isEmpty(safePhone)) {
                    // The prompt is chosen by comparing with SET_SAFE_PHONE. So both
                    // SEEK_LOGIN_PWD and a missing flag get the plain "请输入手机号码" prompt.
                    ToastUtils.show(!"SET_SAFE_PHONE".equals(flowType)?"请输入手机号码":"请输入安全手机号码");
                    return;
                }
                // Only emptiness is checked before the captcha dialog opens; the SMS request is
                // sent later from the dialog's submit button.
                showCaptchaDialog();//直接弹出输入图形验证码的对话框。
                break;
            case R.id.btn_next ://下一步
                safePhone = let_safe_phone.getEditContent();//输入的安全手机号。
                if (TextUtils.isEmpty(safePhone)) {
                    showError(!"SET_SAFE_PHONE".equals(flowType)?"请输入手机号码":"请输入安全手机号码");
                    return;
                }
                smsCode = et_sms_code.getText().toString().trim();//输入的短信验证码
                if (TextUtils.isEmpty(smsCode)) {
                    showError("请输入短信验证码");
                    return;
                }
                // The break here ends the recovery flow, so requestParams and saveInfo are not
                // touched.
                if("SEEK_LOGIN_PWD".equals(flowType)){
                    seekPwdPresenter.seekLoginPwd(safePhone,smsCode);
                    break;
                }
                requestParams.clear();
                requestParams.put("mobileNo", safePhone);//手机号
                requestParams.put("verifyCode", smsCode);//验证码
                requestParams.put("operateType", "SET");
                // submitView exists only after the captcha dialog has been shown, so it is only
                // disabled when present.
                if (submitView != null) {
                    submitView.setEnabled(false);
                }
                safePhonePresenter.saveInfo(requestParams);
                break;
            default:
                break;
        }
    }

    private void showCaptchaDialog() {
        // A new dialog is built on every send request, and the fields for the captcha image and
        // submit view are pointed at the newest dialog's views.
        captchaDialog = CommomDialog.with(mContext);
        captchaDialog.setView(R.layout.dialog_captcha_view).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
                EditText captchaEdit = (EditText) view.findViewById(R.id.et_captcha);
                captchaImage = (ImageView) view.findViewById(R.id.iv_captcha);
                TextView cancelView = (TextView) view.findViewById(R.id.cancel);
                submitView = (TextView) view.findViewById(R.id.submit);

                captchaImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image requests a fresh captcha. The reply comes back through
                        // showImage or onImageError.
                        captchaImagePresenter.loadImage();
                    }
                });

                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        captchaDialog.dismiss();
                    }
                });

                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        captchaInput = captchaEdit.getText().toString();
                        if (TextUtils.isEmpty(captchaInput)) {
                            ToastUtils.show("请先输入图形验证码");
                        } else {
                            requestParams.clear();
                            // The captcha typed by the user travels with the SMS request.
                            // templateCode tells the server which SMS to send: SEEK_LOGIN_PWD for
                            // recovery, SET_SAFE_PHONE otherwise.
                            requestParams.put("needCaptcha", "true");
                            requestParams.put("captcha", captchaInput);
                            requestParams.put("mobileNo", safePhone);//手机号
                            if("SEEK_LOGIN_PWD".equals(flowType)){
                                requestParams.put("templateCode","SEEK_LOGIN_PWD");
                            }else {
                                requestParams.put("templateCode","SET_SAFE_PHONE");
                            }
                            captchaPresenter.submitSettings(requestParams);
                        }
                    }
                });
            }
        }).show();
        // The first captcha image is requested as soon as the dialog is shown.
        captchaImagePresenter.loadImage();



    }


    @Override
    public void onImageError() {
        // Re-enables submit so the user can retry after a failed image load. This relies on
        // submitView having been set by a shown dialog.
        submitView.setEnabled(true);
    }

    @Override
    public void showImage(byte[] imageByte) {

        // Glide decodes the raw image bytes into the dialog's captcha view, caching the decoded
        // resource on disk.
        Glide.with(mContext).asDrawable()
                .load(imageByte)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(captchaImage);

        submitView.setEnabled(true);

    }

    public void createCountDownTimer() {
        // Runs for 60,000 ms with 1,000 ms ticks. Integer division floors the seconds, so 45,300
        // ms remaining shows "45s重发". The button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_captcha.setEnabled(false);//禁止点击
                btn_captcha.setText(millisUntilFinished / 1000 + "s重发");
                btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);
            }

            @Override
            public void onFinish() {
                btn_captcha.setEnabled(true);//允许点击
                btn_captcha.setText("重新获取");
                btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
            }
        };
    }

    /* 发送短信验证码成功 */
    @Override
    public void onSettingsSaved(String msg) {
        ToastUtils.show(msg);
        captchaDialog.dismiss();
        // The timer is created only once and restarted on later sends. Because the button is
        // disabled while a countdown runs, another send cannot start it twice.
        if (countDownTimer == null) {
            createCountDownTimer();
        }
        countDownTimer.start();//开始倒计时
    }

    /**
     * 设置安全手机号成功
     */
    @Override
    public void onInfoSaved(String message) {
        // The cached user info receives the phone captured when next was clicked, so later screens
        // see the new safe phone without a refetch.
        UserSession.getInstance().getUserInfo().setAgent_safe_phone(safePhone);//更新缓存中的安全手机号
        finish();
    }

    @Override
    public void onFirstStepVerified(SeekLoginPwdFirstResultInfo firstResultInfo) {
    }

    @Override
    public void onSeekLoginPwdSuccess() {
        // Replaces the bundle field with one carrying only the flow flag and the verified phone
        // for the password-reset screen.
        bundle = new Bundle();
        bundle.putString("intent_flag", "SEEK_LOGIN_PWD");
        bundle.putString("mobilePhone", safePhone);
        goActivity("/setting/UpdateLoginPwdAct",bundle);
        finish();
    }

    @Override
    public void onSettingsSubmitted() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching btn_captcha after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Shows the clear-all icon only while the phone text is non-empty and hides it once the text
    // is cleared.
    class PhoneInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputPhone = s.toString();
            iv_del_all.setVisibility(TextUtils.isEmpty(inputPhone) ? View.GONE : View.VISIBLE);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
