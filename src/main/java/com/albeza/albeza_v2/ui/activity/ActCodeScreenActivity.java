/*
 * Filters the full code list. The screen fills its fields from the incoming bundle, lets the user
 * pick the status and the public option from paired string arrays and choose an agent from the
 * agent list. It returns every value and display name as extras. The caller hands these extras
 * back on the next open, so the last filter reappears. Reset swaps in an empty bundle and refills
 * the fields with their defaults.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

/**
 * 激活码管理-全部筛选
 */
@Route(path = "/actCode/ActCodeScreenActivity")
public class ActCodeScreenActivity extends BaseMvpActivity implements View.OnClickListener {
    private LabelEditText let_beginId, let_endId, let_merchantNo;
    private HorizontalItemView hiv_codeStatus, hiv_isAddPublic, hiv_agentName;

    /**
     * An empty value with the label 全部 is the no-filter default for status and for the public
     * option; the agent fields default to empty.
     */
    private String actCodeStatus = "", statusName = "全部", isAddPublic = "", publicName = "全部", agentNo = "", agentName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_screen;
    }

    @Override
    protected String setTitle() {
        return "激活码筛选";
    }

    @Override
    protected void initView() {
        let_beginId = findViewById(R.id.let_beginId);
        let_endId = findViewById(R.id.let_endId);
        let_merchantNo = findViewById(R.id.let_merchantNo);
        hiv_codeStatus = findViewById(R.id.hiv_codeStatus);
        hiv_isAddPublic = findViewById(R.id.hiv_isAddPublic);
        hiv_agentName = findViewById(R.id.hiv_agentName);
    }

    @Override
    protected void eventOnClick() {
        // Builds a fresh empty bundle and reruns initData, so every getString falls back to its
        // default.
        setRightTitle("重置", v -> {
            bundle = new Bundle();
            initData();
        });
        hiv_codeStatus.setOnClickListener(this);
        hiv_isAddPublic.setOnClickListener(this);
        hiv_agentName.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    // 恢复上次的筛选条件
    @Override
    protected void initData() {
        let_beginId.setEditContent(bundle.getString("beginId", ""));
        let_endId.setEditContent(bundle.getString("endId", ""));
        let_merchantNo.setEditContent(bundle.getString("merchantNo", ""));
        actCodeStatus = bundle.getString("actCodeStatus", "");
        statusName = bundle.getString("statusName", "全部");
        isAddPublic = bundle.getString("isAddPublic", "");
        publicName = bundle.getString("publicName", "全部");
        agentNo = bundle.getString("agentNo", "");
        agentName = bundle.getString("agentName", "");
        hiv_codeStatus.setRightText(statusName);
        hiv_isAddPublic.setRightText(publicName);
        hiv_agentName.setRightText(agentName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_codeStatus:
                // Request codes 100 and 101 choose which pair of fields onActivityResult updates.
                selectOption(R.array.act_code_status, R.array.act_code_status_value, 100);
                break;
            case R.id.hiv_isAddPublic:
                selectOption(R.array.act_code_public, R.array.act_code_public_value, 101);
                break;
            case R.id.hiv_agentName:
                // Overwrites the stored bundle. The current fields keep their values, but a later
                // reset no longer depends on what was passed in.
                bundle = new Bundle();
                bundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 102);
                break;
            case R.id.btn_confirm:
                // Both display names and values are returned, so that the caller can hand them
                // back and the labels can be restored without looking anything up.
                Intent data = new Intent();
                data.putExtra("beginId", let_beginId.getEditContent());
                data.putExtra("endId", let_endId.getEditContent());
                data.putExtra("actCodeStatus", actCodeStatus);
                data.putExtra("statusName", statusName);
                data.putExtra("isAddPublic", isAddPublic);
                data.putExtra("publicName", publicName);
                data.putExtra("agentNo", agentNo);
                data.putExtra("agentName", agentName);
                data.putExtra("merchantNo", let_merchantNo.getEditContent());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * The two arrays must match by index, because the chooser returns a name and a value as
     * sys_Name and sys_Value. It also replaces the stored bundle.
     */
    private void selectOption(int names, int values, int requestCode) {
        bundle = new Bundle();
        bundle.putStringArray("select_key", getResources().getStringArray(names));
        bundle.putStringArray("select_key_value", getResources().getStringArray(values));
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null data returns early; resultCode is not checked. A result without extras
        // writes null into the fields.
        if (data == null) return;
        switch (requestCode) {
            case 100:
                statusName = data.getStringExtra("sys_Name");
                actCodeStatus = data.getStringExtra("sys_Value");
                hiv_codeStatus.setRightText(statusName);
                break;
            case 101:
                publicName = data.getStringExtra("sys_Name");
                isAddPublic = data.getStringExtra("sys_Value");
                hiv_isAddPublic.setRightText(publicName);
                break;
            case 102:
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                // An agent picked here replaces both agentNo and the label shown.
                hiv_agentName.setRightText(agentName);
                break;
        }
    }
}
