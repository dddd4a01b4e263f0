/*
 * Shows each team entry's name in a list row and does nothing else.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentSubTeamsInfoAdapter extends SuperAdapter<AgentTeamsInfo.TeamEntryBean> {
    public AgentSubTeamsInfoAdapter(Context context, List<AgentTeamsInfo.TeamEntryBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AgentTeamsInfo.TeamEntryBean i) {
        // Null items are skipped, leaving the reused row's earlier text in place.
        if (i == null) return;
        holder.setText(R.id.tv_agentName, i.getTeam_entry_name());
    }
}
