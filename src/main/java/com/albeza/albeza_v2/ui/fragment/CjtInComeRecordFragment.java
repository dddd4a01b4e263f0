/*
 * Lists transaction income records a page at a time. Pulling down, or the initial auto-refresh,
 * asks TransactionIncomePresenter for page 1, pulling up asks for the next page, and the presenter
 * answers through showTransactionIncome. That callback posts today's and accumulated income on
 * AppBus, then replaces the list for page 1, appends for later pages, or shows an empty state. The
 * listener and the callback share pageNumber and resumePage, so each reply is read against the
 * page requested most recently.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.TransactionIncomeAdapter;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.i.IncomeInfo;
import com.albeza.albeza_v2.income.invite.TransactionIncomePresenter;
import com.albeza.albeza_v2.income.invite.TransactionIncomeView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = TransactionIncomePresenter.class)
public class CjtInComeRecordFragment extends BaseFragment implements TransactionIncomeView{

    @InjectPresenter
    private TransactionIncomePresenter presenter;

    @BindView(R.id.recyclerview)
    CommonLinerRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private StatusLayoutManager statusHolder;
    private TransactionIncomeAdapter adapter;

    // resumePage: page to request again after an empty result, -1 when none
    private int pageNumber = 1, pageSize = 10, resumePage = -1, cachedPage;

    public static CjtInComeRecordFragment newInstance() {
        CjtInComeRecordFragment fragment = new CjtInComeRecordFragment();
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cjtincomelistrecord;
    }
    @Override
    protected void initView() {
        statusHolder = StatusLayoutHelper.createDefaultStatusLayout(recyclerView);
        adapter = new TransactionIncomeAdapter(mContext,new ArrayList<>(),R.layout.item_cjtinfo_list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageNumber = 1;
                presenter.loadTransactionIncome(pageNumber,pageSize,"1");
                // Ends the refresh animation after 1000 ms whatever the reply, so the spinner does
                // not wait for the presenter.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                if(resumePage == -1){
                    // Advances only when the last page had data. For example, if pages 1 and 2
                    // filled and page 3 came back empty, resumePage is 3, and the next pull asks
                    // for page 3 again instead of 4.
                    pageNumber++;
                }else{
                    pageNumber = resumePage;
                }
                presenter.loadTransactionIncome(pageNumber,pageSize,"1");
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Starts a refresh after 500 ms, which runs onRefresh above and so loads page 1 without a
        // user gesture.
        refreshLayout.autoRefresh(500);
    }
    @Override
    public void showTransactionIncome(TransactionIncomeInfo.DataBean dataBean) {
        double todayIncome = dataBean.getToday_income();
        double totalIncome = dataBean.getAccumulated_income();
        AppBus.getInstance().post(new IncomeInfo(todayIncome, totalIncome));
        final List<TransactionIncomeInfo.DataBean.ListBean> dataList = dataBean.getList();
        // A null or empty list counts as no data.
        if (dataList != null && !dataList.isEmpty()) {
            statusHolder.showSuccessLayout();
            // Data arrived, so the next load-more advances normally.
            resumePage = -1;
            if (pageNumber == 1) {
                adapter.replaceAll(dataList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.addAll(dataList);
            }
        } else {
            resumePage = pageNumber;
            // On page 1 the whole status layout switches to its empty view; on later pages the
            // loaded rows stay and only the adapter's empty view is set.
            if (pageNumber == 1) {
                statusHolder.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        }
    }

}
