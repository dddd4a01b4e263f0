/*
 * Lets the user either change the login password, which needs the old one, or, when opened with
 * the intent flag SEEK_LOGIN_PWD, set a new one for a given mobile phone without the old one.
 * initView reads the flag and hides the old-password row in that recovery mode. The confirm button
 * runs checkInput, which fills the three password fields, and onClick then passes those fields to
 * one of the two injected presenters. The presenters answer through onLoginPwdChanged or
 * onLoginPwdReset, and both close the screen, while three checkboxes switch their matching inputs
 * between plain and masked text.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.changepwd.ChangeLoginPwdPresenter;
import com.albeza.albeza_v2.changepwd.ChangeLoginPwdView;
import com.albeza.albeza_v2.seekpwd.ResetLoginPwdPresenter;
import com.albeza.albeza_v2.seekpwd.ResetLoginPwdView;
import com.albeza.albeza_v2_sqb.R;

@PresenterBinding(presenter = {ChangeLoginPwdPresenter.class, ResetLoginPwdPresenter.class})
@Route(path = "/setting/UpdateLoginPwdAct")
public class UpdateLoginPwdAct extends BaseMvpActivity implements ChangeLoginPwdView, ResetLoginPwdView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @InjectPresenter
    ChangeLoginPwdPresenter updatePresenter;
    @InjectPresenter
    ResetLoginPwdPresenter resetPresenter;

    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;//原密码
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;//新密码
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;//确认密码
    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确认
    @BindView(R.id.cb_show_old_pwd)
    CheckBox cb_show_old_pwd;
    @BindView(R.id.cb_show_new_pwd)
    CheckBox cb_show_new_pwd;
    @BindView(R.id.cb_show_pwd_confirm)
    CheckBox cb_show_pwd_confirm;

    @BindView(R.id.layout_old_pwd)
    LinearLayout layout_old_pwd;

    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    // intentFlag sets the mode for the whole screen; mobilePhone is only read in recovery mode and
    // stays null otherwise.
    private String intentFlag, mobilePhone;

    // Reads and trims all three inputs into the fields before any check, so onClick must call this
    // first to get current values. It shows a toast for the first rule that fails and returns
    // false, checking in the order old password, new password, pattern, then match.
    private boolean checkInput() {
        oldPwd = et_old_pwd.getText().toString().trim();
        newPwd = et_new_pwd.getText().toString().trim();
        confirmPwd = et_pwd_confirm.getText().toString().trim();
        //修改密码需要验证原密码
        if (!"SEEK_LOGIN_PWD".equals(intentFlag) && TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast("旧密码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("新密码不能为空");
            return false;
        }
        // The pattern needs at least one upper-case letter, one lower-case letter, one digit and
        // one non-word character, no whitespace, and nine or more characters in all. For example,
        // Abcdefg1! passes, while Abcdef1! fails on length with only eight characters.
        if (!RegexUtil.matches(newPwd, "^(?=.*?[A-Z])(?=(.*[a-z]){1,})(?=(.*[\\d]){1,})(?=(.*[\\W]){1,})(?!.*\\s).{9,}$")){
            ToastUtils.showToast("新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位");
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void onLoginPwdChanged(String result) {
        // An empty result counts as success and shows a fixed message; any other text is shown as
        // it is. The screen closes in both cases.
        if (TextUtils.isEmpty(result)) {
            showError("修改登录密码成功");
        } else {
            showError(result);
        }
        finish();

    }

    @Override
    public void onLoginPwdReset() {
        finish();
    }

    @Override
    protected String setTitle() {
        return "修改登录密码";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_login_pwd;
    }

    @Override
    protected void initView() {
        // bundle comes from the base activity; a missing flag leaves the screen in normal change
        // mode.
        intentFlag = bundle.getString("intent_flag");
        if ("SEEK_LOGIN_PWD".equals(intentFlag)) {
            mTitle.setText("找回密码");
            mobilePhone = bundle.getString("mobilePhone");
            layout_old_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void eventOnClick() {
        cb_show_old_pwd.setOnCheckedChangeListener(this);
        cb_show_new_pwd.setOnCheckedChangeListener(this);
        cb_show_pwd_confirm.setOnCheckedChangeListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox only affects its own input: checked shows plain text, and unchecked masks
        // it again.
        switch (buttonView.getId()) {
            case R.id.cb_show_new_pwd:
                setPasswordVisible(et_new_pwd, isChecked);
                break;
            case R.id.cb_show_old_pwd:
                setPasswordVisible(et_old_pwd, isChecked);
                break;
            case R.id.cb_show_pwd_confirm:
                setPasswordVisible(et_pwd_confirm, isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Nothing is sent when validation fails, and in recovery mode the old password is
                // not sent at all.
                if (checkInput()) {
                    if ("SEEK_LOGIN_PWD".equals(intentFlag)) {
                        resetPresenter.resetLoginPwd(mobilePhone, newPwd, confirmPwd);
                    } else {
                        updatePresenter.changeLoginPwd(oldPwd, newPwd, confirmPwd);
                    }
                }
                break;
            default:
                break;
        }
    }

    // HideReturnsTransformationMethod shows the characters as typed, while
    // PasswordTransformationMethod replaces each one with a dot.
    private void setPasswordVisible(EditText editText, boolean isChecked) {
        if (isChecked) {
            //如果选中，显示密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

}
