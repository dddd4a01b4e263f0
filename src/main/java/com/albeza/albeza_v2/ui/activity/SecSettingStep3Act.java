/*
 * Takes a fund password, encrypts it and sends it with operateType SET through
 * safePasswordPresenter. On success, onSafePasswordSet sets the session's is_safe_password flag to
 * false. For select keys "1" and "2" it then opens the withdraw screen with that key, and in every
 * case it closes this screen. Back, from the toolbar or the key, returns to step 2 with select_key
 * and finishes this screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.changepwd.SaveSettingsPresenter;
import com.albeza.albeza_v2.changepwd.SaveSettingsView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全设置3
 */
@PresenterBinding(presenter = SaveSettingsPresenter.class)
@Route(path = "/setting/SecSettingStep3Act")
public class SecSettingStep3Act extends BaseMvpActivity implements SaveSettingsView, View.OnClickListener {

    @BindView( R.id.iv_dot)      ImageView iv_dot;
    @BindView( R.id.iv_step2)    ImageView iv_step2;
    @BindView( R.id.tv_step2)    TextView tv_step2;
    @BindView( R.id.let_safe_pwd)LabelEditText let_safe_pwd;
    @BindView( R.id.btn_save)   Button btn_save;

    @InjectPresenter
    private SaveSettingsPresenter safePasswordPresenter;
    /**
     * Cleared before each save, so a repeated tap rebuilds the same three keys.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    private String safePassword;//资金密码
    /**
     * Read from the bundle in initData. It is sent back to step 2 on back and to the withdraw
     * screen after a save.
     */
    private String selectKey;

    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting_step3;
    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView() {
        // Marks step two as active on open.
        iv_dot.setImageResource(R.mipmap.step_dot);
        iv_step2.setImageResource(R.mipmap.step_two);
        tv_step2.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void eventOnClick() {

        // The toolbar back view shares this listener, and onClick routes it back to step 2.
        mBack.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }


    @Override
    public void onSafePasswordSet(String data) {
        UserSession.getInstance().getUserInfo().setIs_safe_password(false);
        // Only the keys "1" and "2" lead on to the withdraw screen. Any other value, or null, just
        // finishes.
        if("1".equals(selectKey) || "2".equals(selectKey)){
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/my/WithDrawAct",bundle);
        }
        finish();
    }

    @Override
    protected void initData() {
        selectKey = bundle.getString("select_key");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                safePassword = let_safe_pwd.getEditContent();
                // Only emptiness is checked here, whatever the message says about the password
                // format.
                if(TextUtils.isEmpty(safePassword)){
                    showError("请输入6位纯数字资金密码");
                    return;
                }
                requestParams.clear();
                requestParams.put("operateType","SET");
                requestParams.put("confirmed","confirmed");
                try {
                    // Only the encrypted form goes into the request.
                    requestParams.put("newSafePassword", PasswordEncryptor.encrypt(safePassword));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("加密异常");
                }

                safePasswordPresenter.saveSettings(requestParams);
                break;
            case R.id.iv_back:
                bundle = new Bundle();
                bundle.putString("select_key", selectKey);
                goActivity("/setting/SecSettingStep2Act",bundle);
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown still runs after this navigation, so the default back handling also
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/setting/SecSettingStep2Act",bundle);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
