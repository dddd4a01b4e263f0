/*
 * Shows one status tab of terminal application records as a paged list and opens a detail screen
 * for a tapped record. The status key comes from the arguments set by newInstance and goes with
 * every request through loadPage. The refresh and load-more listeners set the shared page field
 * and ask TerminalApplyRecordPresenter for data. showApplyRecord then replaces or appends rows by
 * that page, and records an empty page in emptyPage so the next load-more retries it. A tapped row
 * has its fields copied into a Bundle and is routed to the detail activity.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.TerminalApplyRecordAdapter;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.constant.TabKeys;
import com.albeza.albeza_v2.terminalrecord.TerminalApplyRecordPresenter;
import com.albeza.albeza_v2.terminalrecord.TerminalApplyRecordView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@Route(path = "/config/ApplyforDevicesFragment")
@PresenterBinding(presenter = TerminalApplyRecordPresenter.class)
public class ApplyforDevicesFragment extends BaseFragment implements TerminalApplyRecordView {
    @BindView(R.id.lv_deviceRecord)
    CommonLinerRecyclerView lv_record;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @InjectPresenter
    private TerminalApplyRecordPresenter presenter;

    private int page = 1;
    private int emptyPage = -1; //用来标记为空时，当前的页码。
    private String recordStatus;
    private int retryCount = 0;
    private TerminalApplyRecordAdapter adapter;

    private StatusLayoutManager loadState;
    /**
     * The adapter is first built on this list in initViews, which clears it so a recreated view
     * starts empty.
     */
    private List<TerminalApplyRecordInfo.DataBean.ListBean> records = new ArrayList<>();


    /**
     * Stores the status key under "recordStatus", the key initViews reads back.
     */
    public static ApplyforDevicesFragment newInstance(@TabKeys.TabKeysQualifier final String recordStatus) {
        ApplyforDevicesFragment inviteCommisionRecordFragment = new ApplyforDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("recordStatus", recordStatus);
        inviteCommisionRecordFragment.setArguments(bundle);
        return inviteCommisionRecordFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_applyfordevices;
    }
    /**
     * Every request uses a fixed page size of 10.
     */
    private void loadPage(int page, @TabKeys.TabKeysQualifier final String recordStatus) {
        presenter.loadApplyRecords(page, 10,recordStatus);
    }

    @Override
    protected void initViews() {
        records.clear();
        loadState = StatusLayoutHelper.createDefaultStatusLayout(lv_record);
        adapter = new TerminalApplyRecordAdapter(mContext, records, R.layout.item_applyforinfo);
        lv_record.setAdapter(adapter);
        // Falls back to "QB" when no status was stored.
        recordStatus = mBundle.getString("recordStatus", "QB");
        Log.d("ApplyforDevicesFragment", "onViewCreated: "+recordStatus);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if page 2 came back empty, emptyPage is 2 and this load-more asks for
                // page 2 again; a non-empty reply resets emptyPage to -1, so the following
                // load-more moves on to 3.
                if (emptyPage == -1) {
                    page++;
                } else {
                    page = emptyPage;
                }
                loadPage(page,recordStatus);
                // The indicator closes after 1000 ms whether or not the presenter has replied.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which showApplyRecord treats as a full
                // replacement of the rows.
                page = 1;
                loadPage(page,recordStatus);
                refreshLayout.finishRefresh(1000);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                TerminalApplyRecordInfo.DataBean.ListBean recordBean = (TerminalApplyRecordInfo.DataBean.ListBean) adapter.getItem(position);
                String need_operation = recordBean.getNeed_operation();
                String recordId = String.valueOf(recordBean.getId());
                String create_time = recordBean.getCreate_time();
                String merchant_name = recordBean.getMerchant_name();
                String merchant_no = recordBean.getMerchant_no();
                String bp_name = recordBean.getBp_name();
                String agent_name_parent = recordBean.getAgent_name_parent();
                String agent_name_one = recordBean.getAgent_name_one();
                String mobilephone = recordBean.getMobilephone();
                String address = recordBean.getAddress();
                String status = String.valueOf(recordBean.getStatus());
                String update_time = recordBean.getUpdate_time();
                String remark = recordBean.getRemark();
                String agent_no_parent = recordBean.getAgent_no_parent();
                String agent_no_one = recordBean.getAgent_no_one();
                String sn = recordBean.getSn();
                // Set to 是 when the record has a non-empty sn, and to 否 when sn is null or empty.
                String isForce = TextUtils.isEmpty(sn)?"否":"是";

                // Status codes 0, 1 and 2 become display labels; any other value is passed on as
                // its numeric string.
                if (status.equals("0")) {
                    status = "待直属处理";
                } else if (status.equals("1")) {
                    status = "已处理";
                } else if (status.equals("2")){
                    status = "待一级处理";
                }
                Bundle bundle = new Bundle();
                // Every value goes in as a string, including the numeric id and the translated
                // status.
                bundle.putString("record_id",recordId);
                bundle.putString("needOperation",need_operation);
                bundle.putString("createTime",create_time);
                bundle.putString("merchantName",merchant_name);
                bundle.putString("merchantNo",merchant_no);
                bundle.putString("bpName",bp_name);
                bundle.putString("agentNameParent",agent_name_parent);
                bundle.putString("agentNameOne",agent_name_one);
                bundle.putString("mobilephone",mobilephone);
                bundle.putString("address",address);
                bundle.putString("status",status);
                bundle.putString("updateTime",update_time);
                bundle.putString("remark",remark);
                bundle.putString("agentNoParent",agent_no_parent);
                bundle.putString("agentNoOne",agent_no_one);
                bundle.putString("sn",sn);
                bundle.putString("isForce",isForce);
                goActivityWithBundle("/config/ApplyforDetailedInfoActivity",bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fires onRefresh after 500 ms, which loads the first page.
        refreshLayout.autoRefresh(500);
    }


    @Override
    public void showApplyRecord(TerminalApplyRecordInfo.DataBean dataBean) {
        List<TerminalApplyRecordInfo.DataBean.ListBean> mList = dataBean.getList();
        if (mList != null && !mList.isEmpty()) {
            loadState.showSuccessLayout();
            emptyPage = -1;
            // Page 1 swaps in the new rows and re-attaches the adapter; later pages append to what
            // is already loaded.
            if (page == 1) {
                adapter.setData(mList);
                lv_record.setAdapter(adapter);
            } else {
                adapter.addAll(mList);
            }
        } else {
            emptyPage = page;
            // An empty first page shows the full empty layout; an empty later page keeps the
            // loaded rows and only passes the adapter to setEmptyAdapterView.
            if (page == 1) {
                loadState.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        }
    }
}
