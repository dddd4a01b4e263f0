/*
 * Shows one application record read entirely from the launching intent's extras. When the caller
 * allows it, it also offers a button that opens the handling screen for that record. initView
 * binds the views, copies each extra into a label or input, and keeps the record id, the agent and
 * merchant numbers and the status in fields. eventOnClick then uses the needOperation flag to show
 * or hide the button, and onClick forwards the kept fields in a new bundle. No presenter or
 * network work is done here.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_sqb.R;

@Route(path = "/config/ApplyforDetailedInfoActivity")
public class ApplyforDetailedInfoActivity extends BaseMvpActivity<BasePresenter> implements View.OnClickListener {
    private LeftRightText applyTimeText;
    private LeftRightText agentNameText;
    private LeftRightText agentNoText;
    private LeftRightText deviceNameText;
    private LeftRightText agentText;
    private LeftRightText agentNumberText;
    private LeftRightText agentOneText;
    private LeftRightText consigneePhoneText;
    private EditText consigneeAddressInput;
    private LeftRightText handleStateText;
    private LeftRightText handleTimeText;
    private EditText handleRemarksInput;
    private Button btnImmediate;
    private LeftRightText agentOneNoText;
    private LeftRightText handleSnNoText;
    private LeftRightText handleForceText;
    /**
     * Kept beyond initView because onClick forwards these values; none is null, since each comes
     * from getString with an empty-string default.
     */
    private String mRecordId;
    private String mAgentNoParent;
    private String mAgentNoOne;
    private String mMerchantNo;
    /**
     * Only the exact value "Y" reveals the handling button; any other value, including the empty
     * default, hides it.
     */
    private String NeedOperation;
    private String status;

    @Override
    protected int getContentView() {
        return R.layout.activity_applyfor_detailed_info;
    }

    @Override
    protected void initView() {
        btnImmediate = getViewById(R.id.btn_immediate);
        applyTimeText = getViewById(R.id.lrv_applyTime);
        agentNameText = getViewById(R.id.lrv_agentName);
        agentNoText = getViewById(R.id.lrv_agentNo);
        deviceNameText = getViewById(R.id.lrv_deviceName);
        agentText = getViewById(R.id.lrv_agent);
        agentNumberText = getViewById(R.id.lrv_agentNumber);
        agentOneText = getViewById(R.id.lrv_agentOne);
        agentOneNoText = getViewById(R.id.lrv_agentOneNO);
        handleSnNoText = getViewById(R.id.lrv_handleSNNo);
        handleForceText = getViewById(R.id.lrv_handleForce);
        consigneePhoneText = getViewById(R.id.lrv_consigneePhone);
        consigneeAddressInput = getViewById(R.id.lrv_consigneeAddress);
        handleStateText = getViewById(R.id.lrv_handleState);
        handleTimeText = getViewById(R.id.lrv_handleTime);
        handleRemarksInput = getViewById(R.id.lrv_handleRemarks);

        // Every displayed value comes from these extras. A key that is missing or holds null falls
        // back to the second argument of getString, so its view shows that default.
        Bundle b = this.getIntent().getExtras();
        mRecordId = b.getString("record_id", "");
        NeedOperation = b.getString("needOperation", "");
        String createTime = b.getString("createTime", "");
        String merchantName = b.getString("merchantName", "");
        String bpName = b.getString("bpName", "");
        String agentNameParent = b.getString("agentNameParent", "");
        String agentNameOne = b.getString("agentNameOne", "");
        String mobilephone = b.getString("mobilephone", "");
        String address = b.getString("address", "");
        status = b.getString("status", "");
        String updateTime = b.getString("updateTime", "");
        String remark = b.getString("remark", "");
        mAgentNoParent = b.getString("agentNoParent", "");
        mAgentNoOne = b.getString("agentNoOne", "");
        mMerchantNo = b.getString("merchantNo", "");
        String isForce = b.getString("isForce", "");
        // Unlike the other extras, a missing SN falls back to non-empty placeholder text, so that
        // row never shows blank.
        String snNos = b.getString("sn", "无");
        agentOneNoText.setRightText(mAgentNoOne);
        agentNumberText.setRightText(mAgentNoParent);
        handleSnNoText.setRightText(snNos);
        handleForceText.setRightText(isForce);

        applyTimeText.setRightText(createTime);
        agentNameText.setRightText(merchantName);
        agentNoText.setRightText(mMerchantNo);
        deviceNameText.setRightText(bpName);

        agentText.setRightText(agentNameParent);
        agentOneText.setRightText(agentNameOne);
        consigneePhoneText.setRightText(mobilephone);
        // Address and remarks go into EditText views rather than LeftRightText labels; nothing in
        // this activity reads them back.
        consigneeAddressInput.setText(address);
        handleStateText.setRightText(status);
        handleTimeText.setRightText(updateTime);
        handleRemarksInput.setText(remark);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "申请详情";
    }

    @Override
    protected void eventOnClick() {

        // Relies on initView having already read needOperation, because equals is called on that
        // field; only "Y" makes the button visible.
        if (NeedOperation.equals("Y")) {
            btnImmediate.setVisibility(View.VISIBLE);
        } else {
            btnImmediate.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden, but a GONE view gets no taps,
        // so onClick fires only while it is shown.
        btnImmediate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_immediate) {
            Bundle bundle = new Bundle();
            bundle.putString("record_id", mRecordId);
            // The parent agent number is forwarded under agent_no_parent, not the agentNoParent
            // key it arrived under, so the handling screen must read this name.
            bundle.putString("agent_no_parent", mAgentNoParent);
            bundle.putString("agentNoOne", mAgentNoOne);
            bundle.putString("merchantNo", mMerchantNo);
            bundle.putString("status", status);
            goActivity("/config/HandleApplyForActivity", bundle);
        }
    }


}
