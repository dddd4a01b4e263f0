/*
 * Runs the first step of login-password recovery: phone number, image captcha, then SMS code. The
 * captcha button opens a dialog that loads a captcha image for this screen's uuid. Submitting the
 * typed captcha with uuid, type and phone asks the SMS presenter to send a code, and success
 * starts a 60-second resend countdown on the button. The next button sends uuid, type, phone and
 * SMS code for verification. A verified result moves to step two as JSON, together with the same
 * uuid, type and phone. The three presenters report back through the view interfaces this activity
 * implements.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.changepwd.SubmitSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SubmitSettingsView;
import com.albeza.albeza_v2.seekpwd.SeekLoginPwdPresenter;
import com.albeza.albeza_v2.seekpwd.SeekLoginPwdView;
import com.albeza.albeza_v2.verify.ImagePresenter;
import com.albeza.albeza_v2.verify.ImageView2;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 找回登录密码第一步：手机号、图形验证码、短信验证码
 */
@PresenterBinding(presenter = {SubmitSettingsPresenter.class, ImagePresenter.class, SeekLoginPwdPresenter.class})
@Route(path = "/config/FindPasswordAct")
public class FindPasswordAct extends BaseMvpActivity implements ImageView2, SubmitSettingsView, SeekLoginPwdView, View.OnClickListener {

    // Sends the SMS code after the captcha is accepted. It calls back onSettingsSaved or
    // onSettingsSubmitted.
    @InjectPresenter
    private SubmitSettingsPresenter smsPresenter;
    // Loads the captcha image for the uuid. It calls back showImage or onImageError.
    @InjectPresenter
    private ImagePresenter captchaPresenter;
    // Verifies phone plus SMS code. It calls back onFirstStepVerified.
    @InjectPresenter
    private SeekLoginPwdPresenter seekPwdPresenter;

    private LabelEditText let_phone;
    private EditText et_sms_code;
    private Button btn_captcha;
    private Button btn_next;

    // These are set only while the captcha dialog is built, so the image and submit callbacks
    // assume the dialog has been opened at least once.
    private CommomDialog captchaDialog;
    private ImageView captchaImage;
    private TextView submitView;
    private CountDownTimer countDownTimer;
    // Ties the captcha, the SMS code and both steps together on the server.
    private final String uuid = UUID.randomUUID().toString();
    // The flow type from the incoming "intent_flag" extra. It is passed unchanged to every request
    // and on to step two.
    private String type;
    // Refreshed on every button tap, so the SMS request and step two always use the number typed
    // at the time of the last tap.
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.activity_find_password;
    }

    @Override
    protected String setTitle() {
        return "找回密码";
    }

    @Override
    protected void initView() {
        let_phone = (LabelEditText) getViewById(R.id.let_phone);
        et_sms_code = (EditText) getViewById(R.id.et_sms_code);
        btn_captcha = (Button) getViewById(R.id.btn_captcha);
        btn_next = (Button) getViewById(R.id.btn_next);
    }

    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        type = bundle.getString("intent_flag");
    }

    // Both buttons share this handler. The phone check runs first for either button, and only then
    // does the view id decide between opening the captcha dialog and verifying the SMS code.
    @Override
    public void onClick(View v) {
        phone = let_phone.getEditContent();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号码");
            return;
        }
        if (v.getId() == R.id.btn_captcha) {
            showCaptchaDialog();
            return;
        }
        String smsCode = et_sms_code.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showError("请输入短信验证码");
            return;
        }
        seekPwdPresenter.verifyIdentity(uuid, type, phone, smsCode);
    }

    // A new dialog is built on every tap, and the image request is issued right after show so the
    // freshly bound captchaImage receives it.
    private void showCaptchaDialog() {
        captchaDialog = CommomDialog.with(mContext);
        captchaDialog.setView(R.layout.dialog_captcha_view).setViewListener(view -> {
            EditText captchaEdit = view.findViewById(R.id.et_captcha);
            captchaImage = view.findViewById(R.id.iv_captcha);
            submitView = view.findViewById(R.id.submit);
            // Tapping the image reloads it for the same uuid, which gives a new captcha without
            // changing the session.
            captchaImage.setOnClickListener(v -> captchaPresenter.loadImageByUuid(uuid));
            view.findViewById(R.id.cancel).setOnClickListener(v -> captchaDialog.dismiss());
            submitView.setOnClickListener(v -> {
                String captcha = captchaEdit.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.show("请先输入图形验证码");
                    return;
                }
                // Submit stays disabled until a response arrives, which prevents duplicate SMS
                // requests. It is re-enabled in showImage or onImageError after the failure path
                // reloads the captcha.
                submitView.setEnabled(false);
                Map<String, Object> params = new HashMap<>();
                params.put("uuid", uuid);
                params.put("type", type);
                params.put("mobileNo", phone);
                params.put("captcha", captcha);
                smsPresenter.submitSettingsWithDialog(params);
            });
        }).show();
        captchaPresenter.loadImageByUuid(uuid);
    }

    @Override
    public void showImage(byte[] data) {
        // Glide decodes the raw bytes directly, so the presenter only needs to supply the image
        // body.
        Glide.with(mContext).load(data).into(captchaImage);
        submitView.setEnabled(true);
    }

    @Override
    public void onImageError() {
        submitView.setEnabled(true);
    }

    // Runs after the SMS code is sent: it closes the dialog and locks the captcha button for 60
    // seconds.
    @Override
    public void onSettingsSaved(String info) {
        ToastUtils.show(info);
        captchaDialog.dismiss();
        // The timer is created once and reused. Calling start again after another send restarts
        // the full 60 seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btn_captcha.setEnabled(false);
                    // Ticks every 1000 ms. With 45 300 ms left, integer division shows "45s重发".
                    btn_captcha.setText(millisUntilFinished / 1000 + "s重发");
                }

                @Override
                public void onFinish() {
                    btn_captcha.setEnabled(true);
                    btn_captcha.setText("重新获取");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onSettingsSubmitted() {
        // A failed send needs a fresh captcha; the new image enables submit again.
        captchaPresenter.loadImageByUuid(uuid);
    }

    @Override
    public void onFirstStepVerified(SeekLoginPwdFirstResultInfo firstResultInfo) {
        // A new Bundle replaces the incoming one, so only these four values reach step two.
        bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("type", type);
        bundle.putString("mobileNo", phone);
        // The result is sent as a JSON string, and step two parses it back with Gson into the same
        // class.
        bundle.putString("first_result", new Gson().toJson(firstResultInfo));
        goActivity("/config/FindPasswordStep2Act", bundle);
        // Finishing here means Back from step two does not return to this screen.
        finish();
    }

    @Override
    public void onSeekLoginPwdSuccess() {
    }

    // The countdown is cancelled so its ticks stop touching the button after the activity is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
