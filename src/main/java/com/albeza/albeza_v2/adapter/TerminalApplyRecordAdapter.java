package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import c.a.a.a.e.a_2;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class TerminalApplyRecordAdapter extends q_2<TerminalApplyRecordInfo.DataBean.ListBean> {

    public TerminalApplyRecordAdapter(Context context, List<TerminalApplyRecordInfo.DataBean.ListBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void d(r holder, int viewType, int layoutPosition, final TerminalApplyRecordInfo.DataBean.ListBean item) {
        if (item == null) return;
        // 申请时间
        SuperTextView lrv_applyTime = (SuperTextView) holder.A(R.id.lrv_applyTime);
        SuperTextView lrv_agentName = (SuperTextView) holder.A(R.id.lrv_agentName);
        SuperTextView lrv_agentNo = (SuperTextView) holder.A(R.id.lrv_agentNo);
        SuperTextView lrv_deviceName = (SuperTextView) holder.A(R.id.lrv_deviceName);
        SuperTextView lrv_status = (SuperTextView) holder.A(R.id.tv_handleState);
        lrv_applyTime.Y0(item.getCreate_time());
        lrv_agentName.Y0(item.getMerchant_name());
        lrv_agentNo.Y0(item.getMerchant_no());
        lrv_deviceName.Y0(item.getBp_name());
        SuperTextView btn_handle = (SuperTextView) holder.A(R.id.btn_handle);

        // 申请处理
        final int status = item.getStatus();
        final String needOperation = item.getNeed_operation();
        // Status 0 means waiting for the direct agent, 2 means waiting for the first-level agent,
        // and 1 means done. Any other value leaves the previous text, which on a reused view may
        // be another row's.
        if (status == 0) {
            lrv_status.Y0("待直属处理");
        } else if (status == 2) {
            lrv_status.Y0("待一级处理");
        } else if (status == 1) {
            lrv_status.Y0("已处理");
        }
        // needOperation must be non-null or this throws. Only "Y" shows the handle button.
        if (needOperation.equals("Y")) { // 等于Y时才会有处理的标签
            btn_handle.setVisibility(View.VISIBLE);
        } else {
            btn_handle.setVisibility(View.GONE);
        }
        // id and status are copied into finals so the click handler sends this row's values even
        // after the holder is rebound.
        final int id = item.getId();
        btn_handle.O0(new SuperTextView.a0() {
            @Override
            public void a(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putString("record_id", String.valueOf(id));
                bundle.putString("needOperation", needOperation);
                bundle.putString("agent_no_parent", item.getAgent_no_parent());
                bundle.putString("agentNoOne", item.getAgent_no_one());
                bundle.putString("merchantNo", item.getMerchant_no());
                bundle.putString("status", String.valueOf(status));
                // Every value is sent as a String, including id and status, so the receiving
                // screen must read them as strings.
                a_2.i().c("/config/HandleApplyForActivity").withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out).with(bundle).navigation();
            }
        });

    }

}
