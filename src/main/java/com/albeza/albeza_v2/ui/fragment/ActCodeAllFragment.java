/*
 * Shows a paged list of activation-code records and lets the user select codes, one by one or all
 * at once, and submit them for recovery. Filter fields and the page position are packed into
 * queryParams before each call to listPresenter, and responses come back through showActCodeList,
 * which replaces or extends dataList and records totalCount. Selection lives in checkedIds and
 * checkedItems, while cb_check stands for "all matching records", so the two modes clear each
 * other. Filters arrive through onActivityResult and filterByRange, and AppBus events carry counts
 * and refresh requests out of and into this screen.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.ActCodeAdapter;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.actcode.ActCodeListPresenter;
import com.albeza.albeza_v2.actcode.ActCodeListView;
import com.albeza.albeza_v2.actcode.ActCodeQueryPresenter;
import com.albeza.albeza_v2.actcode.ActCodeQueryView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(presenter = {
        ActCodeListPresenter.class,
        ActCodeQueryPresenter.class
})
@Route(path = "/actCode/ActCodeAllFragment")
public class ActCodeAllFragment extends BaseFragment implements View.OnClickListener
        , ActCodeAdapter.OnCheckListener
        , ActCodeListView
        , ActCodeQueryView
        , OnItemClickListener
        , CompoundButton.OnCheckedChangeListener {
    // Loads pages of records; responses tagged with logTag reach showActCodeList.
    @InjectPresenter
    ActCodeListPresenter listPresenter;
    // Submits the recovery request built in showRecoveryDialog.
    @InjectPresenter
    ActCodeQueryPresenter recoveryPresenter;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayout;
    // All loaded pages in order. Adapter positions index into it, so it must stay aligned with
    // what the adapter shows.
    private List<ActCodeListInfo.DataBean.PageDataBean> dataList = new ArrayList<>();
    // -1 after a page that returned data; otherwise the page number the next load-more asks for
    // again. It is set by an empty response and by dismissWait.
    private int pendingPage = -1;
    // True only for reloads started by a filter change. It lets an empty first page clear the old
    // rows instead of keeping them.
    private boolean isNewQuery = false;
    // Sent with each list request; showActCodeList drops responses whose tag does not contain it.
    private String logTag = ActCodeAllFragment.class.getSimpleName();
    private Map<String, Object> queryParams = new HashMap<>();
    private Map<String, Object> recoveryParams = new HashMap<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private String queryType = "0";
    // "0" is the range in which the recover-all entry is shown; filterByRange changes it.
    private String queryRange = "0";
    private String beginId = ""; // 起始ID
    private String endId = ""; // 结束ID
    private String actCodeStatus = ""; // 激活码状态
    private String isAddPublic = ""; // 是否参与公户
    private String agentNo = ""; // 代理商编号
    private String merchantNo = ""; // 商户编号
    private ActCodeAdapter adapter;

    // Snapshot taken when the dialog opens, and reused by onRecoveryResult to work out the failed
    // count.
    int selectedCount = 0; // 已选激活码总数
    int recoverableCount = 0; // 可回收激活码数
    // Key and value are both the record id; the keys become idArray. It is emptied on select-all,
    // refresh and range change.
    private Map<String, String> checkedIds = new HashMap<>(); // 勾选ID
    private Map<String, ActCodeListInfo.DataBean.PageDataBean> checkedItems =
            new HashMap<>(); // 勾选项

    // Taken from every non-empty response and shown in the dialog instead of the local count when
    // select-all is on.
    private int nfcRecoverableCount; // nfc可回收激活码数
    // The total reported with page 1. onCheck compares the selection size to it to switch
    // select-all.
    private int totalCount; // 总数

    @BindView(R.id.btn_recovery_all)
    Button btn_recovery_all;
    @BindView(R.id.fl_recovery_all)
    FrameLayout fl_recovery_all;
    @BindView(R.id.ll_recovery)
    LinearLayout ll_recovery;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_recovery)
    TextView tv_recovery;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_code_all;
    }

    @Override
    protected void initData() {
        // Params are built before the adapter and listeners exist. bindListeners must come after
        // the final adapter is set, because it registers the item click on that adapter.
        buildQueryParams();
        initListView();
        // initListView has already made an adapter bound to dataList. This replaces it with one that
        // has no backing list, so dataList updates go through replaceAll.
        adapter = new ActCodeAdapter(mContext, null, R.layout.item_act_code_all_list, this);
        listView.setAdapter(adapter);
        bindListeners();
    }

    private void initListView() {
        statusLayout = StatusLayoutHelper.initStatusLayout(listView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // A refresh reloads from page 1, so the old selection is dropped along with the
                // old rows.
                pageNo = 1;
                pageSize = 10;
                isNewQuery = false;
                checkedIds.clear();
                checkedItems.clear();
                buildQueryParams();
                listPresenter.loadActCodeList(logTag, pageNo + "", pageSize + "", queryParams);
                // Closes the header after a fixed delay, whatever the response.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // 没有数据显示上次页码，有数据递增1
                pageNo = (pendingPage == -1) ? ++pageNo : pendingPage;
                pageSize = 10;
                isNewQuery = false;
                buildQueryParams();
                listPresenter.loadActCodeList(logTag, pageNo + "", pageSize + "", queryParams);
                refreshlayout.finishLoadMore(1000);
            }
        });
        adapter = new ActCodeAdapter(getContext(), dataList, R.layout.item_act_code_all_list, this);
        listView.setAdapter(adapter);
    }

    // Reads the current field values, so it must run after pageNo or any filter changes and before
    // loadActCodeList. All ten keys are always present, with numbers sent as strings.
    private void buildQueryParams() {
        queryParams.clear();
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize + "");
        queryParams.put("queryType", queryType);
        queryParams.put("queryRange", queryRange);
        queryParams.put("beginId", beginId);
        queryParams.put("endId", endId);
        queryParams.put("isAddPublic", isAddPublic);
        queryParams.put("actCodeStatus", actCodeStatus);
        queryParams.put("agentNo", agentNo);
        queryParams.put("merchantNo", merchantNo);
    }

    private void bindListeners() {
        tv_cancel.setOnClickListener(this);
        tv_recovery.setOnClickListener(this);
        btn_recovery_all.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        cb_check.setOnCheckedChangeListener(this);
    }

    // Needs select-all or at least one checked id. Otherwise it shows an error and opens no
    // dialog.
    private void showRecoveryDialog() {
        selectedCount = checkedIds.size();
        if (!cb_check.isChecked() && selectedCount == 0) {
            showError("请选择回收激活码");
            return;
        }
        recoverableCount = 0;
        // A selected item counts as recoverable when its status is "1" and its parentId equals the
        // signed-in user's number. Example: 3 selected, 2 of them status "1" and owned by the user
        // gives 3 selected, 2 recoverable.
        for (ActCodeListInfo.DataBean.PageDataBean temp : checkedItems.values()) {
            if (
                    "1".equals(temp.getStatus())
                            && UserSession.getInstance().getUserNo().equals(temp.getParentId())
            ) {
                recoverableCount++;
            }
        }

        // 如果是全选则使用总的item count，否则selected count
        String tip = String.format(
                getString(R.string.act_code_select_tip),
                cb_check.isChecked() ? totalCount : selectedCount,
                "回收",
                cb_check.isChecked() ? nfcRecoverableCount : recoverableCount
        );
        CommomDialog
                .with(getContext())
                .setTitle("温馨提示")
                .setMessage(tip)
                .setContentTextColor(R.color.color_9197A6)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Repeats the list filters without paging fields, so the recovery covers
                        // the same query the list shows.
                        recoveryParams.clear();
                        recoveryParams.put("queryType", queryType);
                        recoveryParams.put("queryRange", queryRange);
                        recoveryParams.put("beginId", beginId);
                        recoveryParams.put("endId", endId);
                        recoveryParams.put("actCodeStatus", actCodeStatus);
                        recoveryParams.put("isAddPublic", isAddPublic);
                        recoveryParams.put("agentNo", agentNo);
                        recoveryParams.put("merchantNo", merchantNo);
                        // Null under select-all, so the request carries only the filter fields;
                        // otherwise it carries the checked ids.
                        recoveryParams.put(
                                "idArray",
                                cb_check.isChecked() ? null : checkedIds.keySet().toArray()
                        );
                        recoveryPresenter.queryActCode(recoveryParams);
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .show();
    }

    // ================= 数据监测 =================
    private void updateCheckState(int position, boolean isCheck) {
        // Marks the row, keeps both maps in step, updates the "selected" label and pushes dataList
        // back to the adapter to redraw.
        String itemId = dataList.get(position).getId();
        ActCodeListInfo.DataBean.PageDataBean item = dataList.get(position);
        if (isCheck) {
            item.setCheck(true);
            checkedIds.put(itemId, itemId);
            checkedItems.put(itemId, item);
        } else {
            item.setCheck(false);
            checkedIds.remove(itemId);
            checkedItems.remove(itemId);
        }
        tv_selected_num.setText("已选" + checkedIds.size());
        adapter.replaceAll(dataList);
    }

    // Publishes the current total under "count_all" on AppBus; an empty first page sends 0.
    private void postCountEvent(int count) {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_all", count + "");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    // Publishes "kxf_refresh" on AppBus after a recovery is confirmed.
    private void postRefreshEvent() {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("kxf_refresh", "true");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    // ================= 数据显示 =================
    public void filterByRange(String range) {
        queryRange = range;
        checkedIds.clear();
        checkedItems.clear();
        ll_recovery.setVisibility(View.GONE);
        if ("0".equals(range)) {
            fl_recovery_all.setVisibility(View.VISIBLE);
        } else {
            fl_recovery_all.setVisibility(View.GONE);
            adapter.setShowCheckBox(false);
        }
        pageNo = 1;
        isNewQuery = true;
        buildQueryParams();
        listPresenter.loadActCodeList(logTag, pageNo + "", pageSize + "", queryParams);
    }

    // ================= 回调监听 =================
    /**
     * 选中或未选中
     */
    @Override
    public void onCheck(CheckBox box, ActCodeListInfo.DataBean.PageDataBean item, int position) {
        if (box.isChecked()) {
            updateCheckState(position, true); // 选中
        } else {
            updateCheckState(position, false); // 未选中
        }
        // setChecked calls onCheckedChanged only when the state really changes. Checking the last
        // unchecked row turns select-all on, which clears the individual picks. Unchecking any row
        // during select-all finds checkedIds empty, so the box turns off and all rows are
        // unchecked.
        if (checkedIds.size() == totalCount) {
            cb_check.setChecked(true);
        } else {
            cb_check.setChecked(false);
        }
    }

    @Override
    public void onRecoveryResult(int succCount) {
        // 如果是全选则使用总的item count，否则selected count
        String tip = String.format(
                getString(R.string.act_code_result_tip),
                succCount,
                (cb_check.isChecked() ? totalCount : selectedCount) - succCount
        );
        CommomDialog
                .with(mContext)
                .setTitle("温馨提示")
                .setContentTextColor(R.color.color_9197A6)
                .setMessage(tip)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Reloads this list and tells other listeners to refresh too.
                        refreshLayout.autoRefresh();
                        postRefreshEvent();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        // Opens the detail screen with the adapter's item passed as Serializable, together with
        // the "a_l_l" flag.
        bundle = new Bundle();
        bundle.putString("intent_flag", "a_l_l");
        bundle.putSerializable("serializable", (Serializable) adapter.getItem(position));
        goActivity("/actCode/ActCodeDetailsActivity", bundle);
    }

    @Override
    public void showActCodeList(String mTag, ActCodeListInfo.DataBean dataBean, int total) {
        // Skips responses made for another tag.
        if (!mTag.contains(logTag)) {
            return;
        }
        // An empty or null page marks pageNo for retry. On page 1 it also zeroes the counts and
        // shows the empty layout.
        if (dataBean == null || dataBean.getPageData() == null || dataBean.getPageData().isEmpty()) {
            cb_check.setChecked(false);
            // 没有数据显示上次显示页
            pendingPage = pageNo;
            if (pageNo == 1) {
                postCountEvent(0);
                totalCount = 0;
                tv_selected_num.setText("已选" + 0);
                // Only a filter-driven reload removes the stale rows; a plain refresh keeps them
                // behind the empty layout.
                if (isNewQuery) {
                    adapter.clear();
                }
                statusLayout.showEmptyLayout();
            } else {
                StatusLayoutHelper.showNoMoreData(adapter);
            }
            return;
        }
        nfcRecoverableCount = dataBean.getCanRecoveryNfcActivationCount();
        statusLayout.showSuccessLayout();
        // Data arrived, so the next load-more moves to the following page.
        pendingPage = -1;
        // Page 1 replaces everything and resets select-all. Later pages are appended, and
        // select-all is applied again so new rows match the box.
        if (pageNo == 1) {
            adapter.clear();
            dataList.clear();
            dataList.addAll(dataBean.getPageData());
            cb_check.setChecked(false);
            adapter.setCheckAll(false);
            adapter.replaceAll(dataList);
            listView.setAdapter(adapter);
            postCountEvent(total);
            totalCount = total; // 记录总数用于全选
            tv_selected_num.setText("已选" + 0);
        } else {
            dataList.addAll(dataBean.getPageData());
            adapter.replaceAll(dataList);
            adapter.setCheckAll(cb_check.isChecked());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Request 101 carries the filter fields as extras; a missing extra leaves the matching
        // field null. The reload goes through autoRefresh, so the refresh listener sends the
        // request.
        if (requestCode == 101) {
            beginId = data.getStringExtra("beginId");
            endId = data.getStringExtra("endId");
            actCodeStatus = data.getStringExtra("actCodeStatus");
            isAddPublic = data.getStringExtra("isAddPublic");
            agentNo = data.getStringExtra("agentNo");
            merchantNo = data.getStringExtra("merchantNo");
            pageNo = 1;
            isNewQuery = true;
            buildQueryParams();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all replaces the individual picks, so the label shows the total rather than the
        // map size.
        if (isChecked) {
            checkedIds.clear();
            checkedItems.clear();
            tv_selected_num.setText("已选" + totalCount);
        } else {
            tv_selected_num.setText("已选" + checkedIds.size());
        }
        adapter.setCheckAll(isChecked);
    }

    @Override
    public void onClick(View v) {
        // Recover-all switches to the selection bar with checkboxes, cancel switches back, and
        // recovery opens the confirmation dialog.
        switch (v.getId()) {
            case R.id.btn_recovery_all:
                fl_recovery_all.setVisibility(View.GONE);
                ll_recovery.setVisibility(View.VISIBLE);
                adapter.setShowCheckBox(true);
                break;
            case R.id.tv_cancel:
                fl_recovery_all.setVisibility(View.VISIBLE);
                ll_recovery.setVisibility(View.GONE);
                adapter.setShowCheckBox(false);
                break;
            case R.id.tv_recovery:
                showRecoveryDialog();
                break;
        }
    }

    @Override
    public void dismissWait() {
        // Marks the current page so the next load-more asks for it again; a later non-empty
        // response sets pendingPage back to -1.
        pendingPage = pageNo;
    }

    @Subscribe
    public void onAllRefresh(EventData eventData) {
        if (eventData == null) {
            return;
        }
        CharSequence allRefresh = (CharSequence) eventData.getDataMap().get("all_refresh");
        if (!TextUtils.isEmpty(allRefresh)) {
            refreshLayout.autoRefresh();
        }
    }
}
