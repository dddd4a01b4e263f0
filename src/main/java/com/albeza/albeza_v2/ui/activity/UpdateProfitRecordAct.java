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
import com.scwang.smartrefresh.layout.c.l_2;
import com.scwang.smartrefresh.layout.g.e_2;

import i.a.a.a.f_2;

import java.util.List;

/**
 * desc   : 分润修改记录
 */
@Route(path = "/agent/UpdateProfitRecordAct")
@PresenterBinding(presenter = ProfitDetailPresenter.class)
public class UpdateProfitRecordAct extends BaseMvpActivity<ProfitDetailPresenter> implements
        ProfitDetailView {

    @BindView(R.id.refreshLayout)
    l_2 refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private UpdateProfitAdapter adapter;
    private f_2 statusLayout;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int pendingPage = -1;
    private int loadState;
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

        refreshLayout.H(true);
        refreshLayout.z0(true);
        refreshLayout.N(new e_2() {

            @Override
            public void n(l_2 refreshLayout) {
                // 下拉刷新
                pageIndex = 1;
                getPresenter().getUpdateProfitRecords(shareId, pageIndex, pageSize);
                refreshLayout.w(1000);
            }

            @Override
            public void h(l_2 refreshLayout) {
                // 上拉加载
                if (pendingPage == -1) {
                    pageIndex += 1;
                } else {
                    pageIndex = pendingPage;
                }
                getPresenter().getUpdateProfitRecords(shareId, pageIndex, pageSize);
                refreshLayout.j0(1000);
            }
        });

        // 自动刷新
        refreshLayout.E();
    }


    @Override
    public void showProfitDetail(UpdatePofitInfo.DataBean dataBean) {
        List<UpdatePofitInfo.DataBean.ListBean> merchantinfoBeans = dataBean.getList();
        if (merchantinfoBeans == null || merchantinfoBeans.isEmpty()) {
            pendingPage = pageIndex;
            if (pageIndex == 1) {
                statusLayout.t();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            statusLayout.w();
            pendingPage = -1;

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
