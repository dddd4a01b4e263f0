/*
 * Shows each team entry's name in a list row by writing getTeam_entry_name into tv_agentName. A
 * null entry skips binding and leaves the row's views as they were.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TeamEntryAdapter extends SuperAdapter<AgentTeamsInfo.TeamEntryBean> {

    public TeamEntryAdapter(Context context, List<AgentTeamsInfo.TeamEntryBean> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, AgentTeamsInfo.TeamEntryBean item) {

        if(item == null){
            return;
        }

        baseViewHolder.setText(R.id.tv_agentName,item.getTeam_entry_name());
    }
}
