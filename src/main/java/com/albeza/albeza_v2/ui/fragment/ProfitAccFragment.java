/*
 * Shows a paged list of profit account entries with income and outcome totals. Every request goes
 * through queryParams, rebuilt by fillQueryParams from the current filter and page and sent to
 * ProfitAccPresenter. Results come back through showProfitAccount, which replaces the rows on page
 * 1 and appends them on later pages. Pull-to-refresh restarts at page 1, load-more moves to the
 * next page unless an earlier page came back empty, and onActivityResult applies a new date and
 * type filter from the returned intent and reloads from page 1.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@Route(path = "/accDetail/ProfitAccount")
@PresenterBinding(presenter = ProfitAccPresenter.class)
public class ProfitAccFragment extends BaseFragment implements ProfitAccView {
    @InjectPresenter
    private ProfitAccPresenter presenter;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_outcome)
    TextView tv_outcome;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private StatusLayoutManager statusView;
    private ProfitDetailAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at creation.
     */
    private List<ProfitAccInfo.DataBean.DetailListBean> detailList = new ArrayList<>();

    /**
     * One map reused for every request; it is cleared and refilled before each query.
     */
    private Map<String,Object> queryParams = new HashMap<>();
    /**
     * Sent as select_type; starts at "0" until a filter result replaces it.
     */
    private String selectType = "0";   //查询类型
    private String dateStart = "";
    private String dateEnd = "";

    /**
     * 1-based page of the next or latest request.
     */
    private int pageNo = 1;
    /**
     * Sent as a string, like every other query value.
     */
    private String pageSize = "10";
    /**
     * -1 while the latest response had rows; otherwise the page number that came back empty, which
     * stops load-more from requesting further pages.
     */
    private int pendingPage = -1;
    private String prfit_account = "prfit_account";


    /**
     * True only from a filter change until the next refresh or load-more; lets an empty result
     * still update the totals.
     */
    private boolean isChange = false;


    @Override
    protected void initViews() {
        statusView = StatusLayoutHelper.createDefaultStatusLayout(listView);
        adapter = new ProfitDetailAdapter(mContext,detailList,R.layout.item_profit_account_listview);
        listView.setAdapter(adapter);

        fillQueryParams();
        // First load uses the default filter and page 1.
        presenter.queryProfitAccount(queryParams, prfit_account);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isChange = false;
                // Example: page 3 returns no rows, so pendingPage becomes 3; the next load-more
                // sets pageNo back to 3 and sends nothing, until a refresh or a filter change
                // brings back rows.
                if(pendingPage == -1){
                    pageNo ++;
                    fillQueryParams();
                    presenter.queryProfitAccount(queryParams, prfit_account);
                }else{
                    pageNo = pendingPage;
                }
                // The indicator closes after 500 ms whether or not a request was sent or answered.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isChange = false;
                // Refresh always restarts at page 1; pendingPage stays as it was until the next
                // response.
                pageNo = 1;
                fillQueryParams();
                presenter.queryProfitAccount(queryParams, prfit_account);
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * Must run after any change to the page or filter, because the presenter reads only this map.
     * profit_type is always "1" and the page number is sent as text.
     */
    public void fillQueryParams(){
        queryParams.clear();
        queryParams.put("profit_type","1");
        queryParams.put("select_type",selectType);
        queryParams.put("date_start",dateStart);
        queryParams.put("date_end",dateEnd);

        queryParams.put("pageNo",""+pageNo);
        queryParams.put("pageSize",pageSize);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_profit_account;
    }

    @Override
    public void showProfitAccount(ProfitAccInfo.DataBean data) {
        // Empty page: pageNo is recorded in pendingPage. An empty first page shows the full empty
        // layout, while an empty later page keeps the rows already shown and only sets the
        // adapter's empty view.
        if(data.getDetail_list() == null||data.getDetail_list().isEmpty()){
            pendingPage = pageNo;
            if(pendingPage == 1){
                statusView.showEmptyLayout();
            }else{
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
            // Totals change on an empty result only right after a filter change, so a new filter
            // with no rows still shows its own totals.
            if(isChange){
                tv_income.setText(data.getIncome()+"元");
                tv_outcome.setText(data.getOutcome()+"元");
            }

        }else{
            statusView.showSuccessLayout();
            pendingPage = -1;
            // Page 1 sets the totals and replaces all rows; later pages only append rows, so the
            // totals always come from page 1.
            if (pageNo == 1) {
                tv_income.setText(data.getIncome()+"元");
                tv_outcome.setText(data.getOutcome()+"元");
                adapter.replaceAll(data.getDetail_list());
                listView.setAdapter(adapter);
            } else {
                adapter.addAll(data.getDetail_list());

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent leaves the filter and list unchanged.
        if(data == null){
            return;
        }
        // An absent extra reads as null and goes into the query map as null.
        this.dateStart = data.getStringExtra("date_start");
        this.dateEnd = data.getStringExtra("date_end");
        this.selectType = data.getStringExtra("typeValue");

        isChange = true;
        // The new filter restarts paging at page 1 and marks the change so its totals are shown
        // even with no rows.
        pageNo = 1;
        fillQueryParams();
        presenter.queryProfitAccount(queryParams, prfit_account);
    }
}
