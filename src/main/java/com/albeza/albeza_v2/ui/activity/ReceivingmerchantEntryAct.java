/*
 * Shows a paged list of merchant entry records that can be narrowed by verify status, merchant
 * name and a date range. Pull-to-refresh reloads page 1, and load-more asks for the next page or
 * repeats a page that came back empty. Each result reaches showAcqMerInfo, which replaces or
 * appends rows. Tapping a row whose audit status is 3 loads its details, and showAcqMerDetail
 * opens the edit screen in modify mode; the entry button opens that screen in new mode. A filter
 * screen result (request 101) or an Otto event carrying "specialMerRefresh" starts a fresh reload.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.MerchantAuditAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.merchant.acqinfo.AcqIntoView;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerDetailPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerListPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerListView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = {AcqMerListPresenter.class, AcqMerDetailPresenter.class})
@Route(path = "/home/path/ReceivingmerchantEntry")
public class ReceivingmerchantEntryAct extends BaseMvpActivity implements AcqMerListView,AcqIntoView {
    @InjectPresenter
    private AcqMerListPresenter entryPresenter;
    private StatusLayoutManager pageStateHelper;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_receivingmerchantentry)
    ListView lv_receivingmerchantentry;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;// 一键回到顶部
    @BindView(R.id.btn_entry)
    Button btn_entry;
    private MerchantAuditAdapter entryAdapter;
    // One-based page last requested; showAcqMerInfo reads it to decide between replacing and
    // appending rows.
    private int pageIndex = 1;
    private int pageSize = 10;
    private int statusCode;
    // Holds the page that returned no rows, or -1 when the last page had rows; load-more asks for
    // this page again instead of moving past it.
    private int retryPage = -1;
    // Filter values sent with every list request; they start empty and are replaced only by a
    // result from the filter screen.
    private String verifyStatus = "";
    private String startDate = "";
    private String endDate = "";
    private String merchantName = "";
    @InjectPresenter
    private AcqMerDetailPresenter detailPresenter;

    /**
     * 处理滑到顶部，诱导按钮显隐功能
     */
    private void initScrollListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_receivingmerchantentry.smoothScrollToPosition(0);
            }
        });
        lv_receivingmerchantentry.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The button is shown only while the first row is scrolled out of view.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @com.squareup.otto.Subscribe
    public void onSpecialMerRefresh(EventData data) {
        if (data == null) {
            return;
        }

        // Any non-empty value under this key triggers a reload; a missing or empty value leaves
        // the list alone.
        CharSequence refreshFlag = (CharSequence) data.getDataMap().get("specialMerRefresh");
        if (!TextUtils.isEmpty(refreshFlag)) {
            // Starting a refresh this way runs onRefresh, so the list reloads from page 1 with the
            // current filters.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_receivingmerchant_entry;
    }

    @Override
    protected String setTitle() {
        return "特约商户进件列表";
    }

    @Override
    protected void eventOnClick() {
        //筛选
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 101 is the case handled in onActivityResult, where the chosen
                // filters are applied.
                goActivityForResult("/home/path/MerchantEntryFilter", 101);
            }
        });

        lv_receivingmerchantentry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AcqMerInfo.DataBean.ListBean item = (AcqMerInfo.DataBean.ListBean) adapterView.getAdapter().getItem(i);
                //审核状态为3时，才加载详情并进入录件页面
                if (3 == item.getAudit_status()){
                    String acq_into_no = item.getAcq_into_no();
                    detailPresenter.loadAcqMerDetail(acq_into_no);
                }
            }
        });
        //区分上拉下拉
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) { // 下拉刷新
                pageIndex = 1;
                entryPresenter.loadAcqMerList(pageIndex, pageSize, verifyStatus, merchantName, startDate, endDate);
                // The spinner is closed after a fixed 1000 ms delay, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) { // 上拉加载
                // Example: pages 1 and 2 had rows, so load-more asks for page 3; if page 3 is
                // empty, retryPage becomes 3 and the next load-more asks for 3 again rather than
                // 4.
                if (retryPage == -1) {
                    pageIndex++;
                } else {
                    pageIndex = retryPage;
                }
                entryPresenter.loadAcqMerList(pageIndex, pageSize, verifyStatus, merchantName, startDate, endDate);
                refreshlayout.finishLoadMore(1000);
            }
        });
        // Triggers the first load through onRefresh as soon as the listeners are in place.
        refreshLayout.autoRefresh();
        initScrollListeners();
    }

    @OnClick({R.id.btn_entry})
    public void onClickBtnEntry(){
        Bundle bundle=new Bundle();
        // Flag "0" opens the edit screen for a new entry; showAcqMerDetail sends "1" for modifying
        // an existing one.
        bundle.putString("merchantEntryFlag", "0");
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }

    @Override
    public void showAcqMerInfo(AcqMerInfo.DataBean entryInfo) {
        List<AcqMerInfo.DataBean.ListBean> mList = entryInfo.getList();
        if (mList == null || mList.isEmpty()) {
            // Remembering the empty page makes the next load-more request it again.
            retryPage = pageIndex;
            if (pageIndex == 1) {
                // An empty first page swaps the whole list for the empty layout and hides the
                // back-to-top button.
                pageStateHelper.showEmptyLayout();
                go_up.setVisibility(View.GONE);
            }else {
                // For a later page the helper works on the adapter, and the whole page is not
                // switched to the empty layout.
                StatusLayoutHelper.setEmptyAdapterView(entryAdapter);
            }
        } else {
            pageStateHelper.showSuccessLayout();
            retryPage = -1;
            if (pageIndex == 1) {
                entryAdapter.replaceAll(mList);
                // Re-attaching the adapter after replacing the rows makes the list start again
                // from its first row.
                lv_receivingmerchantentry.setAdapter(entryAdapter);
            } else {
                entryAdapter.addAll(mList);
            }
        }
    }

    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean resp) {
        if(resp==null){
            return;
        }
        String specialIndustry = resp.getSpecialIndustry();
        AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo = resp.getAcqMerInfo();
        List<AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean> list = resp.getAcqMerFileInfoList();
        List<AcqMerDetailInfo.DataBean.ProductListBean> productList = resp.getProductList();
        // Each file entry is wrapped in an AcqMerFileInfoModel, and the wrappers are collected in
        // an ArrayList so the whole list can be passed as one Serializable extra.
        List<AcqMerFileInfoModel> fileModelList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            AcqMerFileInfoModel fileModel = new AcqMerFileInfoModel(list.get(i));

            fileModelList.add(fileModel);
        }
        Bundle bundle=new Bundle();
        bundle.putString("merchantEntryFlag", "1");// 修改状态
        bundle.putString("specialIndustry", specialIndustry);
        // The edit screen reads these keys: the merchant info, the wrapped file list and the
        // product list.
        bundle.putSerializable("AcqMerInfoModel", acqMerInfo);
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) fileModelList);
        bundle.putSerializable("ProductList", (Serializable) productList);
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }

    @Override
    protected void initData() {
        // The status layout wraps the list view, so the empty and success states are shown in
        // place of it.
        pageStateHelper = StatusLayoutHelper.createDefaultStatusLayout(lv_receivingmerchantentry);
    }

    @Override
    protected void initView() {
        setRightResource(R.mipmap.screen_black);
        // The adapter starts with no data; rows arrive only through replaceAll and addAll in
        // showAcqMerInfo.
        entryAdapter = new MerchantAuditAdapter(mContext, null, R.layout.item_receivingmerchant_entry2);
        lv_receivingmerchantentry.setAdapter(entryAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed filter screen keeps the current filters and rows.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // The new filter values replace all four old ones, so any extra missing from the
                // result clears that filter.
                verifyStatus = data.getStringExtra("verify_statusValue");
                merchantName = data.getStringExtra("merchantName");
                startDate = data.getStringExtra("start_date");
                endDate = data.getStringExtra("end_date");
                // Old rows are cleared first so results from the previous filter are not shown
                // while the reload runs.
                entryAdapter.clear();
                refreshLayout.autoRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the saved preference under "EntryFilterInfo" when this screen is destroyed,
        // after the base teardown.
        PreferenceUtils.remove("EntryFilterInfo");
    }


}
