/*
 * Shows the reply records of a single order as a paged list with pull-to-refresh and load-more.
 * The order number comes from the launching intent's extras and is sent with every page request.
 * eventOnClick and initData use the refreshLayout and resultListView fields that initView assigns.
 * showReplayRecords handles the response: it replaces rows for page 1, appends them for later
 * pages, and remembers an empty page so that the next load-more asks for it again.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.ReplayRecordAdapter;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.order.ReplayRecordPresenter;
import com.albeza.albeza_v2.order.ReplayRecordView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = ReplayRecordPresenter.class)
@Route(path = "/dallot/ReplyRecordActivity")
public class ReplyRecordActivity extends BaseMvpActivity implements ReplayRecordView {
    @InjectPresenter
    private ReplayRecordPresenter replyRecordPresenter;
    private StatusLayoutManager pageStateHelper;
    private RefreshLayout refreshLayout;
    private ListView resultListView;
    private ReplayRecordAdapter replyRecordAdapter;
    /**
     * List handed to the adapter when it is created; it is emptied just before that.
     */
    List<ReplayRecordInfo.ListBean> replyList = new ArrayList<>();
    private String orderNo;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int statusCode = 0;
    /**
     * Page that returned no rows, or -1; while set, load-more repeats that page instead of moving
     * on.
     */
    private int retryPage = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_reply_record;
    }

    @Override
    protected String setTitle() {
        return "回复记录";
    }

    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) { // 下拉刷新
                pageIndex = 1;
                replyRecordPresenter.loadReplayRecords(pageIndex,pageSize,orderNo);
                // Closes the refresh spinner after a fixed 1000 ms, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(1000);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) { // 上拉加载
                // Example: after an empty page 4, retryPage is 4, so the next load-more asks for
                // page 4 again; once a page returns rows, retryPage goes back to -1 and paging
                // moves forward.
                if (-1 == retryPage) {
                    pageIndex++;
                } else {
                    pageIndex = retryPage;
                }
                replyRecordPresenter.loadReplayRecords(pageIndex,pageSize,orderNo);
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initData() {
        pageStateHelper = StatusLayoutHelper.createDefaultStatusLayout(resultListView);
        // Waits 500 ms and then starts a refresh, which loads page 1 through onRefresh.
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without any extras orderNo stays null; with extras that lack the key, it becomes an
            // empty string.
            orderNo = bundle.getString("orderNo", "");
        }
        replyList.clear();
        replyRecordAdapter = new ReplayRecordAdapter(mContext, replyList, R.layout.item_replyrecord);
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        resultListView = (ListView) getViewById(R.id.lv_result);
        resultListView.setAdapter(replyRecordAdapter);
    }

    @Override
    public void showReplayRecords(ReplayRecordInfo replyDetailBeanList) {
        List<ReplayRecordInfo.ListBean> mList = replyDetailBeanList.getList();
        if(mList == null || mList.isEmpty()){
            // The empty page is remembered so the next load-more requests it again.
            retryPage = pageIndex;
            if (pageIndex == 1) {
                // An empty first page replaces the list with the empty layout; for later pages the
                // helper is applied to the adapter.
                pageStateHelper.showEmptyLayout();
            }else{
                StatusLayoutHelper.setEmptyAdapterView(replyRecordAdapter);
            }
        }else{
            pageStateHelper.showSuccessLayout();
            retryPage = -1;
            if (pageIndex == 1) {
                replyRecordAdapter.replaceAll(mList);
                // Setting the adapter again after replaceAll makes the list start from its first
                // row.
                resultListView.setAdapter(replyRecordAdapter);
            } else {
                replyRecordAdapter.addAll(mList);
            }
        }
    }

}
