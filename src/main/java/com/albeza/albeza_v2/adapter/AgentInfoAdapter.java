/*
 * Shows one line per agent: the agent name, or the agent number when the name is null or empty. A
 * null item returns early and leaves the row as it was.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentInfoAdapter extends SuperAdapter<AgentInfo> {


    public AgentInfoAdapter(Context context, List<AgentInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, AgentInfo item) {
        if (item == null) {
            return;
        }
        String agentName = item.getAgentName();
        holder.setText(R.id.tv_agentName, TextUtils.isEmpty(agentName) ? item.getAgentNo() : agentName);
    }
}
