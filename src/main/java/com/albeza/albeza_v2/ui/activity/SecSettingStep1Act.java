/*
 * Runs the safe-phone screen in one of three modes, chosen by the "intent_flag" extra: setting a
 * phone, checking the current phone, or saving a new one. Tapping btn_captcha opens a captcha
 * dialog. Its submit sends the captcha and phone through sendSmsPresenter. When onSettingsSaved
 * fires, the dialog closes and a 60-second resend countdown starts on the button. btn_next sends
 * the phone and SMS code with a mode-specific operateType through verifyPresenter, and onInfoSaved
 * then picks the next screen. Both requests share one requestParams map, which is cleared before
 * each fill.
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


import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.changepwd.SaveInfoPresenter;
import com.albeza.albeza_v2.changepwd.SaveInfoView;
import com.albeza.albeza_v2.changepwd.SubmitSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SubmitSettingsView;
import com.albeza.albeza_v2.verify.ImagePresenter;
import com.albeza.albeza_v2.verify.ImageView2;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全设置1
 */
@PresenterBinding(presenter = {SubmitSettingsPresenter.class, ImagePresenter.class,SaveInfoPresenter.class})
@Route(path = "/setting/SecSettingStep1Act")
public class SecSettingStep1Act extends BaseMvpActivity implements ImageView2, SubmitSettingsView,SaveInfoView,View.OnClickListener {

    // In UPDATE_SAFE_PHONE_1 mode this field shows only a masked number and is read-only, so
    // safePhone comes from the session instead of from this field.
    @BindView(R.id.let_safe_phone) LabelEditText let_safe_phone;
    @BindView(R.id.et_sms_code) EditText et_sms_code;
    @BindView(R.id.btn_captcha) Button btn_captcha;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.iv_del_all)
    ImageView iv_del_all;
    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.iv_step2)
    ImageView iv_step2;
    @BindView(R.id.tv_step2)
    TextView tv_step2;


    // Created on the first onSettingsSaved and reused by later ones, since start() restarts it.
    // onDestroy cancels it.
    private CountDownTimer countDownTimer;
    // A new dialog is built on each showCaptchaDialog call, and submitView and captchaImage are
    // reassigned to that dialog's views.
    private CommomDialog captchaDialog;
    private TextView submitView;
    private ImageView captchaImage;

    @InjectPresenter private ImagePresenter captchaPresenter;
    @InjectPresenter private SubmitSettingsPresenter sendSmsPresenter;
    @InjectPresenter private SaveInfoPresenter verifyPresenter;

    // Shared by the SMS request and the verify request, so each request clears it first and sends
    // none of the other's keys.
    private Map<String, Object> requestParams = new HashMap<>();
    // Never changed in this class, so every SMS request carries the same value.
    private String needCaptcha = "true";
    private String captchaText;//验证码内容
    private String safePhone;//安全手机
    private String smsCode;//短信验证码
    // Expected to be SET_SAFE_PHONE, UPDATE_SAFE_PHONE_1 or UPDATE_SAFE_PHONE_2. With null or any
    // other value, initData keeps the default layout and btn_next fills the map but sends nothing.
    private String intentFlag;
    // Passed on only to step 3 after a SET_SAFE_PHONE save.
    private String selectKey;
    @Override
    protected int getContentView() { return R.layout.activity_security_setting_step1; }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView() {

    }

    /**
     * 显示图形验证码对话框
     */
    private void showCaptchaDialog(){
        // The captcha image is requested at the end, after show(), and showImage draws it into the
        // captchaImage that onView assigns.
        captchaDialog = CommomDialog.with(mContext);
        captchaDialog.setView(R.layout.dialog_captcha_view).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {

                EditText captchaEditText = view.findViewById(R.id.et_captcha);
                captchaImage = view.findViewById(R.id.iv_captcha);
                TextView cancelView = view.findViewById(R.id.cancel);
                submitView = view.findViewById(R.id.submit);

                //点击验证码图刷新
                captchaImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        captchaPresenter.loadImage();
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
                        // The captcha text is sent untrimmed, while the SMS code in onClick is
                        // trimmed.
                        captchaText = captchaEditText.getText().toString();

                        if (TextUtils.isEmpty(captchaText)) {
                            ToastUtils.show("请先输入图形验证码");
                            return;
                        }

                        // Disabled until the request comes back, so repeated taps cannot send
                        // duplicate SMS requests. It is enabled again only by showImage or
                        // onImageError, because a failed send is expected to reload the captcha
                        // image.
                        submitView.setEnabled(false);

                        requestParams.clear();
                        requestParams.put("needCaptcha",needCaptcha);
                        requestParams.put("captcha",captchaText);
                        requestParams.put("mobileNo",safePhone);
                        // Every mode sends this same template code, including both update steps.
                        requestParams.put("templateCode","SET_SAFE_PHONE");

                        sendSmsPresenter.submitSettings(requestParams);

                    }
                });


            }
        }).show();
        captchaPresenter.loadImage();
    }

    @Override
    public void onSettingsSubmitted() {

    }

    @Override
    public void onImageError() {
        // Re-enables submit so the user can try again after the image request fails.
        submitView.setEnabled(true);
    }

    @Override
    public void showImage(byte[] data) {
        // Glide decodes the raw bytes into the dialog image. Submit is enabled only once a new
        // image is shown, so each submit follows a freshly loaded captcha.
        com.bumptech.glide.Glide.with(mContext).asDrawable().load(data).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(captchaImage);
        submitView.setEnabled(true);
    }

    // Counts down 60000 ms in 1000 ms ticks. Each tick shows whole seconds left: 42300 ms left
    // gives 42300/1000 = 42, which shows as "42s重发". onFinish gives back the enabled button and
    // the select background.
    public void createCountDownTimer(){
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_captcha.setEnabled(false);
                btn_captcha.setText(millisUntilFinished/1000 + "s重发");
                btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);

            }

            @Override
            public void onFinish() {
                btn_captcha.setEnabled(true);
                btn_captcha.setText("重新获取");
                btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
            }
        };
    }

    @Override
    public void onInfoSaved(String data) {
        if("SET_SAFE_PHONE".equals(intentFlag)){
            // Saves the new phone in the session user info so later screens read the updated
            // number.
            UserSession.getInstance().getUserInfo().setAgent_safe_phone(safePhone);
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/setting/SecSettingStep3Act",bundle);
            finish();
        }else if("UPDATE_SAFE_PHONE_1".equals(intentFlag)){//变更手机第一步
            // This instance is not finished, so it stays below the new UPDATE_SAFE_PHONE_2
            // instance.
            bundle = new Bundle();
            bundle.putString("intent_flag","UPDATE_SAFE_PHONE_2");
            goActivity("/setting/SecSettingStep1Act",bundle);
        }else if("UPDATE_SAFE_PHONE_2".equals(intentFlag)){//变更手机保存
            showError("修改成功");
            // The session is updated only after the server accepts the new number.
            UserSession.getInstance().getUserInfo().setAgent_safe_phone(safePhone);
            goActivity("/my/SettingAct");
            finish();
        }
    }

    @Override
    public void onSettingsSaved(String data) {
        // The text from the response is shown as it is.
        ToastUtils.show(data);

        captchaDialog.dismiss();

        if(countDownTimer == null){
            createCountDownTimer();
        }

        countDownTimer.start();


    }

    @Override
    protected void eventOnClick() {

        btn_captcha.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        //一键删除安全手机号
        iv_del_all.setOnClickListener(this);

        // Shows or hides the delete-all icon as the phone text changes.
        let_safe_phone.getEditText().addTextChangedListener(new PhoneTextWatcher());
    }

    @Override
    protected void initData() {
        // Relies on the inherited bundle being non-null. A missing key gives null, which matches
        // no mode.
        intentFlag = bundle.getString("intent_flag");
        selectKey = bundle.getString("select_key");
        if("UPDATE_SAFE_PHONE_1".equals(intentFlag)){//修改安全手机
            mTitle.setText("修改安全手机");
            tv_step1.setText("验证原号码");
            tv_step2.setText("设置新号码");

            // The real number is kept in safePhone, and only its masked form is displayed. The
            // click handlers skip reading the field in this mode, so requests send the unmasked
            // number.
            safePhone = UserSession.getInstance().getUserInfo().getAgent_safe_phone();
            let_safe_phone.setLabel("原安全手机");
            let_safe_phone.setEditContent(CommonUtils.maskPhone(safePhone));
            let_safe_phone.setEnableEdit(false);
            let_safe_phone.setEditTextColor(R.color.color_333333);
            iv_del_all.setVisibility(View.GONE);
        }else if("UPDATE_SAFE_PHONE_2".equals(intentFlag)){//变更手机保存
            // Marks step two active with the dot, step image and text color, and relabels the
            // field for the new number.
            mTitle.setText("修改安全手机");
            tv_step1.setText("验证原号码");
            tv_step2.setText("设置新号码");
            let_safe_phone.setLabel("新号码");
            let_safe_phone.setHintText("请输入新安全手机号码");
            let_safe_phone.setHintTextColor(getResources().getColor(R.color.color_9197A6));
            btn_next.setText("保存");
            iv_dot.setBackgroundResource(R.mipmap.step_dot);
            iv_step2.setBackgroundResource(R.mipmap.step_two);
            tv_step2.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_captcha:
                // In UPDATE_SAFE_PHONE_1 mode safePhone already holds the session number, so the
                // masked field text is not read.
                if(!"UPDATE_SAFE_PHONE_1".equals(intentFlag)){
                    safePhone = let_safe_phone.getEditContent();
                    if(TextUtils.isEmpty(safePhone)){
                        ToastUtils.show("请输入安全手机号码");
                        return;
                    }
                }

                showCaptchaDialog();
                break;

            case R.id.btn_next:

                if(!"UPDATE_SAFE_PHONE_1".equals(intentFlag)){
                    safePhone = let_safe_phone.getEditContent();
                    if(TextUtils.isEmpty(safePhone)){
                        showError("请输入安全手机号码");
                        return;
                    }
                }

                // Trimmed, so a code of only spaces counts as empty.
                smsCode = et_sms_code.getText().toString().trim();
                if(TextUtils.isEmpty(smsCode)){
                    showError("请输入短信验证码");
                    return;
                }

                requestParams.clear();
                requestParams.put("mobileNo",safePhone);
                requestParams.put("verifyCode",smsCode);
                // Maps each mode to its operateType. SET and both update steps all go through the
                // same saveInfo call.
                if("SET_SAFE_PHONE".equals(intentFlag)){
                    requestParams.put("operateType","SET");
                    verifyPresenter.saveInfo(requestParams);
                }else if("UPDATE_SAFE_PHONE_1".equals(intentFlag)){
                    requestParams.put("operateType","UPDATE_FIRST");
                    verifyPresenter.saveInfo(requestParams);
                }else if("UPDATE_SAFE_PHONE_2".equals(intentFlag)){
                    requestParams.put("operateType","UPDATE_SECOND");
                    verifyPresenter.saveInfo(requestParams);
                }

                break;

            case R.id.iv_del_all:
                // Clearing the field fires PhoneTextWatcher, which hides this icon again.
                let_safe_phone.setEditContent("");
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from updating btn_captcha after the activity is gone.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, including programmatic ones like setEditContent.
            iv_del_all.setVisibility(TextUtils.isEmpty(s.toString())?View.GONE:View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
