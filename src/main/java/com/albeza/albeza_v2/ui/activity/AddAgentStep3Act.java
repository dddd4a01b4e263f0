/*
 * Third step of the add-agent flow: it loads the business products for the logged-in user, lets
 * the user tick them in a list, and passes the ticked products, together with the Add_AgentInfo
 * from step two, to the fourth step. Ticks live in the adapter's selected map, keyed by product
 * id. onItemClick edits that map using the group rules, and onClick turns it back into AgentBpInfo
 * objects by matching ids against bpList. The adapter is created in initView, and showAgentBps and
 * both click handlers depend on it.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.BpSelectAdapter;
import com.albeza.albeza_v2.agent.AgentBpPresenter;
import com.albeza.albeza_v2.agent.AgentBpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@PresenterBinding(presenter = {AgentBpPresenter.class})
@Route(path = "/agent/AddAgentStep3Act")
public class AddAgentStep3Act extends BaseMvpActivity<AgentBpPresenter> implements AgentBpView, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_add_agent)
    ListView lv_add_agent;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    // Replaced by a fresh list on each showAgentBps; both click handlers search it by product id.
    private List<AgentBpInfo> bpList;
    private BpSelectAdapter adapter;
    private Add_AgentInfo agentInfo;
    // Rebuilt on every confirm tap and sent to step four.
    private List<AgentBpInfo> selectedList;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step3;
    }

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    @Override
    protected void initData() {
        String merUserId = UserSession.getInstance().getUserId();
        getPresenter().loadAgentBps(merUserId);
    }

    @Override
    public void showAgentBps(List<AgentBpInfo> responseList) {
        // Copied into a new list, so later changes to the response list itself do not reach it.
        bpList = new ArrayList<>();
        bpList.addAll(responseList);

        // The adapter is attached only after its data is set.
        adapter.setData(bpList);
        lv_add_agent.setAdapter(adapter);
    }

    public boolean hasSelectedProducts () {
        // True when at least one product id is in the selected map.
        return !adapter.getSelectedMap().isEmpty() && adapter.getSelectedMap().size() > 0;
    }

    @Override
    protected void eventOnClick() {
        lv_add_agent.setOnItemClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentInfo = (Add_AgentInfo) bundle.getSerializable("agentInfo");
        }
        adapter = new BpSelectAdapter(mContext,null);
    }

    @Override
    public void onClick(View v) {
        if (hasSelectedProducts()) {
            selectedList = new ArrayList<>();
            // Each selected id is matched against every loaded product. The selected list follows
            // the map's iteration order, and an id with no match in bpList adds nothing.
            Iterator iter = adapter.getSelectedMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                for (int i = 0; i < bpList.size();i++) {
                    AgentBpInfo bpInfo = bpList.get(i);
                    if (key.equals(bpInfo.getBp_id())) {
                        Log.i("AgentAddStep3", "onClick: " + bpInfo.toString());
                        selectedList.add(bpInfo);
                    }
                }
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("agentInfo", agentInfo);
            bundle.putSerializable("agent_add_list", (Serializable) selectedList);
            goActivity("/agent/AddAgentStep4Act", bundle);
        } else {
            showError("请勾选业务产品");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the item's apply flag; what confirm sends, however, comes from the adapter's
        // selected map.
        AgentBpInfo agentBpInfo = (AgentBpInfo) parent.getAdapter().getItem(position);
        agentBpInfo.setApply(!agentBpInfo.isApply());
        String allowIndividualApply = agentBpInfo.getAllowIndividualApply();
        String groupNo = agentBpInfo.getGroupNo();

        // A product with a group number has its own tick toggled and then the group rules applied;
        // an ungrouped product only toggles.
        if (!TextUtils.isEmpty(groupNo)) {
            if (adapter.getSelectedMap().containsKey(agentBpInfo.getBp_id())) {
                adapter.getSelectedMap().remove(agentBpInfo.getBp_id());
            } else {
                adapter.getSelectedMap().put(agentBpInfo.getBp_id(), true);
            }

            // Tapping a product whose allowIndividualApply is "0" also ticks each product in its
            // group marked "1" that is not yet ticked. This runs on untick too, so those products
            // stay ticked. Example: group G holds A ("0") and B ("1"); tapping A ticks A and B.
            if (TextUtils.equals(allowIndividualApply, "0")) {
                //allowIndividualApply为0，同一组内可单独申请的产品一并选中
                for (int i = 0; i < bpList.size(); i++) {
                    AgentBpInfo bpInfo = bpList.get(i);
                    if (TextUtils.equals(bpInfo.getGroupNo(), groupNo) && TextUtils.equals(bpInfo.getAllowIndividualApply(), "1") && !adapter.getSelectedMap().containsKey(bpInfo.getBp_id())) {
                        adapter.getSelectedMap().put(bpInfo.getBp_id(), true);
                    }
                }
            } else {
                //该产品被取消勾选时，取消同一组内不可单独申请的产品
                for (int i = 0; i < bpList.size(); i++) {
                    AgentBpInfo bpInfo = bpList.get(i);
                    // Otherwise, once the tapped product is unticked, every ticked product in its
                    // group marked "0" is unticked as well; ticking it changes nothing else.
                    // Example: with A ("0") and B ("1") ticked in group G, tapping B unticks both
                    // B and A.
                    if (TextUtils.equals(bpInfo.getGroupNo(), groupNo) && TextUtils.equals(bpInfo.getAllowIndividualApply(), "0") && !adapter.getSelectedMap().containsKey(agentBpInfo.getBp_id()) && adapter.getSelectedMap().containsKey(bpInfo.getBp_id())) {
                        adapter.getSelectedMap().remove(bpInfo.getBp_id());
                    }
                }
            }
        } else {
            if (!adapter.getSelectedMap().containsKey(agentBpInfo.getBp_id())) {
                adapter.getSelectedMap().put(agentBpInfo.getBp_id(), true);
            } else {
                adapter.getSelectedMap().remove(agentBpInfo.getBp_id());
            }
        }

        // Redraws the list so the ticks match the map.
        adapter.notifyDataSetHasChanged();
    }
}
