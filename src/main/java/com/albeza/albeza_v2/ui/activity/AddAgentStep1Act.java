/*
 * Collects a new agent's basic details and passes them to the second step. The region comes from a
 * three-level city picker whose result is stored in three fields. The other values are read from
 * the input rows only when confirm is tapped. Confirm checks the values in a fixed order, shows
 * the first failing message and stops there. On success, every value goes into an Add_AgentInfo,
 * which is sent to the step-two route as a serializable Bundle extra under "agentInfo".
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2_sqb.R;

/**
 * 新增代理商第一步：基本信息
 */
@Route(path = "/agent/AddAgentStep1Act")
public class AddAgentStep1Act extends BaseMvpActivity {

    @BindView(R.id.let_agent_name)
    LabelEditText let_agent_name;
    @BindView(R.id.let_email)
    LabelEditText let_email;
    @BindView(R.id.let_address)
    LabelEditText let_address;
    @BindView(R.id.let_phone)
    LabelEditText let_phone;
    @BindView(R.id.let_sale_name)
    LabelEditText let_sale_name;
    @BindView(R.id.stv_agent_address)
    SuperTextView stv_agent_address;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Only the picker callback sets these three fields. They stay null until a region is chosen,
     * which is what the region check on confirm relies on.
     */
    private String agentProvince;
    private String agentCity;
    private String agentArea;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step1;
    }

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void eventOnClick() {
        // 所在地区
        stv_agent_address.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(AddAgentStep1Act.this);
                PickerUtils.showThreeLevelCityPicker(mContext, new PickerUtils.OnAddressSelectListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String county) {
                        agentProvince = province;
                        agentCity = city;
                        agentArea = county;
                        // With no county, only two levels are shown: province "A" and city "B"
                        // display as "A-B", and adding county "C" gives "A-B-C".
                        stv_agent_address.setRightString(TextUtils.isEmpty(county) ? String.format("%s-%s", province, city) : String.format("%s-%s-%s", province, city, county));
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Each failed check returns immediately, so the user sees only the first problem: name, then
     * phone, then email, then region, then detailed address.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        String agentName = let_agent_name.getEditContent();
        String phone = let_phone.getEditContent();
        String email = let_email.getEditContent();
        if (TextUtils.isEmpty(agentName)) {
            showError("请输入代理商名称");
            return;
        }
        // The pattern asks for a leading 1 followed by at least ten more digits, so an empty or
        // short number fails here.
        if (!RegexUtil.isMatch(phone, "^[1][0-9]+\\d{9}")) {
            showError("请输入正确手机号");
            return;
        }
        // Email is optional: an empty value skips the format check and is stored as it is.
        if (!TextUtils.isEmpty(email) && !RegexUtil.isMatch(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            showError("请输入正确邮箱");
            return;
        }
        // Only the city is checked, because a county can legitimately be empty.
        if (TextUtils.isEmpty(agentCity)) {
            showError("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(let_address.getEditContent())) {
            showError("请输入详细地址");
            return;
        }

        Add_AgentInfo agentInfo = new Add_AgentInfo();
        agentInfo.setAgentName(agentName);
        agentInfo.setMobilephone(phone);
        agentInfo.setEmail(email);
        // The sale name is not validated and is copied even when empty.
        agentInfo.setSaleName(let_sale_name.getEditContent());
        agentInfo.setAgentProvince(agentProvince);
        agentInfo.setAgentCity(agentCity);
        agentInfo.setAgentArea(agentArea);
        agentInfo.setAddress(let_address.getEditContent());

        Bundle bundle = new Bundle();
        bundle.putSerializable("agentInfo", agentInfo);
        goActivity("/agent/AddAgentStep2Act", bundle);
    }
}
