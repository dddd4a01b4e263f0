/*
 * Lists terminal application records with apply time, merchant name, merchant number, device name
 * and a handling status. A handle button is shown only when the record needs an action. Its click
 * opens the handling screen through ARouter and passes the record's ids and status as string
 * extras.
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

public class ApplyforInfoListRAdapter extends SuperAdapter<TerminalApplyRecordInfo.DataBean.ListBean> {
    public ApplyforInfoListRAdapter(Context context, List<TerminalApplyRecordInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final TerminalApplyRecordInfo.DataBean.ListBean item) {
        if (item == null) return;
        SuperTextView lrv_applyTime = (SuperTextView) holder.findViewById(R.id.lrv_applyTime);
        SuperTextView lrv_agentName = (SuperTextView) holder.findViewById(R.id.lrv_agentName);
        SuperTextView lrv_agentNo = (SuperTextView) holder.findViewById(R.id.lrv_agentNo);
        SuperTextView lrv_deviceName = (SuperTextView) holder.findViewById(R.id.lrv_deviceName);
        SuperTextView tv_handleState = (SuperTextView) holder.findViewById(R.id.tv_handleState);
        lrv_applyTime.setRightString(item.getCreate_time());
        lrv_agentName.setRightString(item.getMerchant_name());
        lrv_agentNo.setRightString(item.getMerchant_no());
        lrv_deviceName.setRightString(item.getBp_name());
        SuperTextView btn_handle = (SuperTextView) holder.findViewById(R.id.btn_handle);
        // Status 0 reads as awaiting the direct superior, 2 as awaiting the first level, and 1 as
        // handled.
        final int status = item.getStatus();
        final String needOperation = item.getNeed_operation();
        if (status == 0) {//待直属处理
            tv_handleState.setRightString("待直属处理");
        } else if (status == 2) {
            tv_handleState.setRightString("待一级处理");//待一级处理
        } else if (status == 1) {
            tv_handleState.setRightString("已处理");//已处理
        }
        // A null need_operation hides the button; only "Y" shows the handle button.
        if ("Y".equals(needOperation)) {
            btn_handle.setVisibility(View.VISIBLE);
        } else {
            btn_handle.setVisibility(View.GONE);
        }
        // Copied into a final local so the click listener below can capture this row's values.
        final int id = item.getId();
        btn_handle.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Every extra is a string; the numeric id and status are converted, so 42 arrives
                // as "42".
                Bundle bundle = new Bundle();
                bundle.putString("record_id", String.valueOf(id));
                bundle.putString("needOperation", needOperation);
                bundle.putString("agent_no_parent", item.getAgent_no_parent());
                bundle.putString("agentNoOne", item.getAgent_no_one());
                bundle.putString("merchantNo", item.getMerchant_no());
                bundle.putString("status", String.valueOf(status));
                // Opens the handling screen with a left-slide transition and the bundle built
                // above.
                ARouter.getInstance().build("/config/HandleApplyForActivity")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle).navigation();
            }
        });
    }
}
