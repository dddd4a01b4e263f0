/*
 * Assigns codes to a chosen lower-level agent. The screen reads the selection counts and the code
 * range from its bundle, and the agent comes back from the agent list with request code 101. On
 * submit, the code sends either the whole range or the numbers stored in DeviceCacheManager's
 * selection table. A count result opens a dialog, and confirming it finishes the screen with
 * RESULT_OK.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.actcode.AgentActCodePresenter;
import com.albeza.albeza_v2.actcode.AgentActCodeView;
import com.albeza.albeza_v2.h.DeviceCacheManager;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活码下发：把未使用列表中勾选（或全选范围内）的激活码分配给下级代理商
 */
@Route(path = "/actCode/ActCodeLowerActivity")
@PresenterBinding(presenter = AgentActCodePresenter.class)
public class ActCodeLowerActivity extends BaseMvpActivity implements AgentActCodeView {
    @InjectPresenter
    AgentActCodePresenter presenter;

    private HorizontalItemView hiv_agentName;
    /**
     * Kept from the bundle so the result dialog can work out how many codes were not assigned.
     */
    private int selectedNum;
    /**
     * Null until an agent is picked; submit refuses to run while it is empty.
     */
    private String agentNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_lower;
    }

    @Override
    protected String setTitle() {
        return "激活码下发";
    }

    @Override
    protected void initView() {
        hiv_agentName = findViewById(R.id.hiv_agentName);
    }

    @Override
    protected void eventOnClick() {
        hiv_agentName.setOnClickListener(v -> {
            Bundle agentBundle = new Bundle();
            // The "k_x_f" flag and request code 101 tie this launch to the branch in
            // onActivityResult.
            agentBundle.putString("intent_flag", "k_x_f");
            goActivityForResult("/agent/ListAgentInfoAct", agentBundle, 101);
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        // getInt gives 0 when a key is missing, so the label then reads zero for either count.
        selectedNum = bundle.getInt("selectedNum");
        TextView tv_num = findViewById(R.id.tv_num);
        tv_num.setText("已选" + selectedNum + "个，可下发" + bundle.getInt("assignedNum") + "个");
    }

    // 全选时按编号范围下发（idArray 为 null），否则下发未使用列表勾选的编号
    private void submit() {
        if (TextUtils.isEmpty(agentNo)) {
            showError("请选择接收代理商");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", "1");
        params.put("beginId", bundle.getString("beginId"));
        params.put("endId", bundle.getString("endId"));
        params.put("isAddPublic", bundle.getString("isAddPublic"));
        // When isCheckAll is set, idArray is null and the request relies on the begin and end ids
        // alone. Otherwise, the keys of the cached selection table are used. They come from a
        // HashMap, so their order is not fixed.
        params.put("idArray", bundle.getBoolean("isCheckAll") ? null
                : DeviceCacheManager.getInstance(mContext, "").querySns(0, "").keySet().toArray());
        presenter.submitAgentActCode(agentNo, params);
    }

    @Override
    public void showSuccCount(int count) {
        // The format gets the success count and the remainder. For example, 10 selected and 7
        // assigned gives 7 and 3. A count above selectedNum gives a negative second number.
        String tip = String.format(getString(R.string.act_code_result_tip), count, selectedNum - count);
        CommomDialog.with(mContext)
                .setTitle("温馨提示")
                .setContentTextColor(R.color.color_9197A6)
                .setMessage(tip)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The result carries an empty intent; what matters is RESULT_OK together
                        // with finishing.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null data is rejected; resultCode is not checked. A missing agentName falls back
        // to showing the agent number.
        if (requestCode == 101 && data != null) {
            agentNo = data.getStringExtra("agentNo");
            String agentName = data.getStringExtra("agentName");
            hiv_agentName.setRightText(TextUtils.isEmpty(agentName) ? agentNo : agentName);
        }
    }
}
