package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class AgentAdapter extends q_2<AgentInfo> {
    public AgentAdapter(Context mContext, List<AgentInfo> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void d(r holder, int viewType, final int layoutPosition, final AgentInfo item) {
        if (item == null) {
            return;
        }
        String agentName = item.getAgentName();
        // Falls back to the agent number when the name is null or empty.
        holder.e(R.id.tv_agentName, TextUtils.isEmpty(agentName) ? item.getAgentNo() : agentName);
    }
}
