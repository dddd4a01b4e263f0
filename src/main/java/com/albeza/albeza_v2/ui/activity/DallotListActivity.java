/*
 * Shows the paged results of the query built on the filter screen, with pull to refresh and load
 * more. Each refresh or load more sends the page number, page size and stored query to the
 * presenter, which answers through showSurveyOrders. Page 1 replaces the list and later pages are
 * added to the end. An empty page is remembered so that the next load more asks for the same page
 * again instead of skipping ahead. Tapping a row opens the detail screen for that order, and the
 * filter action returns to the filter screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.SurveyOrderAdapter;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.order.SurveyOrderPresenter;
import com.albeza.albeza_v2.order.SurveyOrderView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 调单列表
 *
 */
@Route(path = "/dallot/DallotListActivity")
@PresenterBinding(presenter = SurveyOrderPresenter.class)
public class DallotListActivity extends BaseMvpActivity<SurveyOrderPresenter> implements SurveyOrderView {
    RefreshLayout refreshLayout;
    private ListView orderListView;
    List<SurveyOrderInfo.ListBean> orderList = new ArrayList<>();
    private SurveyOrderAdapter orderAdapter;
    /**
     * Page that was last requested; onRefresh sets it to 1 and onLoadMore moves it forward.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page that last came back empty, or -1 after a page that had data; onLoadMore uses it to
     * retry that page.
     */
    private int pendingPage = -1;
    private int totalPages;
    private StatusLayoutManager statusView;
    private SelectBySyskeyInfo queryInfo;

    @InjectPresenter
    private SurveyOrderPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_list;
    }

    @Override
    protected void initData() {
        // The status layout wraps orderListView, so the list view must already be bound by
        // initView when this runs.
        statusView = StatusLayoutHelper.createDefaultStatusLayout(orderListView);
        //进页面自动刷新
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The query stays null when the screen is opened without extras, and it is then passed
            // as null to the presenter.
            queryInfo = (SelectBySyskeyInfo) extras.getSerializable("selectBySyskeyInfo");
        }
        refreshLayout = getViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        orderList.clear();
        orderAdapter = new SurveyOrderAdapter(mContext, orderList, R.layout.item_dallot2);
        orderListView = getViewById(R.id.lv_result);
        orderListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        orderListView.setAdapter(orderAdapter);
    }

    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 加载更多
                if (pendingPage == -1) {//上次查询有数据时加载下一页，否则重新查询保存的页
                    // For example, if page 3 came back empty, pendingPage is 3, so the next load
                    // more asks for page 3 again rather than page 4.
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                presenter.loadSurveyOrders(pageNo, pageSize, queryInfo);
                // The loading indicator is closed after one second, whether or not the presenter
                // has answered by then.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadSurveyOrders(pageNo, pageSize, queryInfo);
                refreshLayout.finishRefresh(1000);
            }
        });
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, and its order number, own status and agent node
                // are passed to the detail screen.
                SurveyOrderInfo.ListBean itemInfo = (SurveyOrderInfo.ListBean) parent.getAdapter().getItem(position);
                String orderNo = itemInfo.getOrder_no();
                String ownStatus = itemInfo.getOwn_status();
                String agentNode = itemInfo.getAgent_node();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", agentNode);
                goActivity("/dallot/DollotDetailActivity", bundle);
            }
        });

        setRightTitle("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh filter screen and closes this list, so the new query opens a new
                // list screen.
                goActivity("/dallot/DallotActivity", 1048576);
                finish();
            }
        });
    }

    @Override
    protected String setTitle() {
        return "调单管理列表";
    }

    @Override
    public void showSurveyOrders(SurveyOrderInfo surveyOrderInfo) {
        List<SurveyOrderInfo.ListBean> listData = surveyOrderInfo.getList();
        // A null or empty list keeps the rows already shown; only an empty first page shows the
        // empty layout.
        if (listData == null || listData.isEmpty()) {
            pendingPage = pageNo;//保存当前页，供下次加载时重新查询
            if (pageNo == 1) {
                statusView.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(orderAdapter);
            }
        } else {
            statusView.showSuccessLayout();
            pendingPage = -1;//查询数据成功，重置保存的页数
            if (pageNo == 1) {
                // Page 1 replaces every row, so a refresh never keeps rows from an earlier query
                // or page.
                orderAdapter.replaceAll(listData);
                orderListView.setAdapter(orderAdapter);
            } else {
                orderAdapter.addAll(listData);
            }
        }
    }
}
