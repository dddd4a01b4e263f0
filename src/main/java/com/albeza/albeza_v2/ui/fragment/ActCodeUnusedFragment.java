/*
 * Shows a paged, selectable list of unused activation codes and lets the user add the selected
 * codes to the common pool, remove them from it, or hand them down on another screen.
 * Pull-to-refresh and load-more both rebuild requestParams from the current page and filter fields
 * and ask unusedPresenter for a page, which arrives in showActCodeList; that method replaces or
 * extends dataList and records totalCount. The selection lives in selectedIds and selectedBeans,
 * or, while the select-all box is ticked, stands for all totalCount codes. Button actions go
 * through submitAction, which builds deleteParams only after the user confirms, and the result
 * callbacks compare the processed count with that selection to show a success and failure dialog.
 * Other screens are told to reload through the AppBus event bus.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.actcode.ActCodeCountPresenter;
import com.albeza.albeza_v2.actcode.ActCodeCountView;
import com.albeza.albeza_v2.actcode.ActCodeListPresenter;
import com.albeza.albeza_v2.actcode.ActCodeListView;
import com.albeza.albeza_v2.actcode.ActCodeResultView;
import com.albeza.albeza_v2.actcode.ActCodeSubmitPresenter;
import com.albeza.albeza_v2.adapter.PublicCodeAdapter;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.h.DeviceCacheManager;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 未使用激活码列表
 *
 */
@Route(path = "/actCode/ActCodeUnusedFragment")
@PresenterBinding(
        presenter = {ActCodeListPresenter.class, ActCodeSubmitPresenter.class, ActCodeCountPresenter.class}
)
public class ActCodeUnusedFragment extends BaseFragment implements ActCodeListView, ActCodeResultView,
        ActCodeCountView, PublicCodeAdapter.OnCheckListener, OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // Views are injected by the matching binding class once the layout is inflated, so they are
    // null before that and after unbind.
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.btn_xf)
    Button btn_xf;
    @BindView(R.id.btn_addCode)
    Button btn_addCode;
    @BindView(R.id.btn_delCode)
    Button btn_delCode;
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    // Cleared and rebuilt by buildRequestParams before every list request, so keys from an earlier
    // request never carry over.
    private Map<String, Object> requestParams = new HashMap<>();
    // Body for the add and remove requests; buildDeleteParams fills it only when the user confirms
    // the dialog.
    private Map<String, Object> deleteParams = new HashMap<>();

    // Pages start at 1, and pageSize is set back to 10 before each request.
    private int pageNo = 1;
    private int pageSize = 10;
    // Total number of matching codes reported with the first page; it is the selection size
    // whenever select-all is ticked, and becomes 0 after an empty first page.
    private int totalCount;

    // queryType is always "1" for this list; the fields below are filter values sent with every
    // list request, where an empty string means no condition, and applyFilter or the request code
    // 100 result overwrite them.
    private String queryType = "1";
    private String beginId = "";
    private String endId = "";
    private String actCodeStatus = "";
    private String addPublicFlag = "";

    // Sent with each list request; showActCodeList drops any response whose tag does not contain
    // it.
    private String fragmentTag = ActCodeUnusedFragment.class.getSimpleName();

    private PublicCodeAdapter adapter;
    private List<ActCodeListInfo.DataBean.PageDataBean> dataList = new ArrayList<>();
    // Individually ticked codes keyed by id: selectedIds maps each id to itself and selectedBeans
    // maps it to its row, and updateSelection keeps the two in step. Both are emptied when
    // select-all is ticked, since that mode stands for every code instead.
    private Map<String, String> selectedIds = new HashMap<>();
    private Map<String, ActCodeListInfo.DataBean.PageDataBean> selectedBeans = new HashMap<>();

    // Page to ask for again on the next load-more, or -1 to advance normally; set when a page
    // comes back empty or in dismissWait, and reset by a non-empty page.
    private int resumePage = -1;
    private boolean canRecoveryParent;
    // Updated only when a response says parent codes can be recovered, otherwise it keeps its
    // earlier value; submitAction treats it as the removable part of a select-all selection.
    private int recoverableParentCount = 0;

    // Size of the individual selection taken in buildDeleteParams, so the result callbacks compare
    // against what was actually sent.
    int selectedCount = 0;
    int pendingCount = 0;
    // Set by applyFilter so that an empty first page after a new filter also clears the adapter's
    // old rows; load-more resets it.
    private boolean reloadFlag = false;
    private StatusLayoutManager loadingHelper;

    @InjectPresenter
    ActCodeListPresenter unusedPresenter;
    @InjectPresenter
    ActCodeSubmitPresenter addPresenter;
    @InjectPresenter
    ActCodeCountPresenter deletePresenter;

    // Action codes passed to submitAction by onClick; they pick the prompt wording and which
    // request or screen follows.
    private static final int ACTION_ADD = 0;  // 添加通用激活码
    private static final int ACTION_DELETE = 1;  // 剔除通用激活码
    private static final int ACTION_ASSIGN = 2;  // 下发


    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_code_unused;
    }

    @Override
    protected void initData() {
        buildRequestParams();
        initListView();
        // Must run after initListView, because it registers the click listener on the adapter that
        // initListView creates.
        bindListeners();
    }

    private void initListView() {
        // Clears the id cache that mirrors the ticked rows, so a newly opened list starts with
        // nothing ticked.
        DeviceCacheManager.getInstance(mContext, "").clear();
        loadingHelper = StatusLayoutHelper.createDefaultStatusLayout(listView);

        // No direct first request is made here; page 1 comes from the refresh listener set below.
        refreshLayout.autoRefresh();  // 自动刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() { // 下拉刷新
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and drops the individual selection, since
                // the rows are about to be replaced.
                pageNo = 1;
                pageSize = 10;
                buildRequestParams();

                selectedIds.clear();
                selectedBeans.clear();
                unusedPresenter.loadActCodeList(fragmentTag, "" + pageNo, "" + pageSize, requestParams);
                // Only ends the spinner after 1000 ms; it does not wait for the response.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {  // 上拉加载
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // After an empty page or an ended request the same page is asked for again instead
                // of the next one; e.g. if page 3 came back empty, the next load-more requests
                // page 3, not 4.
                if (resumePage == -1) {
                    pageNo++;
                }else {
                    pageNo = resumePage;
                }
                pageSize = 10;
                reloadFlag = false;
                // 查询数据
                buildRequestParams();
                unusedPresenter.loadActCodeList(fragmentTag, "" + pageNo, "" + pageSize, requestParams);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // 设置 Adapter
        adapter = new PublicCodeAdapter(getContext(), dataList, R.layout.item_act_code_unused, this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(this);
        btn_xf.setOnClickListener(this);
        btn_addCode.setOnClickListener(this);
        btn_delCode.setOnClickListener(this);
        cb_check.setOnCheckedChangeListener(this);
    }

    private void submitAction(final int action) {
        // With select-all ticked the selection is every matching code, otherwise only the ticked
        // rows; e.g. select-all with totalCount 25 gives 25, and three ticked rows give 3.
        int selectedNum = cb_check.isChecked() ? totalCount : selectedIds.size();
        String actionName = "剔除";
        // Nothing selected: show a prompt naming the action and stop before any dialog or request.
        if (selectedNum == 0) {
            switch (action) {
                case ACTION_ADD:
                    actionName = "添加";
                    break;
                case ACTION_DELETE:
                    actionName = "剔除";
                    break;
                case ACTION_ASSIGN:
                    actionName = "下发";
                    break;
                default:
                    actionName = "";
            }
            showError("请选择" + actionName + "激活码");
            return;
        }
        // Splits the selection into codes whose publicFlag is "否" and the rest; e.g. three ticked
        // rows with two marked "否" give count1 2 and count2 1.
        int count1 = 0;  // 标记为“否”的数量
        int count2 = 0;  // 其余数量
        if (!cb_check.isChecked()) {
            for (ActCodeListInfo.DataBean.PageDataBean b : selectedBeans.values()) {
                if ("否".equals(b.getPublicFlag())) {
                    count1++;
                } else {
                    count2++;
                }
            }
        } else {
            // Under select-all no rows are inspected: the removable part comes from
            // recoverableParentCount and the rest is counted as addable, e.g. totalCount 25 with 5
            // recoverable gives count1 20 and count2 5.
            count1 = totalCount;
            count2 = recoverableParentCount;
            count1 -= count2;
        }

        switch (action) {
            case ACTION_ADD:
            case ACTION_DELETE:
                // The tip template is filled with the selected total, the action word and how many
                // codes the action applies to: count1 for adding, count2 for removing.
                String msg = getString(R.string.act_code_select_tip);
                String info = action == ACTION_ADD ? "添加" : actionName;
                int num = action == ACTION_ADD ? count1 : count2;
                String msg2;
                msg2 = String.format(msg, selectedNum, info, num);
                if (ACTION_ADD == action) {
                    msg2 += "是否将可添加激活码添加到通用激活码？";
                } else {
                    msg2 += "是否将可剔除激活码从通用激活码中剔除？";
                }
                CommomDialog.with(getContext()).setTitle("温馨提示")
                        .setMessage(msg2)
                        .setContentTextColor(R.color.color_9197A6)
                        .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                // deleteParams and selectedCount are built only at confirmation,
                                // so the later result callback measures against exactly this
                                // selection.
                                buildDeleteParams();
                                switch (action) {
                                    case ACTION_DELETE:
                                        // Removal and adding send the same deleteParams through
                                        // different presenters.
                                        deletePresenter.loadCount(deleteParams);
                                        break;
                                    case ACTION_ADD:
                                        addPresenter.submitActCode(deleteParams);
                                        break;
                                }

                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        }).show();
                break;

            case ACTION_ASSIGN:
                // Handing down has no confirm dialog: the selection size and current filter go to
                // the next screen, and request code 102 makes onActivityResult reload when it
                // returns.
                bundle = new Bundle();
                bundle.putInt("selectedNum", selectedNum);
                bundle.putInt("assignedNum", count1);
                bundle.putString("beginId", beginId);
                bundle.putString("endId", endId);
                bundle.putString("isAddPublic", addPublicFlag);
                bundle.putBoolean("isCheckAll", cb_check.isChecked());
                goActivityForResult("/actCode/ActCodeLowerActivity", bundle, 102);
        }
    }

    // Publishes the count on the shared bus under the key "count_kxf" so other subscribers can
    // show it.
    private void postKxfCount(int count) {
        EventData data = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_kxf", "" + count);
        data.setDataMap(map);
        AppBus.getInstance().post(data);
    }

    // Asks the other subscribers on the bus to reload after codes have changed.
    private void postAllRefresh() {
        EventData data = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("all_refresh", "true");
        data.setDataMap(map);
        AppBus.getInstance().post(data);
    }

    // Sets the row's check flag and updates both selection maps together, then hands the whole
    // list to the adapter again so it redraws.
    private void updateSelection(int position, boolean selected) {
        String id = dataList.get(position).getId();
        ActCodeListInfo.DataBean.PageDataBean item = dataList.get(position);
        if (selected) {
            item.setCheck(true);
            selectedIds.put(id, id);
            selectedBeans.put(id, item);
        } else {
            item.setCheck(false);
            selectedIds.remove(id);
            selectedBeans.remove(id);
        }
        adapter.replaceAll(dataList);
    }

    private void buildRequestParams() {
        requestParams.clear();
        requestParams.put("pageNo", "" + pageNo);
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("queryType", queryType);
        requestParams.put("beginId", beginId);
        requestParams.put("endId", endId);
        requestParams.put("actCodeStatus", actCodeStatus);
        requestParams.put("isAddPublic", addPublicFlag);
        // Agent and merchant numbers are always sent empty from this list.
        requestParams.put("agentNo", "");
        requestParams.put("merchantNo", "");
    }

    private void buildDeleteParams() {
        deleteParams.clear();
        selectedCount = selectedIds.size();
        deleteParams.put("queryType", "1");
        deleteParams.put("beginId", beginId);
        deleteParams.put("endId", endId);
        deleteParams.put("isAddPublic", addPublicFlag);
        // Under select-all the id list is null and the filter fields describe the set; otherwise
        // the ticked ids are sent as an array.
        deleteParams.put("idArray", cb_check.isChecked() ? null : selectedIds.keySet().toArray());
    }

    private void showResultDialog(int successCount, int failCount) {
        // The result template is filled with the success and failure counts; confirming reloads
        // this list and tells other screens to reload.
        String msg = String.format(getString(R.string.act_code_result_tip), successCount, failCount);
        CommomDialog.with(mContext).setTitle("温馨提示")
                .setContentTextColor(R.color.color_9197A6)
                .setMessage(msg)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        refreshLayout.autoRefresh();
                        postAllRefresh();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .show();
    }

    @Override
    public void showCount(int procCount) {
        // Failures are inferred, not reported: e.g. 4 codes sent and 3 processed gives 1 failure;
        // under select-all the base is totalCount.
        int failCount = (cb_check.isChecked() ? totalCount : selectedCount) - procCount;
        showResultDialog(procCount, failCount);
    }

    @Override
    public void showActCodeList(String mTag, ActCodeListInfo.DataBean data, int total) {
        // Responses tagged for other lists are ignored.
        if (!mTag.contains(fragmentTag)) {
            return;
        }
        // Missing or empty page: untick select-all and remember this page so the next load-more
        // asks for it again.
        if (data == null || data.getPageData() == null || data.getPageData().isEmpty()) {
            cb_check.setChecked(false);
            resumePage = pageNo;
            // An empty first page means no code matches: report 0 on the bus and show the empty
            // layout; old rows are cleared only when a filter change asked for it through
            // reloadFlag.
            if (pageNo == 1) {
                postKxfCount(0);
                totalCount = 0;
                if (reloadFlag) {
                    adapter.clear();
                }
                loadingHelper.showEmptyLayout();
            } else {
                // A later empty page keeps the rows already loaded and only marks the end of the
                // list.
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
            return;
        }
        canRecoveryParent = data.getCanRecoveryParentCode();
        if (canRecoveryParent) {
            recoverableParentCount = data.getCanRecoveryParentCodeCount();
        }
        loadingHelper.showSuccessLayout();
        resumePage = -1;
        // The first page replaces all rows and resets the selection, the select-all box and the id
        // cache, then publishes the new total.
        if (pageNo == 1) {
            adapter.clear();
            dataList.clear();
            dataList.addAll(data.getPageData());
            selectedIds.clear();
            selectedBeans.clear();
            cb_check.setChecked(false);
            adapter.setCheckAll(false);
            adapter.replaceAll(dataList);
            listView.setAdapter(adapter);
            DeviceCacheManager.getInstance(mContext, "").clear();
            postKxfCount(total);
            totalCount = total;
        } else {
            dataList.addAll(data.getPageData());
            adapter.replaceAll(dataList);
            // Later pages are appended, and select-all is applied again so new rows show as ticked
            // while it is on.
            adapter.setCheckAll(cb_check.isChecked());
        }
    }

    @Override
    public void showSuccCount(int count) {
        // Same inference as in showCount, here for the add request.
        int total = cb_check.isChecked() ? totalCount : selectedCount;
        int failCount = total - count;
        showResultDialog(count, failCount);
    }

    @Override  // 勾选列表项
    public void onCheck(CheckBox cb, ActCodeListInfo.DataBean.PageDataBean item, int position) {
        // Ticked ids are mirrored into the device cache, which is cleared whenever the selection
        // is reset.
        if (cb.isChecked()) {
            updateSelection(position, true);
            DeviceCacheManager.getInstance(getContext(), "").add(item.getId());
        } else {
            updateSelection(position, false);
            DeviceCacheManager.getInstance(getContext(), "").remove(item.getId()); // 取消选中
        }
        // Ticking the last code switches select-all on, and onCheckedChanged then empties the
        // individual maps so the selection counts as totalCount; unticking any code switches it
        // off. Since totalCount covers all pages, this happens only once every code is loaded and
        // ticked.
        if (selectedIds.size() == totalCount) {
            cb_check.setChecked(true);
        } else {
            cb_check.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // Opens the detail screen for the tapped row, flagged as coming from the unused list.
        bundle = new Bundle();
        bundle.putString("intent_flag", "unused");
        bundle.putSerializable("serializable", adapter.getItem(position));
        goActivity("/actCode/ActCodeDetailsActivity", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return without data is ignored, so a request 102 return with no data does not reload.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:  // 筛选结果
                beginId = data.getStringExtra("codeNoMin");
                endId = data.getStringExtra("codeNoMax");
                int childId = data.getIntExtra("childId", 0);
                // childId 0 means no common-pool condition and becomes an empty string; e.g. 2
                // becomes "2".
                addPublicFlag = childId == 0 ? "" : String.valueOf(childId);
                actCodeStatus = "";  // 清空状态条件
                pageNo = 1;
                buildRequestParams();
                unusedPresenter.loadActCodeList(fragmentTag, "" + pageNo, "" + pageSize, requestParams);
                break;
            case 102:
                refreshLayout.autoRefresh();
                postAllRefresh();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning select-all on drops individual ticks and cached ids, since every code is now
        // implied; turning it off leaves the individual state as it is.
        if (isChecked) {
            selectedIds.clear();
            selectedBeans.clear();
            DeviceCacheManager.getInstance(mContext, "").clear();
        }
        adapter.setCheckAll(isChecked);
    }

    @Override
    public void onClick(View v) {  // 点击按钮
        switch (v.getId()) {
            case R.id.btn_xf:
                submitAction(ACTION_ASSIGN);
                break;
            case R.id.btn_delCode:
                submitAction(ACTION_DELETE);
                break;
            case R.id.btn_addCode:
                submitAction(ACTION_ADD);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清空缓存
        DeviceCacheManager.getInstance(mContext, "").clear();
    }

    @Subscribe
    public void onKxfRefreshEvent(EventData data) {
        if (data == null) {
            return;
        }
        Map<String, String> map = data.getDataMap();
        // Any non-empty value under "kxf_refresh" reloads the list; other bus events change
        // nothing.
        String val = map.get("kxf_refresh");
        if(!TextUtils.isEmpty(val)){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void dismissWait() {
        // Records the current page so load-more asks for it again; a later non-empty page clears
        // it.
        resumePage = pageNo;
    }

    // Filter entry for other callers; unlike the request code 100 result it keeps actCodeStatus
    // and reloads through the refresh listener, which also resets paging and selection.
    public void applyFilter(String minId, String maxId, String childFlag) {
        this.beginId = minId;
        this.endId = maxId;
        this.addPublicFlag = childFlag;
        // 再查询一次数据
        reloadFlag = true;
        refreshLayout.autoRefresh();
    }
}
