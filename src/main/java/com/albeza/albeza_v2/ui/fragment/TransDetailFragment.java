/*
 * Shows a paged list of transaction details with a total amount, driven by a set of filter fields
 * that are copied into queryParams before each query. Pull to refresh restarts at page one, and
 * load more moves to the next page or retries a page that came back empty. The filterByAgent,
 * filterByScope and filterByTeam entry points, a filter screen result on request code 100, and the
 * reset button each set filters, reset the page and query TransPresenter. TransPresenter answers
 * through showTransDetail. Tapping a row asks OrderDetailPresenter for the order, and
 * showOrderDetail then opens the order detail screen.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.adapter.TransDetailAdapter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.mvp.trans.OrderDetailPresenter;
import com.albeza.albeza_v2.mvp.trans.OrderDetailView;
import com.albeza.albeza_v2.mvp.trans.TransPresenter;
import com.albeza.albeza_v2.mvp.trans.TransView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.OnItemClickListener;

@PresenterBinding(presenter = {TransPresenter.class, OrderDetailPresenter.class})
@Route(path = "/transQuery/TransDetail")
public class TransDetailFragment extends BaseFragment implements TransView, OrderDetailView, OnItemClickListener, View.OnClickListener {

    @InjectPresenter
    private TransPresenter presenter;
    @InjectPresenter
    private OrderDetailPresenter detailPresenter;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_totalAmount)
    TextView tv_totalAmount;
    @BindView(R.id.ll_totalAmount)
    LinearLayout ll_totalAmount;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_filter_tip)
    TextView tv_filter_tip;

    private TransDetailAdapter listAdapter;

    private TransQueryInfo queryInfo;
    private Map<String, Object> queryParams = new HashMap<>();

    private StatusLayoutManager loadingView;

    // pageNo is the page that was last requested. showTransDetail reads it to decide whether a
    // response replaces the list or is added to it.
    private int pageNo = 1;
    private int pageSize = 10;

    // -1 means the last page returned data. Any other value is the page that came back empty and
    // should be requested again on the next load more.
    private int resumePage = -1;

    private String queryScope = "ALL";

    private String agentNo = "";
    private String startCreateTime = "";
    private String endCreateTime = "";
    private String minTransAmount = "";
    private String maxTransAmount = "";
    private String teamId = "";
    private String bpId = "";
    private String cardType = "";
    private String accountNo = "";
    // Only the first query defaults to successful transactions. resetFilters sets this to an empty
    // string, so after a reset all statuses are queried.
    private String transStatus = "SUCCESS";
    private String mobileNo = "";
    private String merchantKey = "";
    private String payMethod = "";
    private String orderNo = "";
    private String settleStatus = "";
    private String deviceSn = "";
    private String entryTeam ="";

    // freshFlag is only stored by setFresh. refreshFlag is set by the filter entry points and
    // tells showTransDetail to clear the old rows and zero the total when the filtered result is
    // empty.
    private boolean freshFlag = false;
    private boolean refreshFlag = false;

    // Static, so the value is shared by every instance of this fragment. It is set on reset and
    // cleared whenever the filter tip is shown again.
    public static boolean resetPending;

    // Clears every filter field and the scope, and returns to page one. It then rewrites
    // queryParams, because the map holds copies of the old values until fillQueryParams runs.
    private void resetFilters() {
        pageNo = 1;
        queryScope = "ALL";
        startCreateTime = "";
        endCreateTime = "";
        minTransAmount = "";
        maxTransAmount = "";
        teamId = "";
        bpId = "";
        cardType = "";
        accountNo = "";
        transStatus = "";
        mobileNo = "";
        agentNo = "";
        merchantKey = "";
        payMethod = "";
        orderNo = "";
        settleStatus = "";
        deviceSn = "";
        refreshFlag = false;
        entryTeam = "";
        fillQueryParams();
    }

    // Every query reads queryParams, not the fields, so any filter change must be followed by this
    // call, or the old values are sent. The keyword is always sent empty.
    private void fillQueryParams() {
        queryParams.put("keyword", "");
        queryParams.put("queryScope", queryScope);
        queryParams.put("agentNo", agentNo);
        queryParams.put("startCreateTime", startCreateTime);
        queryParams.put("endCreateTime", endCreateTime);
        queryParams.put("minTransAmount", minTransAmount);
        queryParams.put("maxTransAmount", maxTransAmount);
        queryParams.put("teamId", teamId);
        queryParams.put("bpId", bpId);
        queryParams.put("cardType", cardType);
        queryParams.put("accountNo", accountNo);
        queryParams.put("transStatus", transStatus);
        queryParams.put("mobileNo", mobileNo);
        queryParams.put("merchantKey", merchantKey);
        queryParams.put("payMethod", payMethod);
        queryParams.put("orderNo", orderNo);
        queryParams.put("settleStatus", settleStatus);
        queryParams.put("deviceSn", deviceSn);
        queryParams.put("entryTeam",entryTeam);
    }

    // Shows the filter tip and reset button together, and showing them also cancels a pending
    // reset.
    private void setFilterTipVisible(boolean currFilterExists) {
        if (currFilterExists) {
            tv_filter_tip.setVisibility(View.VISIBLE);
            tv_reset.setVisibility(View.VISIBLE);
            resetPending = false;
        } else {
            tv_filter_tip.setVisibility(View.GONE);
            tv_reset.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_query;
    }

    @Override
    public void showTransCollect(TransCollectInfo.DataBean result) {
    }

    @Override
    public void showTransDetail(TransDetailInfo.DataBean result) {
        // On an empty page the page number is saved for a retry. Example: pages 1 and 2 loaded and
        // page 3 empty gives resumePage = 3. The empty view covers the whole list only when page 1
        // is empty. Otherwise the adapter shows an empty footer under the rows already loaded.
        if (result.getPageBean() == null || result.getPageBean().isEmpty()) {
            resumePage = pageNo;
            if (refreshFlag) {
                listAdapter.clear();
                tv_totalAmount.setText("0");
            }
            if (pageNo == 1) {
                loadingView.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(listAdapter);
            }
            return;
        }
        loadingView.showSuccessLayout();
        resumePage = -1;
        // Only page one sets the total and replaces the rows. Later pages are added after the
        // existing rows, and the total stays as it was.
        if (pageNo == 1) {
            tv_totalAmount.setText(NumberUtils2.formatAmount(NumberUtils2.formatDouble(result.getTotalTransAmount())));
            listAdapter.clear();
            listAdapter.addAll(result.getPageBean());
        } else {
            listAdapter.addAll(result.getPageBean());
        }
    }

    @Override
    public void showOrderDetail(TransOrderDetailInfo.DataBean orderDetail) {
        // The order detail is passed as a serializable under "order_detail" to the route of the
        // detail activity.
        bundle = new Bundle();
        bundle.putSerializable("order_detail", orderDetail);
        navigateTo("/TransCollect/TransOrderDetailAct", bundle);
    }

    @Override
    protected void initView() {
        // Wraps the list so that showTransDetail can switch between the empty layout and the
        // content layout.
        loadingView = StatusLayoutHelper.createDefaultStatusLayout(listView);
        ll_totalAmount.setVisibility(View.VISIBLE);
        setFilterTipVisible(false);

        fillQueryParams();

        // The adapter starts with no data, and rows arrive only through showTransDetail.
        listAdapter = new TransDetailAdapter(context, null, R.layout.item_trans_detail_listview);
        listView.setAdapter(listAdapter);

        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from the first page.
                pageNo = 1;
                // A plain pull to refresh keeps the current filters but does not clear the list
                // when the result is empty.
                refreshFlag = false;
                fillQueryParams();
                presenter.queryTransDetail(pageNo, pageSize, queryParams);
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 上一页无数据时重试该页
                if (resumePage == -1) {
                    // Example: after page 2 loads normally, the next request is page 3. If page 3
                    // came back empty, resumePage is 3, so page 3 is requested again instead of
                    // page 4.
                    pageNo += 1;
                } else {
                    pageNo = resumePage;
                }
                refreshFlag = false;
                presenter.queryTransDetail(pageNo, pageSize, queryParams);
                refreshLayout.finishLoadMore(1000);
            }
        });

        presenter.queryTransDetail(pageNo, pageSize, queryParams);

        listAdapter.setOnItemClickListener(this);

        tv_reset.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // 查询订单详情
        TransDetailInfo.DataBean.PageBeanBean child = (TransDetailInfo.DataBean.PageBeanBean) listAdapter.getItem(position);
        // This call looks up the order number of the tapped row, and the answer arrives in
        // showOrderDetail.
        detailPresenter.queryOrderDetail(child.getOrder_no());
    }

    // Filtering by agent clears the team filters, so an agent and a team are never sent together
    // by this path. Other filters are kept.
    public void filterByAgent(String agentNo) {
        pageNo = 1;
        this.agentNo = agentNo;
        teamId = "";
        entryTeam = "";
        this.refreshFlag = true;
        fillQueryParams();
        setFilterTipVisible(true);
        presenter.queryTransDetail(pageNo, pageSize, queryParams);
    }

    public void setFresh(boolean freshFlag) {
        this.freshFlag = freshFlag;
    }

    // Changes only the scope. All other filters stay as they are, and the list restarts from page
    // one.
    public void filterByScope(String queryScope) {
        pageNo = 1;
        this.queryScope = queryScope;
        refreshFlag = true;
        fillQueryParams();
        setFilterTipVisible(true);
        presenter.queryTransDetail(pageNo, pageSize, queryParams);
    }

    // Filtering by team clears the agent number and replaces the status and entry team with the
    // given values, so the status default no longer applies.
    public void filterByTeam(String teamId, String transStatus, String entryTeam) {
        pageNo = 1;
        this.teamId = teamId;
        this.agentNo = "";
        this.transStatus = transStatus;
        this.entryTeam = entryTeam;
        refreshFlag = true;
        fillQueryParams();
        setFilterTipVisible(true);
        presenter.queryTransDetail(pageNo, pageSize, queryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with data for request code 100 is read. Every filter field is replaced
        // from the returned query info, so fields that the other screen leaves empty overwrite
        // earlier filters.
        if (data == null) return;
        if (requestCode == 100) {
            queryInfo = (TransQueryInfo) data.getSerializableExtra("trans_query");
            agentNo = queryInfo.getAgentNo();
            startCreateTime = queryInfo.getStartCreateTime();
            endCreateTime = queryInfo.getEndCreateTime();
            minTransAmount = queryInfo.getMinTransAmount();
            maxTransAmount = queryInfo.getMaxTransAmount();
            teamId = queryInfo.getTeamId();
            bpId = queryInfo.getBpId();
            cardType = queryInfo.getCardType();
            accountNo = queryInfo.getAccountNo();
            transStatus = queryInfo.getTransStatus();
            mobileNo = queryInfo.getMobileNo();
            merchantKey = queryInfo.getMerchantKey();
            payMethod = queryInfo.getPayMethod();
            settleStatus = queryInfo.getSettleStatus();
            orderNo = queryInfo.getOrderNo();
            deviceSn = queryInfo.getDeviceSn();
            entryTeam = queryInfo.getEntryTeam();
            refreshFlag = true;
            pageNo = 1;
            fillQueryParams();
            setFilterTipVisible(true);
            presenter.queryTransDetail(pageNo, pageSize, queryParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Marks a reset before clearing the filters. The query that follows uses page one and the
        // cleared parameters.
        resetPending = true;
        resetFilters();
        setFilterTipVisible(false);
        presenter.queryTransDetail(pageNo, pageSize, queryParams);
    }

}
