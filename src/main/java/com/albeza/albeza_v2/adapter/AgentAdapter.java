/*
 * Binds agents to a row layout chosen by the caller, with one text per agent.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentAdapter extends SuperAdapter<AgentInfo> {
    public AgentAdapter(Context mContext, List<AgentInfo> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AgentInfo item) {
        if (item == null) {
            return;
        }
        String agentName = item.getAgentName();
        // TextUtils.isEmpty treats null and "" alike, so an agent with no name shows its agent
        // number instead.
        holder.setText(R.id.tv_agentName, TextUtils.isEmpty(agentName) ? item.getAgentNo() : agentName);
    }
}
