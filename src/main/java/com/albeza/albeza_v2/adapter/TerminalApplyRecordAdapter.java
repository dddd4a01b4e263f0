/*
 * Adapter for terminal application records. Each row shows the time, merchant, device and handling
 * status. A handle button appears only when the record asks for action, and opens the handling
 * screen through ARouter with the record's details in a bundle.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TerminalApplyRecordAdapter extends SuperAdapter<TerminalApplyRecordInfo.DataBean.ListBean> {

    public TerminalApplyRecordAdapter(Context context, List<TerminalApplyRecordInfo.DataBean.ListBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final TerminalApplyRecordInfo.DataBean.ListBean item) {
        // Null rows are left unbound.
        if (item == null) return;
        // 申请时间
        SuperTextView lrv_applyTime = (SuperTextView) holder.getView(R.id.lrv_applyTime);
        SuperTextView lrv_agentName = (SuperTextView) holder.getView(R.id.lrv_agentName);
        SuperTextView lrv_agentNo = (SuperTextView) holder.getView(R.id.lrv_agentNo);
        SuperTextView lrv_deviceName = (SuperTextView) holder.getView(R.id.lrv_deviceName);
        SuperTextView lrv_status = (SuperTextView) holder.getView(R.id.tv_handleState);
        lrv_applyTime.setRightString(item.getCreate_time());
        lrv_agentName.setRightString(item.getMerchant_name());
        lrv_agentNo.setRightString(item.getMerchant_no());
        lrv_deviceName.setRightString(item.getBp_name());
        SuperTextView btn_handle = (SuperTextView) holder.getView(R.id.btn_handle);

        // 申请处理
        final int status = item.getStatus();
        final String needOperation = item.getNeed_operation();
        // Status 0 means waiting for the direct agent, 2 waiting for the first-level agent, and 1
        // handled; other codes set no status text.
        if (status == 0) {
            lrv_status.setRightString("待直属处理");
        } else if (status == 2) {
            lrv_status.setRightString("待一级处理");
        } else if (status == 1) {
            lrv_status.setRightString("已处理");
        }
        // A null needOperation hides the button. Only "Y" shows the handle button.
        if ("Y".equals(needOperation)) { // 等于Y时才会有处理的标签
            btn_handle.setVisibility(View.VISIBLE);
        } else {
            btn_handle.setVisibility(View.GONE);
        }
        // The id and status are copied into finals here so the click handler sends this bind's
        // values.
        final int id = item.getId();
        btn_handle.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // The numeric id and status are sent as strings, and needOperation is passed
                // through as it is.
                bundle.putString("record_id", String.valueOf(id));
                bundle.putString("needOperation", needOperation);
                bundle.putString("agent_no_parent", item.getAgent_no_parent());
                bundle.putString("agentNoOne", item.getAgent_no_one());
                bundle.putString("merchantNo", item.getMerchant_no());
                bundle.putString("status", String.valueOf(status));
                // Opens the handling screen with a left-slide transition.
                ARouter.getInstance().build("/config/HandleApplyForActivity").withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out).with(bundle).navigation();
            }
        });

    }

}
