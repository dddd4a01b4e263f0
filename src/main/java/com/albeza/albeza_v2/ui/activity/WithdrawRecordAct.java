/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, filtered by card,
 * settlement status and date range. Before the first load it makes sure a bank configuration list
 * is present, from the preference cache under "bankInfoList" or from BankListPresenter, so each
 * record's bank_code can be matched to a logo. Filters come back from the filter screen through
 * onActivityResult, and the returned bundle is kept so the next opening of that screen starts from
 * the same choices. Every load goes through loadRecords, which sends the current page and filter
 * fields to WithdrawRecordPresenter, whose result arrives in showWithdrawRecord.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.WithdrawRecordAdapter;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.withdraw.BankListPresenter;
import com.albeza.albeza_v2.withdraw.BankListView;
import com.albeza.albeza_v2.withdraw.WithdrawRecordPresenter;
import com.albeza.albeza_v2.withdraw.WithdrawRecordView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/my/WithdrawRecordAct")
@PresenterBinding(presenter = {WithdrawRecordPresenter.class, BankListPresenter.class})
public class WithdrawRecordAct extends BaseMvpActivity implements WithdrawRecordView, BankListView {
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private View emptyView;

    private WithdrawRecordAdapter adapter;
    // Backing list handed to the adapter when it is created; rows are then added and cleared
    // through the adapter.
    private List<WithdrawRecordInfo.DataBean.ListBean> records = new ArrayList<>();
    // Request parameters reused across loads; loadRecords overwrites all four filter keys on every
    // call, so no value from an earlier filter survives.
    private Map<String, Object> params = new HashMap<>();
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;

    @InjectPresenter
    WithdrawRecordPresenter presenter;
    @InjectPresenter
    BankListPresenter bankPresenter;

    // 筛选条件
    private String cardId = "";
    private String settleStatus = "";
    private String createTimeStart = "";
    private String createTimeEnd = "";
    // -1 means the last response had rows, so load-more moves to page + 1; otherwise it holds the
    // page that came back empty, and load-more asks for that same page again. Example: page 3
    // returns nothing, nextPage becomes 3, and the next load-more requests page 3 rather than 4.
    private int nextPage = -1;

    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {
        adapter = new WithdrawRecordAdapter(this, records, R.layout.item_withdraw_record_listivew);
        listView.setAdapter(adapter);

        //判断本地是否有银行配置信息
        bankList = PreferenceUtils.getList("bankInfoList");
        // An empty cache triggers a network fetch, and records are then loaded from showBankList
        // or showEmptyBankList instead of here.
        if (CommonUtils.isListEmpty(bankList))
            //获取银行配置列表
            bankPresenter.loadBankList();
        else
            loadRecords();
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata, null);
    }

    // 打开筛选页面
    private void openScreen(View v) {
        // bundle carries the filters last returned by the filter screen; passing it back lets that
        // screen restore them, and an empty one is made on the first opening.
        if (bundle == null)
            bundle = new Bundle();

        goActivityForResult("/my/WithdrawRecordScreenAct", bundle, 100);
    }


    // Matches each record's bank_code against the bank list and sets that bank's logo as the
    // record icon; items are changed in place, the same list is returned, and when several entries
    // match the last one wins.
    private List<WithdrawRecordInfo.DataBean.ListBean> fillBankIcons(List<WithdrawRecordInfo.DataBean.ListBean> datas) {
        for (WithdrawRecordInfo.DataBean.ListBean one : datas) {
            for (BankListInfo.DataBean.BankInfoListBean b : bankList) {
                if (TextUtils.equals(one.getBank_code(), b.getBankCode()))
                    one.setIconUrl(b.getLogo());
            }
        }

        return datas;
    }

    // 加载记录数据
    private void loadRecords() {
        params.put("cardId", cardId);
        params.put("settleStatus", settleStatus);
        // A picked yyyy-MM-dd day is widened to the whole day: the start gets 00:00:00 and the end
        // 23:59:59 appended, while empty dates are sent as empty strings.
        params.put("createTimeStart", TextUtils.isEmpty(createTimeStart) ? "" : createTimeStart + " 00:00:00");
        params.put("createTimeEnd", TextUtils.isEmpty(createTimeEnd) ? "" : createTimeEnd + " 23:59:59");
        presenter.loadWithdrawRecords(page, pageSize, params);
    }


    @Override
    protected void eventOnClick() {
        setRightResource(R.mipmap.screen_black, v -> openScreen(v));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page, which also makes showWithdrawRecord
                // clear the adapter before adding rows.
                page = 1;
                loadRecords();
                // The header is closed after a fixed 1000 ms, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (nextPage == -1) page++;
                else page = nextPage;

                loadRecords();
                refreshLayout.finishLoadmore(1000);
            }
        });
    }


    @Override
    protected String setTitle() {
        return "提现记录";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void showEmptyBankList() {
        loadRecords();
    }


    @Override
    public void showWithdrawRecord(WithdrawRecordInfo.DataBean dataBean) {
        if (dataBean == null || CommonUtils.isListEmpty(dataBean.getList())){
            // Assigns and tests in one step: an empty response stores the requested page in
            // nextPage so load-more retries it, and on page 1 the list is cleared so old rows
            // disappear.
            if ((nextPage = page) == 1)
                adapter.clear();
        } else {
            nextPage = -1;
            // Page 1 replaces the list; later pages append to it.
            if (page == 1)
                adapter.clear();
            adapter.addAll(fillBankIcons(dataBean.getList()));
        }
    }


    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> bankList) {
        if (CommonUtils.isListEmpty(bankList))
            return;

        // Keeps the list in memory and in the preference cache shared with the filter screen, then
        // starts the first record load.
        this.bankList = bankList;
        PreferenceUtils.putList(bankList, "bankInfoList");
        loadRecords();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the filter screen closes with Cancel and sets no result, leaves
        // filters and list unchanged; requestCode and resultCode are not checked.
        if (data == null)
            return;

        bundle = data.getExtras();
        cardId = bundle.getString("cardId", "");
        // Status 0 means no status filter and is sent as an empty string; other values are sent as
        // decimal text, so 2 becomes "2".
        settleStatus = bundle.getInt("settleStatus", 0) == 0 ? "" : String.valueOf(bundle.getInt("settleStatus", 0));
        createTimeStart = bundle.getString("createTimeStart", "");
        createTimeEnd = bundle.getString("createTimeEnd", "");
        // New filters restart paging at page 1, so the list is replaced rather than appended.
        page = 1;
        loadRecords();
    }
}
