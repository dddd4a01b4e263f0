/*
 * Shows a paged device list with pull-to-refresh and load-more, a selection mode for recovering
 * devices, per-device unbinding and navigation to device details. Every list load first copies the
 * filter fields, pageNo and isAllFlag into queryParams through buildQueryParams. The presenter
 * then answers in showDevicesList, which ignores responses whose tag does not contain this
 * fragment's tag. The selection lives in two SN-keyed maps that are mirrored into
 * DeviceCacheManager before the selected-devices screen opens (request 104) and read back when it
 * returns. Recovery sends the selected SNs joined by commas; showDeviceManage then wipes the
 * selection, reloads page 1 and lists failures, while total counts go out on AppBus as
 * "count_all".
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.DevicesManageAdapter;
import com.albeza.albeza_v2.adapter.FailSnAdapter;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.h.DeviceCacheManager;
import com.albeza.albeza_v2.device.DevicesManageListPresenter;
import com.albeza.albeza_v2.device.DevicesManageListView;
import com.albeza.albeza_v2.device.DevicesManagePresenter;
import com.albeza.albeza_v2.device.DevicesManageView;
import com.albeza.albeza_v2.device.UnbindPresenter;
import com.albeza.albeza_v2.device.UnbindView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.byteam.superadapter.SuperAdapter;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Acts as the view for three presenters (list loading, unbinding, recovery) and as the adapter's
 * unbind, check and item-click listener, so all results and row events flow back into this class.
 */
@Route(path = "/devicesManage/DevAllFragment")
@PresenterBinding(
        presenter = {DevicesManageListPresenter.class, UnbindPresenter.class, DevicesManagePresenter.class}
)
public class DevAllFragment extends BaseFragment implements DevicesManageListView, UnbindView,
        DevicesManageView, DevicesManageAdapter.OnUnbindListener, org.byteam.superadapter.OnItemClickListener, DevicesManageAdapter.OnCheckListener {
    @InjectPresenter
    DevicesManageListPresenter devicesPresenter;
    @InjectPresenter
    UnbindPresenter unbindPresenter;
    @InjectPresenter
    DevicesManagePresenter recoveryPresenter;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_recovery)
    Button btn_recovery;
    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.btn_dev_xf)
    Button btn_dev_xf;
    @BindView(R.id.tv_dev_cancel)
    TextView tv_dev_cancel;
    @BindView(R.id.rl_recovery)
    RelativeLayout rl_recovery;

    private StatusLayoutManager listHelper;

    // Cleared and refilled by buildQueryParams before each load, so it never keeps keys from an
    // earlier request.
    private Map<String, Object> queryParams = new HashMap<>();
    private DevicesManageAdapter adapter;
    // Accumulates loaded pages; page 1 and select-all responses replace its contents and later
    // pages append, and the adapter is refreshed from it with replaceAll.
    private List<DevicesManageListInfo.DataBean> dataList = new ArrayList<>();
    // Maps each selected SN to itself; it is kept in step with checkedBeans, and keying by SN
    // means selecting the same device twice leaves one entry.
    private Map<String, Object> checkedSns = new HashMap<>();
    // Same SN keys as checkedSns but holding the row beans; its size drives the "selected" label
    // and the recovery request.
    private Map<String, DevicesManageListInfo.DataBean> checkedBeans = new HashMap<>();
    private String snFilter = "";
    private String terminalIdFilter = "";
    private String titleType = "1";
    private String psamNoFilter = "";
    private String openStatusFilter = "";
    private String mernameNoFilter = "";
    private String agentnameNoFilter = "";
    private String snMinFilter = "";
    private String snMaxFilter = "";
    private String activityTypeNoFilter = "";
    private int pageNo = 1;
    private int totalCount;
    // Sent as is_all; "1" is used when select-all is checked, "0" for normal paging.
    private String isAllFlag = "0";
    private String pageSize = "10";
    // -1 means the last load returned rows; otherwise it holds the page that came back empty, so
    // load-more asks for that page again instead of advancing (page 3 empty leaves emptyPageNo 3
    // and the next load-more requests page 3).
    private int emptyPageNo = -1;
    private CommomDialog unbindDialog;
    private CommomDialog recoveryResultDialog;
    // When true, an empty result also clears the adapter's rows.
    private boolean needClearList = false;

    private TextView successCountView;
    private TextView failCountView;
    private CommonLinerRecyclerView recoveryResultList;
    private Button confirmButton;
    private String tag = DevAllFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    protected void initView() {
        // Wraps the list in status layouts so whole-list empty and success states can be switched.
        listHelper = StatusLayoutHelper.createDefaultStatusLayout(listView);
        btn_dev_xf.setText("确定回收");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // isAllFlag is taken from the checkbox before it is cleared, so a refresh made in
                // select-all state still sends is_all "1" even though the selection, checkbox and
                // cache are wiped.
                pageNo = 1;
                if (cb_dev_check.isChecked()) {
                    isAllFlag = "1";
                } else {
                    isAllFlag = "0";
                }
                needClearList = false;
                cb_dev_check.setChecked(false);
                tv_check_number.setText("已选0台");
                checkedSns.clear();
                checkedBeans.clear();
                DeviceCacheManager.getInstance(mContext, "").reset();
                DeviceCacheManager.getInstance(mContext, "").clear();
                buildQueryParams();
                showLoading();
                devicesPresenter.loadDevicesList(tag, queryParams);
                // Ends the refresh spinner after one second whatever the response time.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Retries the page that came back empty rather than skipping past it.
                if (emptyPageNo == -1) {
                    pageNo++;
                } else {
                    pageNo = emptyPageNo;
                }
                // While select-all is checked no further page is requested; only the adapter's
                // empty view is shown and load-more ends.
                if (cb_dev_check.isChecked()) {
                    StatusLayoutHelper.setEmptyAdapterView(adapter);
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Removes the footer an earlier empty page may have added before asking for more
                // rows.
                adapter.removeFooterView();
                listHelper.showSuccessLayout();
                buildQueryParams();
                showLoading();
                devicesPresenter.loadDevicesList(tag, queryParams);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // The first load goes through onRefresh, so it also resets selection and cache.
        refreshLayout.autoRefresh(200);
        adapter = new DevicesManageAdapter(mContext, dataList, R.layout.item_devices_manage_all, this, this);
        listView.setAdapter(adapter);
        tv_dev_cancel.setVisibility(View.VISIBLE);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({
            R.id.btn_recovery, R.id.tv_dev_cancel, R.id.cb_dev_check, R.id.btn_dev_xf,
            R.id.tv_check_number, R.id.tv_check_right_arrow
    })
    public void onViewClick(View view) {
        // btn_recovery and tv_dev_cancel switch between the plain list and selection mode; in
        // selection mode ll_bottom is visible, which onCheck relies on.
        switch (view.getId()) {
            case R.id.btn_recovery:
                rl_recovery.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                adapter.setShowCheckBox(true);
                break;
            case R.id.tv_dev_cancel:
                rl_recovery.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                adapter.setShowCheckBox(false);
                break;
            case R.id.cb_dev_check:
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state; checking loads page 1 with is_all "1" and the response marks every row
                // via toggleSelectAll.
                if (cb_dev_check.isChecked()) {
                    //全选请求获取所有数据
                    pageNo = 1;
                    isAllFlag = "1";
                    buildQueryParams();
                    showLoading();
                    devicesPresenter.loadDevicesList(tag, queryParams);
                } else {
                    //处理清除已选
                    toggleSelectAll();
                }
                break;
            case R.id.btn_dev_xf:
                if (checkedBeans.size() == 0) {
                    showError("请选择需要回收的机具");
                    return;
                } else {
                    // Joins the selected SNs with commas, e.g. keys A and B give "A,B" or "B,A",
                    // since HashMap key order is not defined.
                    StringBuffer stringBuffer = new StringBuffer();
                    Set<String> sets = checkedBeans.keySet();
                    Iterator iterator = sets.iterator();
                    while (iterator.hasNext()) {
                        String sn = (String) iterator.next();
                        if (stringBuffer.length() == 0) {
                            stringBuffer.append(sn);
                        } else {
                            stringBuffer.append(",").append(sn);
                        }
                    }

                    recoveryPresenter.loadDeviceManage("", "", "2", stringBuffer.toString());
                }
                break;

            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow:
                if (checkedBeans.size() > 0) {
                    //选择机具页面
                    showLoading();
                    // Above 200 selections the cache save is posted 1000 ms later; the loading
                    // indicator stays up until the save finishes, in both branches.
                    if (checkedBeans.size() > 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitSelection();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        submitSelection();
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                LogUtils.d("选择map" + checkedBeans.size());
                break;
        }
    }

    // Empties the cache, then saves the SNs (when any) and the beans, opening SelectedDevicesAct
    // with request 104 only after each save returns true; a failed save shows an error, and two
    // empty maps do nothing.
    private void submitSelection() {
        DeviceCacheManager.getInstance(mContext, "").clear();
        DeviceCacheManager.getInstance(mContext, "").reset();
        if (checkedSns.size() > 0) {
            boolean bool = DeviceCacheManager.getInstance(mContext, "").saveSns(checkedSns);
            if (bool) {
                if (checkedBeans.size() > 0) {
                    if (DeviceCacheManager.getInstance(mContext, "").saveDevices(checkedBeans)) {
                        goActivityForResult("/devicesManage/SelectedDevicesAct", 104);
                    }else{
                        showError("网络异常请重试");
                    }
                }
            } else {
                showError("网络异常请重试");
            }
        } else {
            if (checkedBeans.size() > 0) {
                if (DeviceCacheManager.getInstance(mContext, "").saveDevices(checkedBeans)) {
                    goActivityForResult("/devicesManage/SelectedDevicesAct", 104);
                }else{
                    showError("网络异常请重试");
                }
            }
        }
    }

    // Follows the checkbox state. When checked, every loaded bean is flagged and added to both
    // maps, but the label shows totalCount from the server, not the map size (10 rows loaded of 57
    // shows 57). When unchecked, both maps are emptied and every flag is cleared.
    private void toggleSelectAll() {
        showLoading();
        if (cb_dev_check.isChecked()) {
            //全选之后数据操作
            for (DevicesManageListInfo.DataBean dataBean : dataList) {
                dataBean.setClickSelection(true);
                checkedSns.put(dataBean.getSN(), dataBean.getSN());
                checkedBeans.put(dataBean.getSN(), dataBean);
            }
            listView.scrollToPosition(0);
            tv_check_number.setText("已选" + totalCount + "台");
        } else {
            //清空操作
            checkedSns.clear();
            checkedBeans.clear();
            for (DevicesManageListInfo.DataBean dataBean : dataList) {
                dataBean.setClickSelection(false);
            }
            tv_check_number.setText("已选" + "0台");
        }
        hideLoading();
        adapter.replaceAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnbind(int position, DevicesManageListInfo.DataBean dataBean) {
        // Unbinding waits for confirmation in the dialog; this only opens it.
        showUnbindDialog(dataBean.getSN());
    }

    @Override
    public void onUnbindSuccess() {
        // Reloads page 1 through onRefresh, which also drops the current selection.
        refreshLayout.autoRefresh();
    }

    @com.squareup.otto.Subscribe
    public void onRefreshEvent(EventData eventData) {
        // Any non-empty "all_refresh" value on the bus triggers a refresh; the value is cast to
        // CharSequence.
        if (eventData == null) return;
        CharSequence refresh = (CharSequence) eventData.getDataMap().get("all_refresh");
        if (!TextUtils.isEmpty(refresh)) {
            refreshLayout.autoRefresh();
        }
    }

    public void changeTitleType(String status) {
        // Reloads page 1 with the new title type, keeping the current filters, isAllFlag and
        // selection.
        titleType = status;
        pageNo = 1;
        buildQueryParams();
        hideLoading();
        devicesPresenter.loadDevicesList(tag, queryParams);
    }

    @Override
    public void showDevicesList(String tagStr, List<DevicesManageListInfo.DataBean> dataList, int totalCount) {
        // hideLoading runs before the tag check, so even responses that are ignored end the
        // loading indicator.
        hideLoading();
        if (!tagStr.contains(tag))
            return;
        // An empty page records pageNo in emptyPageNo. Only page 1 sets totalCount to 0, shows
        // the full empty state and posts a count of 0. Later pages just show the adapter's empty
        // view.
        if (dataList == null || dataList.isEmpty()) {
            emptyPageNo = pageNo;
            if (needClearList) {
                adapter.clear();
            }
            if (pageNo == 1) {
                this.totalCount = 0;
                postAllCount(0);
                listHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            listHelper.showSuccessLayout();
            emptyPageNo = -1;
            // In select-all state the response replaces the list, pageNo returns to 1 and
            // toggleSelectAll flags every row and shows the total.
            if (cb_dev_check.isChecked()) {
                //全选
                this.dataList.clear();
                this.dataList.addAll(dataList);
                pageNo = 1;
                postAllCount(totalCount);
                this.totalCount = totalCount;
                toggleSelectAll();
            } else {
                // Page 1 replaces the rows and reattaches the adapter; later pages append, e.g. a
                // second page of 10 takes dataList from 10 to 20 rows.
                if (pageNo == 1) {
                    this.dataList.clear();
                    this.dataList.addAll(dataList);
                    adapter.replaceAll(this.dataList);
                    listView.setAdapter(adapter);
                    postAllCount(totalCount);
                    this.totalCount = totalCount;
                } else {
                    this.dataList.addAll(dataList);
                    adapter.replaceAll(this.dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // Posts the total on AppBus as a string under "count_all" so other listeners can show it.
    private void postAllCount(int totalCount) {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_all", totalCount + "");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    @Override
    public void showDeviceManage(DevicesManageInfo.DataBean dataBean) {
        tv_check_number.setText("已选0台");
        DeviceCacheManager.getInstance(mContext,"").reset();
        DeviceCacheManager.getInstance(mContext,"").clear();
        checkedSns.clear();
        checkedBeans.clear();
        reloadDevices();

        if (dataBean != null && dataBean.getSuccess_count() > 0) {
            cb_dev_check.setChecked(false);
        }
        if (dataBean == null || dataBean.getSn_array().isEmpty()) return;
        showRecoveryResult(dataBean.getSuccess_count(), dataBean.getFail_count(), dataBean.getSn_array());
    }

    // Reloads page 1 with is_all "0" and also posts "kxf_refresh" = "true" on AppBus.
    private void reloadDevices() {
        pageNo = 1;
        isAllFlag = "0";
        buildQueryParams();
        showLoading();
        devicesPresenter.loadDevicesList(tag, queryParams);
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("kxf_refresh", "true");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    // position indexes dataList, so it must match the adapter's row order; both maps and the bean
    // flag change together, and the label counts checkedBeans.
    private void setItemChecked(int position, boolean ischeck) {
        String sn = dataList.get(position).getSN();
        DevicesManageListInfo.DataBean dataBean = dataList.get(position);
        if (ischeck) {
            //设置选中
            checkedSns.put(sn, sn);
            dataBean.setClickSelection(true);
            checkedBeans.put(sn, dataBean);
        } else {
            //设置未选中
            checkedSns.remove(sn);
            dataBean.setClickSelection(false);
            checkedBeans.remove(sn);
        }
        tv_check_number.setText("已选" + checkedBeans.size() + "台");
        adapter.replaceAll(dataList);
    }

    // Reads pageNo, isAllFlag and the filters at call time, so callers set those first; unset
    // filters go out as empty strings, and select_type is always "2".
    private void buildQueryParams() {
        queryParams.clear();
        queryParams.put("select_type", "2");                    //所有机具使用2
        queryParams.put("sn", snFilter);
        queryParams.put("is_all", isAllFlag);
        queryParams.put("terminal_id", terminalIdFilter);
        queryParams.put("psam_no", psamNoFilter);
        queryParams.put("open_status", openStatusFilter);
        queryParams.put("mername_no", mernameNoFilter);
        queryParams.put("agentname_no", agentnameNoFilter);
        queryParams.put("sn_min", snMinFilter);
        queryParams.put("sn_max", snMaxFilter);
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize);
        queryParams.put("title_type", titleType);
        queryParams.put("activity_type_no", activityTypeNoFilter);
    }

    @Override
    public void onCheck(CheckBox checkBox, DevicesManageListInfo.DataBean data, int position) {
        if (ll_bottom.getVisibility() == View.VISIBLE) {
            if (checkBox.isChecked()) {
                setItemChecked(position, true);
            } else {
                setItemChecked(position, false);
            }
            if (checkedSns.size() == totalCount) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        }
    }

    // Builds a new dialog on each call showing the success and fail counts with the failing SNs;
    // confirming dismisses it and refreshes the list.
    private void showRecoveryResult(final int successCount, final int failCount, final List<DevicesManageInfo.DataBean.SnArrayBean> failSnList) {
        recoveryResultDialog = CommomDialog.with(mContext);
        recoveryResultDialog.setView(R.layout.dialog_recovery_result).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View v) {
                successCountView = (TextView) v.findViewById(R.id.tv_success_count);
                failCountView = (TextView) v.findViewById(R.id.tv_fail_count);
                recoveryResultList = (CommonLinerRecyclerView) v.findViewById(R.id.listview);
                successCountView.setText(successCount + "");
                failCountView.setText(failCount + "");
                SuperAdapter failAdapter = new FailSnAdapter(mContext, R.layout.item_recovery_result_listview);
                recoveryResultList.setAdapter(failAdapter);
                failAdapter.addAll(failSnList);
                confirmButton = (Button) v.findViewById(R.id.btn_confirm);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recoveryResultDialog.dismiss();
                        refreshLayout.autoRefresh();
                    }
                });
            }
        }).show();

    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        DevicesManageListInfo.DataBean dataBean = (DevicesManageListInfo.DataBean) adapter.getItem(position);
        bundle = new Bundle();
        bundle.putSerializable("deviceInfo", dataBean);
        goActivity("/devicesManage/DeviceDetailsAct", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored for both request codes.
        if (data == null) return;
        switch (requestCode) {
            case 103://筛选
                // Request 103 replaces every filter with the returned extras and refreshes from
                // page 1.
                snFilter = data.getStringExtra("sn");
                terminalIdFilter = data.getStringExtra("terminal_id");
                snMinFilter = data.getStringExtra("sn_min");
                snMaxFilter = data.getStringExtra("sn_max");
                psamNoFilter = data.getStringExtra("psam_no");
                openStatusFilter = data.getStringExtra("open_status");
                mernameNoFilter = data.getStringExtra("mername_no");
                agentnameNoFilter = data.getStringExtra("agentname_no");
                activityTypeNoFilter = data.getStringExtra("activity_type_no");

                pageNo = 1;
                needClearList = true;
                buildQueryParams();
                refreshLayout.autoRefresh();
                break;
            case 104://选择机具
                // Request 104 reloads both maps from the cache, since the selected-devices screen
                // may have removed entries; any loaded row no longer selected is unflagged and
                // select-all is unchecked.
                checkedSns.clear();
                checkedSns.putAll(DeviceCacheManager.getInstance(mContext, "").querySns(0, ""));
                checkedBeans.clear();
                checkedBeans.putAll(DeviceCacheManager.getInstance(mContext, "").queryDevices(0, ""));
                tv_check_number.setText("已选" + checkedBeans.size() + "台");
                for (DevicesManageListInfo.DataBean dataBean : adapter.getData()) {
                    if (checkedBeans.isEmpty() || checkedBeans.get(dataBean.getSN()) == null) {
                        dataBean.setClickSelection(false);
                        adapter.notifyDataSetChanged();
                        cb_dev_check.setChecked(false);
                    }
                }
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Starts with an empty device cache so selections from an earlier screen are not read
        // back.
        super.onCreate(savedInstanceState);
        DeviceCacheManager.getInstance(mContext,"").reset();
        DeviceCacheManager.getInstance(mContext,"").clear();
    }

    @Override
    public void onDestroy() {
        // Drops the in-memory selection and the cached copy together.
        super.onDestroy();
        checkedSns.clear();
        checkedBeans.clear();
        DeviceCacheManager.getInstance(mContext,"").reset();
        DeviceCacheManager.getInstance(mContext,"").clear();
    }

    private void showUnbindDialog(final String sn) {
        // The dialog is created once, but its listener is replaced on every call so confirming
        // unbinds the SN of the latest request.
        if (unbindDialog == null) {
            unbindDialog = CommomDialog.with(mContext);
            unbindDialog.setPositiveButton("立即解绑");
            unbindDialog.setMessage("您正在进行解绑操作，解绑成功后的机具可被重新分配，是否继续操作？");
        }
        unbindDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                unbindPresenter.unbindDevice(sn);
            }

            @Override
            public void onNegativeClick(View v) {
            }
        });
        unbindDialog.show();
    }
}
