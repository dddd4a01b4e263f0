/*
 * Shows a paged, pull-to-refresh list of profit-share change records for the share id passed in
 * the launching intent. The refresh and load-more callbacks ask the presenter for a page, and the
 * answer comes back through showProfitDetail. That method fills or extends the adapter, or
 * switches to an empty state. The answer is read as belonging to whatever pageIndex holds when it
 * arrives.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.UpdateProfitAdapter;
import com.albeza.albeza_v2.agent.ProfitDetailPresenter;
import com.albeza.albeza_v2.agent.ProfitDetailView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

/**
 * desc   : 分润修改记录
 */
@Route(path = "/agent/UpdateProfitRecordAct")
@PresenterBinding(presenter = ProfitDetailPresenter.class)
public class UpdateProfitRecordAct extends BaseMvpActivity<ProfitDetailPresenter> implements
        ProfitDetailView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private UpdateProfitAdapter adapter;
    private StatusLayoutManager statusLayout;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page that last came back empty, or -1 when the last answer had rows. load-more asks for this
     * page again instead of moving past it.
     */
    private int pendingPage = -1;
    private int loadState;
    /**
     * Stays 0 when the intent has no extras or no shareId entry.
     */
    long shareId;

    @Override
    protected int getContentView() {
        return R.layout.activity_profit_updaterecord;
    }

    @Override
    protected String setTitle() {
        return "修改记录";
    }

    @Override
    protected void eventOnClick() {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                pageIndex = 1;
                getPresenter().loadProfitDetail(shareId, pageIndex, pageSize);
                // Closes the spinner after a fixed 1000 ms, not when the data arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 上拉加载
                if (pendingPage == -1) {
                    pageIndex += 1;
                } else {
                    pageIndex = pendingPage;
                }
                getPresenter().loadProfitDetail(shareId, pageIndex, pageSize);
                refreshLayout.finishLoadMore(1000);
            }
        });

        // 自动刷新
        refreshLayout.autoRefresh();
    }


    @Override
    public void showProfitDetail(UpdatePofitInfo.DataBean dataBean) {
        List<UpdatePofitInfo.DataBean.ListBean> merchantinfoBeans = dataBean.getList();
        // Null and empty lists both count as no data. On page 1 the whole list area shows the
        // empty layout; on later pages only the adapter is marked empty.
        if (merchantinfoBeans == null || merchantinfoBeans.isEmpty()) {
            pendingPage = pageIndex;
            if (pageIndex == 1) {
                statusLayout.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            statusLayout.showSuccessLayout();
            pendingPage = -1;

            // Page 1 replaces all rows, which covers a refresh after rows were already shown.
            // Later pages append.
            if (pageIndex == 1) {
                adapter.replaceAll(merchantinfoBeans);
                lv_result.setAdapter(adapter);
            } else {
                adapter.addAll(merchantinfoBeans);
            }
        }
    }


    @Override
    protected void initData() {
        // showProfitDetail uses statusLayout without a null check, so this must run before the
        // first answer arrives.
        statusLayout = StatusLayoutHelper.createDefaultStatusLayout(lv_result);
    }

    @Override
    protected void initView() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            shareId = bun.getLong("shareId", 0);
        }
        adapter = new UpdateProfitAdapter(mContext, null, R.layout.item_updateprofit);
        lv_result.setAdapter(adapter);
    }
}
