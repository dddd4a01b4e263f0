/*
 * Shows a paged, filterable list of agents under the current session. initView reads the filter
 * values from the extras and sets up the refresh layout and adapter, then initData starts an
 * automatic refresh. Both refresh and load-more call loadAgentManager with the same filters plus
 * pageIndex and pageSize, and the answers come back in showAgentManagerData and showAgentCount.
 * pageIndex and pendingPage are shared between the listener and these callbacks, so a page that
 * came back empty is requested again. The screen icon opens a filter screen with request code 101,
 * and its result replaces the filters and reloads; tapping a row opens the detail screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.AgentManagerAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.agent.AgentManagerPresenter;
import com.albeza.albeza_v2.agent.AgentManagerView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

@PresenterBinding(presenter = AgentManagerPresenter.class)
@Route(path = "/agent/AgentListActivity")
public class AgentListActivity extends BaseMvpActivity<AgentManagerPresenter> implements AgentManagerView {

    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.tv_tagtotal)
    TextView tv_tagtotal;

    @BindView(R.id.btn_toseupachild)
    Button btn_toseupachild;

    private int unusedCount;


    /**
     * Assigned in initView; eventOnClick and initData dereference it, so it must be set before
     * they run.
     */
    RefreshLayout refreshLayout;
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * Every request asks for 10 rows.
     */
    private int pageSize = 10;

    /**
     * 返回数据为空时记录的页码,值默认为-1,如果不是-1,加载更多时就用它更新pageIndex
     */
    private int pendingPage = -1;

    /**
     * Created in initView with no data; page 1 replaces its contents and later pages append to
     * them.
     */
    private AgentManagerAdapter agentAdapter;

    /**
     * Built in initData around lv_result with the "no agent data" text.
     */
    private StatusLayoutManager emptyPlaceholder;

    String agentName = "";
    String agentNo = "";
    String mobilephone = "";
    String createStartTime = "";
    String createEndTime = "";
    String hasChild = "ALL";

    /**
     * Sent as -1 until the filter screen returns a value while the session's pub data flag is 1.
     */
    int openFloor9Points=-1;

    /**
     * 预留的查询条件
     */
    String extraFilter="";


    @Override
    protected void eventOnClick() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, if page 3 came back empty, pendingPage is 3 and the next load-more
                // asks for page 3 again instead of 4; after any non-empty page it is -1 again, so
                // the next load-more goes from 3 to 4.
                if (pendingPage == -1) {
                    //证明没有需要加载的页码,当前页面达到目标
                    pageIndex += 1;
                } else {
                    //证明需要重新加载数据
                    pageIndex = pendingPage;
                }
                getPresenter().loadAgentManager(agentNo,agentName,extraFilter,createStartTime,createEndTime,hasChild,mobilephone,openFloor9Points,pageIndex,pageSize);
                // The loading animation is ended after a fixed 1000 ms, whether or not the
                // response has arrived.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 but leaves pendingPage alone; only a non-empty
                // answer resets it.
                pageIndex = 1;
                getPresenter().loadAgentManager(agentNo,agentName,extraFilter,createStartTime,createEndTime,hasChild,mobilephone,openFloor9Points,pageIndex,pageSize);
                refreshLayout.finishRefresh(1000);
            }
        });


        btn_toseupachild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubDataInfo.DataBean PUb_DataBean = UserSession.getInstance().getPubData();
                // Without pub data in the session the user gets a "busy" message, and without the
                // right_share_activity permission a generic error, so the add-agent flow opens
                // only when both are present.
                if (PUb_DataBean != null) {
                    if (!PUb_DataBean.isRight_share_activity()) {
                        showError(getString(R.string.str_error));
                        return;
                    }
                    goActivity("/agent/AddAgentStep1Act");
                } else {
                    showError("系统繁忙，请稍后重新");
                }
            }
        });


        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is the one onActivityResult checks before applying new filters.
                goActivityForResult("/agent/AgentManagerAct",101);

            }
        });


    }

    @Override
    protected void initData() {

        emptyPlaceholder = StatusLayoutHelper.createEmptyStatusLayout(lv_result, getResources().getString(R.string.str_noagentListdata));

        // Triggers onRefresh after a 500 ms delay, which loads page 1 with the filters read in
        // initView.
        refreshLayout.autoRefresh(500);

        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AgentManagerInfo.DataBean.ListBean listItem = (AgentManagerInfo.DataBean.ListBean) parent.getAdapter().getItem(position);
                // Returns silently on a null row, so the detail screen is never opened without an
                // agent.
                if (listItem == null) {
                    return;
                }
                String agentName = listItem.getAgentName();
                String agentNo = listItem.getAgentNo();
                String parentId = listItem.getParentId();
                boolean directChild = listItem.isDirectChild();
                Bundle bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putBoolean("directChild",directChild);
                bundle.putString("parentId", parentId);
                //进入到查看详情界面
                goActivity("/agent/AgentDetailInfoAct",bundle);
            }
        });
    }

    @Override
    protected void initView() {
        Bundle data = getIntent().getExtras();

        if (data != null) {

            // Reads "agent_name", while the detail screen is given "agentName".
            agentName = data.getString("agent_name", "");
            agentNo = data.getString("agentNo", "");

            mobilephone = data.getString("mobilephone", "");
            createStartTime = data.getString("create_start_time", "");
            createEndTime = data.getString("create_end_time", "");
            hasChild = data.getString("has_child", "ALL");
        }

        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        agentAdapter = new AgentManagerAdapter(mContext, null, R.layout.item_agent_manager);

        lv_result.setAdapter(agentAdapter);

    }

    @Override
    public void showAgentCount(int count) {
        // The total is only redrawn for page 1. For example, count 25 gives "总计 25 名" with the
        // number in a different colour from the surrounding text.
        if(pageIndex==1){
            SpannableStringBuilder ssb = new SpanUtils()
                    .append("总计 ")//内容
                    .setFontSize(14, true)
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color6))//设置颜色
                    .append(count+"")
                    .setFontSize(14, true)
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color4))//设置颜色
                    .append(" 名")
                    .setFontSize(14, true)
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color6))
                    .create();
            tv_tagtotal.setText(ssb);
        }
    }

    @Override
    public void showAgentManagerData(AgentManagerInfo.DataBean result) {
        // result itself is used without a null check; only its list may be null or empty.
        List<AgentManagerInfo.DataBean.ListBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            emptyPlaceholder.showSuccessLayout();//把空布局隐藏
            pendingPage = -1;
            if (pageIndex == 1) {
                agentAdapter.replaceAll(list);
                // The adapter is set again after replaceAll, which re-attaches it to the ListView.
                lv_result.setAdapter(agentAdapter);
            } else {
                agentAdapter.addAll(list);
            }
        } else {
            // Remembers the page that came back empty so the next load-more asks for it again.
            pendingPage = pageIndex;
            // On page 1 the whole list is replaced by the empty layout; on later pages the rows
            // already shown stay and only the adapter gets its empty marker.
            if (pageIndex == 1) {
                //第一页
                emptyPlaceholder.showEmptyLayout();
            } else {
                //不是第一页
                StatusLayoutHelper.setEmptyAdapterView(agentAdapter);
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from request 101 changes the filters; a cancelled filter screen keeps
        // the current ones.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //刷新列表数据
            Bundle bundle = data.getExtras();
            agentName = bundle.getString("agent_name", "");
            agentNo = bundle.getString("agentNo", "");

            mobilephone = bundle.getString("mobilephone", "");
            createStartTime = bundle.getString("create_start_time", "");
            createEndTime = bundle.getString("create_end_time", "");
            PubDataInfo.DataBean pubData = UserSession.getInstance().getPubData();
            // getPubData() may be null here, as the add-agent click handler also allows for.
            if(pubData != null && pubData.getOpenFloor9Points()==1){
                // When the flag is not 1 the previous value, -1 at first, is kept; when it is 1
                // but the key is absent, 0 is used.
                openFloor9Points = bundle.getInt("openFloor9Points", 0);
            }
            hasChild = bundle.getString("has_child", "ALL");
            // Triggers onRefresh, so the list restarts at page 1 with the new filters.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showNetworkError(int errorType, String message) {
        // Every error type is shown through the same error layout; message and errorType are not
        // used.
        emptyPlaceholder.showErrorLayout();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_list;
    }

    @Override
    protected String setTitle() {
        return "代理商列表";
    }
}
