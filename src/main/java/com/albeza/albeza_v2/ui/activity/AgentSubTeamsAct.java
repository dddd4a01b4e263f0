/*
 * Lists the team entries passed in under "team_entry_list" and returns the tapped entry's id, as a
 * string, and its name as the result. AgentTeamsAct only passes that list when it is non-empty.
 * The title can be replaced through the base class's bundle.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.TeamEntryAdapter;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 所属子组织信息
 */
@Route(path = "/agent/AgentSubTeamsAct")
public class AgentSubTeamsAct extends BaseMvpActivity {

    @BindView(R.id.lv_content)
    ListView lv_content;
    /**
     * Filled once in initView from the intent list; it is never reloaded.
     */
    private TeamEntryAdapter teamsAdapter; //子组织列表适配器
    /**
     * Replaces the default title only when the bundle holds a non-empty value.
     */
    private String title="";

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_teams;
    }

    @Override
    protected String setTitle() {
        return "所属子组织";
    }

    @Override
    protected void eventOnClick() {

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long m) {
                // Items come from the adapter, so each one is a TeamEntryBean from the intent
                // list.
                AgentTeamsInfo.TeamEntryBean bean = (AgentTeamsInfo.TeamEntryBean) adapterView.getAdapter().getItem(position);
                // String.valueOf turns the numeric id into text, so callers read team_entry_id as
                // a string extra.
                String selTeamId = String.valueOf(bean.getTeam_entry_id());
                String selTeamName = bean.getTeam_entry_name();
                Intent data = new Intent();
                data.putExtra("team_entry_id", selTeamId);
                data.putExtra("team_entry_name", selTeamName);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Null when the caller did not put the list, which is the case when AgentTeamsAct found no
        // entries.
        List<AgentTeamsInfo.TeamEntryBean> teamEntryBeans = (List<AgentTeamsInfo.TeamEntryBean>)getIntent().getSerializableExtra("team_entry_list");
        teamsAdapter = new TeamEntryAdapter(mContext,teamEntryBeans, R.layout.item_agentinfo);
        lv_content.setAdapter(teamsAdapter);

        // bundle is a field inherited from BaseMvpActivity.
        if (null != bundle) {
            title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

    }

}
