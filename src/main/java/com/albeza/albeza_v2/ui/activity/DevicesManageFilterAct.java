/*
 * Lets the user build the all-devices filter and returns it to the caller. initData restores each
 * field and row from the incoming bundle. The state, sub-type and agent rows open pickers whose
 * results arrive under 100, 101 and 102, while the text fields are read only on confirm. Confirm
 * sends every value back with RESULT_OK under the keys restoreFilters reads, so passing the
 * returned extras in again reproduces the form.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.device.ActSubTypesPresenter;
import com.albeza.albeza_v2.device.ActSubTypesView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 机具管理 -全部筛选
 */
@Route(path = "/devicesManage/DevicesManageFilterAct")
@PresenterBinding(presenter = ActSubTypesPresenter.class)
public class DevicesManageFilterAct extends BaseMvpActivity implements ActSubTypesView, View.OnClickListener {
    @BindView(R.id.let_sn_min)
    LabelEditText let_sn_min;
    @BindView(R.id.let_sn_max)
    LabelEditText let_sn_max;
    @BindView(R.id.hiv_device_state)
    HorizontalItemView hiv_device_state;
    @BindView(R.id.let_terminalId)
    LabelEditText let_terminalId;
    @BindView(R.id.hiv_hlf_subtypes)
    HorizontalItemView hiv_hlf_subtypes;
    @BindView(R.id.let_merName)
    LabelEditText let_merName;
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Defaults that resetFilters also restores. restoreFilters overwrites all of them from the
     * bundle, and Bundle.getString yields null for a missing key. On a first open with an empty
     * bundle, the state, sub-type and agent values therefore stay null in the result unless the
     * user picks them.
     */
    private String snMin="",snMax="",terminalId="",openStatus="",openStatusName="全部",activityTypeName="全部",activityTypeNo="",agentNo="",agentName="",merchantNo="";
    @InjectPresenter
    private ActSubTypesPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage_filter;
    }

    @Override
    protected String setTitle() {
        return "机具管理";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        restoreFilters();
    }

    @Override
    protected void eventOnClick() {
        // Reset clears the form in place and returns nothing to the caller. The caller's saved
        // filter changes only on confirm.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
        hiv_device_state.setOnClickListener(this);
        hiv_hlf_subtypes.setOnClickListener(this);
        hiv_agentName.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    // 重置筛选
    public void resetFilters(){
        let_sn_min.setEditContent("");
        let_sn_max.setEditContent("");
        hiv_device_state.setRightText("全部");
        let_terminalId.setEditContent("");
        hiv_hlf_subtypes.setRightText("全部");
        let_merName.setEditContent("");
        // The agent row is cleared to empty text, while the state and sub-type rows show the all
        // label, matching the field defaults.
        hiv_agentName.setRightText("");

        snMin = "";
        snMax = "";
        openStatus = "";
        openStatusName = "全部";
        terminalId = "";
        activityTypeName = "全部";
        activityTypeNo = "";
        merchantNo = "";
        agentNo = "";
        agentName = "";
    }

    // 恢复筛选记录
    public void restoreFilters(){
        // Reads from the inherited bundle, which DevicesManageAct fills from its saved filter;
        // that filter is empty on the first open.
        snMin = bundle.getString("sn_min");
        let_sn_min.setEditContent(snMin);
        snMax = bundle.getString("sn_max");
        let_sn_max.setEditContent(snMax);
        openStatus = bundle.getString("open_status");
        openStatusName = bundle.getString("open_status_name");
        // Picker rows change only when a saved name exists, so with an empty bundle they keep
        // their layout text while the fields hold null.
        if (!TextUtils.isEmpty(openStatusName)) {
            hiv_device_state.setRightText(openStatusName);
        }
        terminalId = bundle.getString("terminal_id");
        let_terminalId.setEditContent(terminalId);
        activityTypeName = bundle.getString("activity_type_name");
        if (!TextUtils.isEmpty(activityTypeName)) {
            hiv_hlf_subtypes.setRightText(activityTypeName);
        }
        activityTypeNo = bundle.getString("activity_type_no");

        // The merchant text field is restored from mername_no, the same key that confirm writes
        // its content to.
        merchantNo = bundle.getString("mername_no");
        let_merName.setEditContent(merchantNo);
        agentNo = bundle.getString("agentname_no");
        agentName = bundle.getString("agentName");
        if (!TextUtils.isEmpty(agentName)) {
            hiv_agentName.setRightText(agentName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hiv_device_state:// 选择机具状态
                bundle = new Bundle();
                // Names and values come from two parallel string arrays. The picker's sys_Name and
                // sys_Value come back under request 100.
                String[] stateNames = getResources().getStringArray(R.array.device_state);
                String[] stateValues = getResources().getStringArray(R.array.device_state_value);
                bundle.putStringArray("select_key", stateNames);      // 需要展示的数据
                bundle.putStringArray("select_key_value", stateValues);// 需要返回的value
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                break;
            case R.id.hiv_hlf_subtypes:// 选择欢乐返类型
                // Opens no picker itself. The presenter's result reaches showSubTypes, which opens
                // the selector under request 101.
                presenter.loadSubTypes("","");
                break;
            case R.id.hiv_agentName:// 选择归属代理商
                bundle = new Bundle();
                bundle.putBoolean("all",false);
                goActivityForResult("/agent/ListAgentInfoAct", bundle,102);
                break;
            case R.id.btn_confirm:// 确定
                // The text fields are read only here, so typed values are lost if the screen is
                // left without confirming.
                snMin = let_sn_min.getEditContent();
                snMax = let_sn_max.getEditContent();
                terminalId = let_terminalId.getEditContent();
                merchantNo = let_merName.getEditContent();
                // 返回筛选条件
                Intent data = new Intent();
                data.putExtra("sn_min", snMin);
                data.putExtra("sn_max", snMax);
                data.putExtra("open_status", openStatus);
                data.putExtra("open_status_name", openStatusName);
                data.putExtra("terminal_id", terminalId);
                data.putExtra("activity_type_name", activityTypeName);
                data.putExtra("activity_type_no", activityTypeNo);
                data.putExtra("agentname_no", agentNo);
                data.putExtra("agentName", agentName);
                data.putExtra("mername_no", merchantNo);
                // RESULT_OK is set, but DevicesManageAct's handler checks only that data is
                // non-null.
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // There is no super call and no result-code check, so any result carrying an Intent is
        // applied. A result without data leaves the row unchanged.
        if (data == null) return;
        switch (requestCode){
            case 100:// 选择机具状态
                openStatusName = data.getStringExtra("sys_Name");
                openStatus = data.getStringExtra("sys_Value");
                hiv_device_state.setRightText(openStatusName);
                break;
            case 101:// 选择欢乐返类型
                activityTypeName = data.getStringExtra("sys_Name");
                activityTypeNo = data.getStringExtra("sys_Value");
                hiv_hlf_subtypes.setRightText(activityTypeName);
                break;
            case 102:// 选择归属代理商
                // Agent number and name are stored together, so both describe the same choice on
                // confirm.
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
        }
    }

    @Override
    public void showSubTypes(List<ActSubTypesInfo.DataBean> list) {
        // A null or empty list opens no picker, leaving the sub-type row as it was.
        if(list!=null && !list.isEmpty()){
            String[] subTypeNames = new String[list.size()];
            String[] subTypeValues = new String[list.size()];
            for(int i=0;i<list.size();i++){
                subTypeNames[i] = list.get(i).getActivity_type_name();
                subTypeValues[i] = list.get(i).getActivity_type_no();
            }
            // Replaces the inherited bundle, which restoreFilters has already consumed. Entry i of
            // each array describes list item i.
            bundle = new Bundle();
            bundle.putStringArray("select_key", subTypeNames);
            bundle.putStringArray("select_key_value", subTypeValues);
            goActivityForResult("/home/path/CommonSelectViewActivity",bundle,101);
        }
    }
}
