/*
 * Shows the activity-subsidy entries of a profit account as a paged list with income and outcome
 * totals. Every request is built by buildRequestParams from pageNo, pageSize and the filter fields
 * and sent with bizType, and the answer arrives in showProfitAccount, which replaces the list on
 * page 1 and appends later pages. A filter result from another screen restarts at page 1 and sets
 * filterApplied, so the totals are shown even when the filtered list is empty.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.ProfitDetailAdapter;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.mvp.profit.ProfitAccPresenter;
import com.albeza.albeza_v2.mvp.profit.ProfitAccView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动补贴
 */
@Route(path = "/actSubsidy/ProfitAccount")
@PresenterBinding(presenter = ProfitAccPresenter.class)
public class ActSubsidyFrgament extends BaseFragment implements ProfitAccView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_outcome)
    TextView tv_outcome;


    private ProfitDetailAdapter detailAdapter;
    private List<ProfitAccInfo.DataBean.DetailListBean> detailList = new ArrayList<>();

    private Map<String, Object> requestParams = new HashMap<>();

    /**
     * Business type passed with every query; selectType starts at "0" and, with the date range, is
     * replaced by a filter result, while the dates are sent as null until one arrives.
     */
    private String bizType = "act_subsidy";
    private String pageSize = "10";
    private int pageNo = 1;
    /**
     * Page that came back empty, or -1; while it is set, load-more sends no request and only moves
     * pageNo back to it, and only a non-empty response resets it.
     */
    private int pendingPage = -1;
    private String selectType = "0";
    private String dateStart;
    private String dateEnd;

    /**
     * True only for the response to a filter, so that an empty filtered result still updates the
     * totals; refresh and load-more reset it.
     */
    private boolean filterApplied = false;

    @InjectPresenter
    private ProfitAccPresenter profitPresenter;

    private StatusLayoutManager loadingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_subsidy;
    }

    @Override
    protected void initData() {
        // 设置列表为空时添加一个文本提示
        loadingHelper = StatusLayoutHelper.createDefaultStatusLayout(listView);

        detailAdapter = new ProfitDetailAdapter(mContext, detailList, R.layout.item_profit_account_listview);
        listView.setAdapter(detailAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        buildRequestParams();
        // The first page is requested at once, before the refresh and load-more listener is
        // attached.
        profitPresenter.queryProfitAccount(requestParams, bizType);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 更多
                filterApplied = false;
                if (pendingPage == -1) {
                    pageNo++;
                    buildRequestParams();
                    profitPresenter.queryProfitAccount(requestParams, bizType);
                } else {
                    pageNo = pendingPage;
                }
                // Ends the spinner after 500 ms whether or not a response has arrived.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                buildRequestParams();
                filterApplied = false;
                profitPresenter.queryProfitAccount(requestParams, bizType);
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void showProfitAccount(ProfitAccInfo.DataBean dataBean) {
        // Empty page: remember it for load-more and show the empty layout on page 1 or an
        // end-of-list marker on later pages.
        if (dataBean.getDetail_list() == null || dataBean.getDetail_list().isEmpty()) {
            pendingPage = pageNo;
            if (pageNo == 1) {
                loadingHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(detailAdapter);
            }
            if (filterApplied) {
                tv_income.setText(dataBean.getIncome() + "元");
                tv_outcome.setText(dataBean.getOutcome() + "元");
            }
            return;
        }
        loadingHelper.showSuccessLayout();
        pendingPage = -1;
        // Totals are taken from the first page of each query only.
        if (pageNo == 1) {
            tv_income.setText(dataBean.getIncome() + "元");
            tv_outcome.setText(dataBean.getOutcome() + "元");
            detailAdapter.replaceAll(dataBean.getDetail_list());
            listView.setAdapter(detailAdapter);
        } else {
            detailAdapter.addAll(dataBean.getDetail_list());
        }
    }

    public void buildRequestParams() {
        this.requestParams.clear();
        // profit_type is fixed at "2" for this screen, and pageNo is sent as text.
        this.requestParams.put("profit_type", "2");
        this.requestParams.put("select_type", selectType);
        this.requestParams.put("date_start", dateStart);
        this.requestParams.put("date_end", dateEnd);
        this.requestParams.put("pageNo", pageNo + "");//页数
        this.requestParams.put("pageSize", pageSize);//每页条数
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result with data is treated as a filter, whatever the request code; an
        // absent extra comes back from getStringExtra as null and is sent as a null value.
        if (data == null) {
            return;
        }
        dateStart = data.getStringExtra("date_start");
        dateEnd = data.getStringExtra("date_end");
        selectType = data.getStringExtra("typeValue");

        filterApplied = true;
        pageNo = 1;
        buildRequestParams();
        profitPresenter.queryProfitAccount(requestParams, bizType);
    }
}
