/*
 * Binds per-agent-type summary rows showing the total, activated and not-activated counts, and
 * makes each count open the merchant management screen through ARouter. All three click handlers
 * build the same Bundle: the agent id and name, a QUERY search type, and today's date as
 * create_start_time when todayAgent is set. They differ only in the hlfActive filter, which is
 * absent for the total, "1" for activated and "0" for not activated. The todayAgent flag is read
 * at click time, so changing it affects later clicks without a rebind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 代理商总数、已激活新增、未激活新增点击，跳转到商户管理列表
 */

public class AgentSummaryAdapter extends SuperAdapter<AgentSummaryInfo.DataBean> {


    /**
     * When true, each click adds today's date as create_start_time to the navigation Bundle.
     */
    private boolean todayAgent = false;//查询今日代理商

    public AgentSummaryAdapter(Context context, List<AgentSummaryInfo.DataBean> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    public boolean isTodayAgent() {
        return todayAgent;
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, final AgentSummaryInfo.DataBean dataBean) {

        if (dataBean == null) {
            return;
        }

        SuperTextView agentNameLabel = (SuperTextView) baseViewHolder.getView(R.id.stv_agent_name);
        SuperTextView totalAgentCount = (SuperTextView) baseViewHolder.getView(R.id.stv_agent_total);
        SuperTextView activeAgentCount = (SuperTextView) baseViewHolder.getView(R.id.stv_agent_activated);
        SuperTextView unActiveAgentCount = (SuperTextView) baseViewHolder.getView(R.id.stv_agent_unactivated);

        agentNameLabel.setLeftString(dataBean.getTypeName());
        // Each count is concatenated onto an empty string to turn it into text for the centre
        // slot.
        totalAgentCount.setCenterString("" + dataBean.getTotal());
        activeAgentCount.setCenterString("" + dataBean.getActiveNumber());
        unActiveAgentCount.setCenterString("" + dataBean.getNotActiveNumber());

        // 代理商总数跳转
        totalAgentCount.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // These keys must match what the target screen reads. The date is formatted as
                // yyyy-MM-dd from the device clock at the moment of the click.
                bundle.putBoolean("merchantManager", true);
                bundle.putString("agentNo", dataBean.getTypeId());
                bundle.putString("agentName", dataBean.getTypeName());
                if (isTodayAgent()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");

                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle).navigation();
            }
        });

        // 已激活新增跳转
        activeAgentCount.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // hlfActive "1" narrows the same query to activated entries. The rest of the
                // Bundle is identical to the total-count handler.
                bundle.putString("hlfActive","1");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("agentNo", dataBean.getTypeId());
                bundle.putString("agentName", dataBean.getTypeName());
                if (isTodayAgent()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");

                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle).navigation();
            }
        });

        // 未激活新增跳转
        unActiveAgentCount.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // hlfActive "0" narrows the same query to entries not yet activated.
                bundle.putString("hlfActive","0");
                bundle.putBoolean("merchantManager", true);
                bundle.putString("agentNo", dataBean.getTypeId());
                bundle.putString("agentName", dataBean.getTypeName());
                if (isTodayAgent()) {
                    bundle.putString("create_start_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                bundle.putString("searchType","QUERY");
                ARouter.getInstance()
                        .build("/merchantmanager/MerchantManagerAct")
                        .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .with(bundle).navigation();
            }
        });
    }

    public void setTodayAgent(boolean todayAgent) {
        this.todayAgent = todayAgent;
    }
}
