/*
 * Fetches the teams for the session's agent number through AgentTeamsPresenter and lists them;
 * showAgentTeams is the view callback that fills the list. A tap returns the team's id as a
 * string, its name and, when it has any entries, its entry list as a serializable extra. The
 * caller can then pass that list on to AgentSubTeamsAct. The title can be replaced through the
 * base class's bundle.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AgentTeamsAdapter;
import com.albeza.albeza_v2.agent.AgentTeamsPresenter;
import com.albeza.albeza_v2.agent.AgentTeamsView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.List;

/**
 * 代理商组织
 */
@PresenterBinding(presenter = {AgentTeamsPresenter.class})
@Route(path = "/agent/AgentTeamsAct")
public class AgentTeamsAct extends BaseMvpActivity<AgentTeamsPresenter> implements AgentTeamsView{

    @BindView(R.id.lv_content)
    ListView lv_content;
    // Starts with no data, and showAgentTeams fills it.
    private AgentTeamsAdapter adapter; //代理商团队列表适配器
    private String title="";
    // Set from the tapped row just before the result is returned.
    private String teamId="";
    private String teamName="";

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_teams;
    }

    @Override
    protected String setTitle() {
        return "商户组织";
    }

    @Override
    protected void eventOnClick() {

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long m) {
                AgentTeamsInfo bean = (AgentTeamsInfo) adapterView.getAdapter().getItem(position);
                // The id is turned into a string, so callers must read team_id as a string extra.
                teamId = String.valueOf(bean.getTeam_id());
                teamName = bean.getTeam_name();
                List<AgentTeamsInfo.TeamEntryBean> teamEntryBeans = bean.getTeam_entry();
                Intent data = new Intent();
                data.putExtra("team_id", teamId);
                data.putExtra("team_name", teamName);
                // The list is only attached when it has items, so a missing team_entry_list means
                // the team has no entries.
                if (null != teamEntryBeans && !teamEntryBeans.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The cast relies on the list's concrete type being serializable.
                    bundle.putSerializable("team_entry_list", (Serializable)teamEntryBeans);
                    data.putExtras(bundle);
                }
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

        String agentNode = UserSession.getInstance().getAgentNo();
        // The load starts before the adapter exists, so showAgentTeams must arrive after initView
        // returns or adapter would still be null.
        getPresenter().loadAgentTeams(agentNode);
        // Created with no data so the list is empty until the presenter answers.
        adapter = new AgentTeamsAdapter(mContext,null, R.layout.item_agentinfo);
        lv_content.setAdapter(adapter);

        if (null != bundle) {
            title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

    }

    /**
     * 获取代理商团队列表成功
     */
    @Override
    public void showAgentTeams(List<AgentTeamsInfo> dataList) {
        // An empty result keeps whatever the list already shows.
        if (dataList.isEmpty()) {
            return;
        }
        adapter.setData(dataList);
        // Setting the adapter again makes the ListView rebuild its rows from the new data.
        lv_content.setAdapter(adapter);
    }

}
