/*
 * Shows each team's name in a list row, skipping null items.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentTeamsInfoAdapter extends SuperAdapter<AgentTeamsInfo> {
    public AgentTeamsInfoAdapter(Context context, List<AgentTeamsInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AgentTeamsInfo i) {
        if (i == null) return;
        holder.setText(R.id.tv_agentName, i.getTeam_name());
    }
}
