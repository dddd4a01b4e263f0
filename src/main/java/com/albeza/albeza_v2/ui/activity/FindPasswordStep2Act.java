/*
 * Second step of login-password recovery. It restores the first step's result from the
 * "first_result" JSON extra and shows the masked phone number. The user then picks one of the
 * returned agents and enters a new password twice. After the agent, password-strength and match
 * checks pass, the uuid, type, token from the first result, chosen agent number, phone and both
 * passwords go to the reset presenter. On success the activity closes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.seekpwd.ResetLoginPwdPresenter;
import com.albeza.albeza_v2.seekpwd.ResetLoginPwdView;
import com.albeza.albeza_v2_sqb.R;
import com.google.gson.Gson;

import java.util.List;

/**
 * 找回登录密码第二步：选择代理商，设置新密码
 */
@PresenterBinding(presenter = ResetLoginPwdPresenter.class)
@Route(path = "/config/FindPasswordStep2Act")
public class FindPasswordStep2Act extends BaseMvpActivity<ResetLoginPwdPresenter> implements ResetLoginPwdView {

    @BindView(R.id.stv_phoneType)
    SuperTextView stv_phoneType;
    @BindView(R.id.hiv_agent_type)
    HorizontalItemView hivAgentType;
    @BindView(R.id.let_new_pass)
    LabelEditText letNewPass;
    @BindView(R.id.let_new_pass2)
    LabelEditText letNewPass2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Parsed once in initData. It provides the agent list for the picker and the token for the
     * reset request.
     */
    private SeekLoginPwdFirstResultInfo firstResult;
    /**
     * Set only from the agent picker, so it is null until a choice is made, and the confirm check
     * depends on that.
     */
    private String agentNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_find_password_step2;
    }

    @Override
    protected String setTitle() {
        return "找回密码";
    }

    @Override
    protected void initView() {
        // Both password rows mask their input as dots.
        letNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        letNewPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected void initData() {
        firstResult = new Gson().fromJson(bundle.getString("first_result"), SeekLoginPwdFirstResultInfo.class);
        // The incoming phone number is displayed through CommonUtils.maskPhone, not in full.
        stv_phoneType.setRightString(CommonUtils.maskPhone(bundle.getString("mobileNo")));
    }

    /**
     * The agent row opens a single-choice list; any other view is treated as confirm and runs the
     * checks before the reset call.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.hiv_agent_type) {
            List<SeekLoginPwdFirstResultInfo.AgentListBean> agents = firstResult.getAgentList();
            String[] names = new String[agents.size()];
            for (int i = 0; i < names.length; i++) {
                // Each entry is name plus number separated by a space. For example, name "X" with
                // number "1001" shows as "X 1001".
                names[i] = agents.get(i).getAgentName() + " " + agents.get(i).getAgentNo();
            }
            new AlertDialog.Builder(mContext).setItems(names, (dialog, which) -> {
                // The list position maps straight back to the same index in agents, because names
                // was built in that order.
                agentNo = agents.get(which).getAgentNo();
                hivAgentType.setRightText(names[which]);
            }).show();
            return;
        }
        String newPwd = letNewPass.getEditContent();
        String confirmPwd = letNewPass2.getEditContent();
        if (TextUtils.isEmpty(agentNo)) {
            showError("请选择代理商");
            return;
        }
        // Requires at least one uppercase letter, one lowercase letter, one digit and one non-word
        // character, no whitespace, and nine or more characters. For example, "Abcdefg1!" (9
        // characters) passes, while "Abcdef1!" (8 characters) fails.
        if (!RegexUtil.matches(newPwd, "^(?=.*?[A-Z])(?=(.*[a-z]){1,})(?=(.*[\\d]){1,})(?=(.*[\\W]){1,})(?!.*\\s).{9,}$")) {
            showError("新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位");
            return;
        }
        // The match check runs only after the strength check, so a weak password is reported
        // before a mismatch.
        if (!newPwd.equals(confirmPwd)) {
            showError("两次输入的密码不一致");
            return;
        }
        // uuid, type and mobileNo are read back from the Bundle that the first step filled, which
        // keeps the server session the same across both steps.
        getPresenter().resetLoginPwdWithToken(bundle.getString("uuid"), bundle.getString("type"), firstResult.getToken(),
                agentNo, bundle.getString("mobileNo"), newPwd, confirmPwd);
    }

    @Override
    public void onLoginPwdReset() {
        finish();
    }
}
