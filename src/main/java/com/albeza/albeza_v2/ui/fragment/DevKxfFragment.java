/*
 * Shows a paged list of devices, lets the user tick devices one by one or all at once, and then
 * either transfers the ticked devices to a chosen agent or changes their activity type.
 * Pull-to-refresh, load-more, the filter result and the check-all box all rebuild requestParams
 * and call devicesPresenter, whose reply arrives in showDevicesList and fills devices, the list
 * shared with the adapter. Ticked devices are kept in two maps keyed by SN, and joinSelectedSns
 * turns them into the SN string sent with a transfer or activity check. Each presenter's answer
 * comes back through a matching show… callback, and agent or activity choices come back through
 * onActivityResult. Selections pass to the selected-devices screen through DeviceCacheManager and
 * are read back when it returns.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.DevicesCheckAdapter;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.h.DeviceCacheManager;
import com.albeza.albeza_v2.device.ActSubTypesPresenter;
import com.albeza.albeza_v2.device.ActSubTypesView;
import com.albeza.albeza_v2.device.ActivityDataPresenter;
import com.albeza.albeza_v2.device.ActivityDataView;
import com.albeza.albeza_v2.device.DevCheckUpdatePresenter;
import com.albeza.albeza_v2.device.DevCheckUpdateView;
import com.albeza.albeza_v2.device.DevicesManageListPresenter;
import com.albeza.albeza_v2.device.DevicesManageListView;
import com.albeza.albeza_v2.device.DevicesManagePresenter;
import com.albeza.albeza_v2.device.DevicesManageView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.byteam.superadapter.OnItemClickListener;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 设备下发
 */
@Route(path = "/devicesManage/DevKxfFragment")
@PresenterBinding(presenter = {
        DevicesManageListPresenter.class,
        DevicesManagePresenter.class,
        ActSubTypesPresenter.class,
        DevCheckUpdatePresenter.class,
        ActivityDataPresenter.class

})
public class DevKxfFragment extends BaseFragment implements DevicesManageListView, DevicesManageView,
        ActSubTypesView, DevCheckUpdateView, ActivityDataView,
        OnItemClickListener, DevicesCheckAdapter.OnCheckListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    // Wraps listView so an empty first page shows an empty layout and a successful load shows the
    // list.
    private StatusLayoutManager statusHelper;

    // Loads device pages; replies reach showDevicesList carrying the logTag passed with the
    // request.
    @InjectPresenter
    DevicesManageListPresenter devicesPresenter;
    // loadDeviceManage sends the transfer to an agent; success arrives in showDeviceManage.
    @InjectPresenter
    DevicesManagePresenter transferPresenter;
    // loadSubTypes fetches activity sub types for groupId; they arrive in showSubTypes.
    @InjectPresenter
    ActSubTypesPresenter activityPresenter;
    // loadActivityData applies the chosen activity type; the reply arrives in showActivityData.
    @InjectPresenter
    ActivityDataPresenter updatePresenter;
    // checkDeviceUpdate checks the ticked SNs before an activity change; the reply arrives in
    // showCheckUpdate.
    @InjectPresenter
    DevCheckUpdatePresenter selectPresenter;

    private DevicesCheckAdapter adapter;
    // The adapter is built on this same list, so page 1 replaces its contents and later pages
    // append to it.
    private List<DevicesManageListInfo.DataBean> devices = new ArrayList<>();
    private List<DevicesManageListInfo.DataBean> tempDevices = new ArrayList<>();
    private Map<String, Object> requestParams = new HashMap<>();
    // Maps each ticked SN to itself; its size is compared with totalCount and with the number of
    // loaded devices to decide the check-all box.
    private Map<String, Object> selectedSns = new HashMap<>();
    // Ticked SN to device bean; its keys are what joinSelectedSns sends and its size is what the
    // count label shows.
    private Map<String, DevicesManageListInfo.DataBean> selectedDevices = new HashMap<>();
    // State of the check-all box, recorded when the box is clicked and when the selection is
    // submitted.
    private boolean checkAllFlag = false;
    // Set to -1 when check-all is ticked, 0 once the full list arrives, and to pageNo on submit;
    // applyCheckAll uses 0 to remove only the loaded devices when unticking.
    private int checkMode = 0;
    // After a submit this refers to the selectedSns map object itself, because the assignment
    // copies the reference.
    private Map<String, Object> lastSelectedSns = new HashMap<>();

    //请求参数对应的key
    private String snMin = "";
    // Lower and upper SN bounds from the filter screen (result 100); empty strings are sent when
    // no filter is set.
    private String snMax = "";
    // "1" asks the server for the whole list at once and is used while check-all is ticked; "0"
    // asks for one page.
    private String isAllValue = "0";
    // Shared by the list filter (result 100) and the activity change (result 106); whichever set
    // it last goes into activity_type_no on the next list request.
    private String activityTypeNo = "";
    private int pageNo = 1;
    // Refresh and load-more both overwrite this with "10", so "100" only applies to requests built
    // before either has run.
    private String pageSize = "100";
    // -1 normally; an empty page stores its pageNo here so the next load-more asks for that page
    // again instead of advancing. Example: page 3 returns empty, resumePage becomes 3, and the
    // next load-more requests page 3.
    private int resumePage = -1;
    // True only after a new filter result; an empty reply then also clears the adapter so rows
    // from the old filter disappear.
    private boolean filterChanged = false;

    @BindView(R.id.btn_dev_xf)
    Button btn_dev_xf;
    @BindView(R.id.btn_update_act)
    Button btn_update_act;
    @BindView(R.id.rl_recovery)
    RelativeLayout rl_recovery;
    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;

    // Agent picked in result 101; the transfer confirm needs agentNo and agentNode to be
    // non-empty.
    private String agentNo;
    private String agentName;
    private String agentNode;
    private TextView devCountView;
    private TextView receiverView;
    private TextView updateCountView;
    private TextView updateActView;
    private TextView errorTipsView;
    private CommomDialog receiveAgentDialog;
    private CommomDialog updateActDialog;
    // Parallel arrays: the name at index i is shown for the type number at index i, and both are
    // handed to the selection screen.
    private String[] activityTypeNames = new String[]{};
    private String[] activityTypeNos;
    // Both come from the check-update reply: groupId selects the sub types to offer and
    // encryptData is sent with the activity change.
    private String groupId = "";
    private String encryptData = "";
    // Server total from the last first-page or full-list reply, 0 after an empty reply; onCheck
    // ticks the check-all box only when the selection reaches it.
    private int totalCount;
    // List requests carry this tag, and showDevicesList ignores replies whose tag does not contain
    // it.
    private String logTag = DevKxfFragment.class.getSimpleName();

    // Creates the dialog once but sets its view listener on every call. The text written after
    // show() relies on onView having already assigned devCountView and receiverView.
    private void showDispatchDialog(final int devCount) {
        if (receiveAgentDialog == null) {
            receiveAgentDialog = CommomDialog.with(context).setView(R.layout.popup_receive_agent);
        }
        receiveAgentDialog.setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View root) {
                devCountView = (TextView) root.findViewById(R.id.tv_dev_count);
                receiverView = (TextView) root.findViewById(R.id.tv_receiver);
                final TextView confirm = (TextView) root.findViewById(R.id.confirm);
                final TextView cancel = (TextView) root.findViewById(R.id.cancel);

                receiverView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the agent list with request code 101; onActivityResult stores the
                        // agent fields and writes the name into receiverView.
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "k_x_f");
                        goActivityForResult("/agent/ListAgentInfoAct", bundle, 101);
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends agentNo, agentNode, the fixed value "1" and the comma-joined SN
                        // keys of selectedDevices.
                        if (!TextUtils.isEmpty(agentNo) && !TextUtils.isEmpty(agentNode)) {
                            transferPresenter.loadDeviceManage(agentNo, agentNode, "1", joinSelectedSns());
                        } else {
                            showError("请选择接收代理商");
                        }
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiveAgentDialog.dismiss();
                    }
                });
            }
        });
        receiveAgentDialog.show();

        // Resets the receiver label and colour each time so the dialog opens showing the prompt
        // text.
        if (receiveAgentDialog != null) {
            devCountView.setText(devCount + "");
            receiverView.setText("请选择接收代理商");
            receiverView.setTextColor(getResources().getColor(R.color.unify_text_01));
        }
    }

    // Ticked box: marks every loaded device, adds it to both maps and shows totalCount as the
    // count. Unticked: empties selectedSns; with checkMode 0 it removes only the loaded devices
    // from selectedDevices, otherwise it clears it. Example: A and B loaded, selectedDevices holds
    // A, B and C, checkMode 0, so only C stays.
    private void applyCheckAll() {
        showLoading();
        if (cb_dev_check.isChecked()) {
            for (DevicesManageListInfo.DataBean bean : devices) {
                bean.setClickSelection(true);
                selectedSns.put(bean.getSN(), bean.getSN());
                selectedDevices.put(bean.getSN(), bean);
            }
            listView.scrollToPosition(0);
            tv_check_number.setText("已选" + totalCount + "台");
        } else {
            selectedSns.clear();
            if (checkMode == 0) {
                for (DevicesManageListInfo.DataBean bean : devices) {
                    selectedDevices.remove(bean.getSN());
                }
            } else {
                selectedDevices.clear();
            }
            for (DevicesManageListInfo.DataBean bean : devices) {
                bean.setClickSelection(false);
            }
            tv_check_number.setText("已选0台");
        }
        hideLoading();
        // The rows read their checkbox state from each bean's click selection, so the adapter is
        // refilled to redraw them.
        adapter.replaceAll(devices);
        adapter.notifyDataSetHasChanged();
    }

    // Updates the device at this index of devices in both maps; the count label then shows the
    // size of selectedDevices.
    private void setDeviceChecked(int position, boolean isCheck) {
        String sn = devices.get(position).getSN();
        DevicesManageListInfo.DataBean bean = devices.get(position);
        if (isCheck) {
            bean.setClickSelection(true);
            selectedSns.put(sn, sn);
            selectedDevices.put(sn, bean);
        } else {
            bean.setClickSelection(false);
            selectedSns.remove(sn);
            selectedDevices.remove(sn);
        }
        tv_check_number.setText("已选" + selectedDevices.size() + "台");
        adapter.replaceAll(devices);
    }

    // Ticks the box only when a tick brings selectedSns to the number of loaded devices; any
    // untick clears it.
    private void syncCheckAll(boolean isCheck) {
        if (isCheck) {
            if (selectedSns.size() == devices.size()) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    // Rebuilds the map from the current fields, so it must run after pageNo, pageSize, isAllValue
    // or the filters change and before loadDevicesList.
    private void buildRequestParams() {
        requestParams.clear();
        requestParams.put("select_type", "1");
        requestParams.put("sn_min", snMin);
        requestParams.put("sn_max", snMax);
        requestParams.put("pageNo", "" + pageNo);
        requestParams.put("pageSize", pageSize);
        requestParams.put("is_all", isAllValue);//0 单页  1全选
        requestParams.put("activity_type_no", activityTypeNo);
    }

    // Posts the total under key "count_kxf" on AppBus for other subscribers to display.
    private void postCountEvent(int count) {
        EventData data = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_kxf", count + "");
        data.setDataMap(map);
        AppBus.getInstance().post(data);
    }

    // Posts "all_refresh" so other subscribers on AppBus reload after a transfer or activity
    // change.
    private void postRefreshEvent() {
        EventData data = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("all_refresh", "true");
        data.setDataMap(map);
        AppBus.getInstance().post(data);
    }

    @Override
    protected void initView() {
        statusHelper = StatusLayoutHelper.createStatusHelper(listView);
        rl_recovery.setVisibility(View.GONE);
        btn_update_act.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with 10 rows; if check-all is ticked it asks
                // for the whole list so the selection can be rebuilt.
                pageNo = 1;
                pageSize = "10";
                if (cb_dev_check.isChecked()) {
                    isAllValue = "1";
                } else {
                    isAllValue = "0";
                }
                filterChanged = false;
                buildRequestParams();
                devicesPresenter.loadDevicesList(logTag, requestParams);
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Either advances a page or retries the page that last came back empty.
                if (resumePage == -1) {
                    ++pageNo;
                } else {
                    pageNo = resumePage;
                }
                // With check-all ticked the whole list is already loaded, so load-more only shows
                // the no-more-data footer.
                if (cb_dev_check.isChecked()) {
                    StatusLayoutHelper.showNoMoreData(adapter);
                    refreshLayout.finishLoadMore();
                } else {
                    adapter.removeFooterView();
                    statusHelper.showSuccessLayout();
                    pageSize = "10";
                    isAllValue = "0";
                    filterChanged = false;
                    buildRequestParams();
                    devicesPresenter.loadDevicesList(logTag, requestParams);
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        // Passing this makes onCheck receive row checkbox changes; the adapter works on the
        // devices list itself.
        adapter = new DevicesCheckAdapter(context, devices, R.layout.item_devices_manage_kxf, this);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    public void showDevicesList(String tag, List<DevicesManageListInfo.DataBean> list, int count) {
        // Replies carrying another tag belong to other list screens and are ignored.
        if (!tag.contains(logTag)) {
            return;
        }
        // Empty reply: unticks the box, remembers the page for a retry and zeroes the total. On
        // page 1 it shows the empty layout and posts count 0; on later pages it adds the
        // no-more-data footer.
        if (list == null || list.isEmpty()) {
            hideLoading();
            cb_dev_check.setChecked(false);
            resumePage = pageNo;
            totalCount = 0;
            if (filterChanged) {
                adapter.clear();
            }
            if (pageNo == 1) {
                postCountEvent(0);
                statusHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.showNoMoreData(adapter);
            }
            return;
        }
        statusHelper.showSuccessLayout();
        resumePage = -1;

        // A ticked box means this reply is the full list from an is_all request: the list is
        // replaced, checkMode becomes 0, pageNo resets to 1, and applyCheckAll ticks every device.
        if (cb_dev_check.isChecked()) {
            devices.clear();
            devices.addAll(list);
            checkMode = 0;
            pageNo = 1;
            postCountEvent(count);
            totalCount = count;
            applyCheckAll();
        } else {
            // Page 1 replaces the list and drops both selection maps; later pages append. Example:
            // page 2 with 10 devices on top of 10 gives 20 rows.
            if (pageNo == 1) {
                adapter.clear();
                devices.clear();
                selectedSns.clear();
                selectedDevices.clear();
                devices.addAll(list);
                adapter.replaceAll(devices);
                listView.setAdapter(adapter);
                postCountEvent(count);
                totalCount = count;
            } else {
                devices.addAll(list);
                adapter.replaceAll(devices);
                adapter.notifyDataSetHasChanged();
            }
        }
    }

    // Asks for the sub types of the groupId from the last check-update reply; the list opens in
    // showSubTypes.
    private void onChangeActivityClick(View view) {
        activityPresenter.loadSubTypes(groupId, "changeActivityTypeNo");
    }

    // In both branches the box is ticked only when some device is selected, checkAllFlag is set
    // and lastSelectedSns is the same size as selectedSns; otherwise it is cleared. Each write is
    // skipped when the box view is null.
    private void updateCheckAllBox() {
        if (selectedDevices.size() == 0) {
            if (cb_dev_check != null) {
                cb_dev_check.setChecked(false);
            }
        } else if (checkMode == -1) {
            //全选逻辑
            if (checkAllFlag) {
                if (lastSelectedSns.size() == selectedSns.size()) {
                    if (cb_dev_check != null) {
                        cb_dev_check.setChecked(true);
                    }
                } else {
                    if (cb_dev_check != null) {
                        cb_dev_check.setChecked(false);
                    }
                }
            } else {
                if (cb_dev_check != null) {
                    cb_dev_check.setChecked(false);
                }
            }
        } else {
            if (lastSelectedSns.size() == selectedSns.size() && checkAllFlag) {
                if (cb_dev_check != null) {
                    cb_dev_check.setChecked(true);
                }
            } else {
                if (cb_dev_check != null) {
                    cb_dev_check.setChecked(false);
                }
            }
        }
    }

    @Override
    public void showActivityError(String msg) {
        showError(msg);
    }

    @Override
    public void showSubTypes(List<ActSubTypesInfo.DataBean> acts) {
        // Nothing opens when the server returns no sub types.
        if (CommonUtils.isListEmpty(acts)) {
            return;
        }
        activityTypeNos = new String[acts.size()];
        activityTypeNames = new String[acts.size()];
        for (int i = 0; i < acts.size(); i++) {
            ActSubTypesInfo.DataBean info = acts.get(i);
            activityTypeNos[i] = info.getActivity_type_no();
            activityTypeNames[i] = info.getActivity_type_name();
        }
        bundle = new Bundle();
        bundle.putStringArray("select_key", activityTypeNames);
        bundle.putStringArray("select_key_value", activityTypeNos);
        // Request code 106; its result stores the chosen type number in activityTypeNo and the
        // name in the dialog label.
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 106);
    }

    @Override
    public void showDeviceManage(DevicesManageInfo.DataBean response) {
        // Runs after a successful transfer: closes the dialog, forgets the agent, clears the
        // selection here and in the cache, reloads the list and notifies other screens.
        receiveAgentDialog.dismiss();
        agentName = "";
        agentNo = "";
        agentNode = "";
        refreshLayout.autoRefresh();
        tv_check_number.setText("已选0台");
        cb_dev_check.setChecked(false);
        selectedSns.clear();
        selectedDevices.clear();
        DeviceCacheManager.getInstance(context, "").clearSelectedSns();
        DeviceCacheManager.getInstance(context, "").clearSelectedDevices();
        refreshLayout.autoRefresh();
        postRefreshEvent();
    }

    // Clears the cache, records the box state and current page, then saves selectedSns and
    // selectedDevices. The selected-devices screen (request 102) opens only if every save returns
    // true; with SNs saved but no device beans, nothing opens.
    private void submitSelectedDevices() {
        DeviceCacheManager.getInstance(context, "").clearSelectedDevices();
        DeviceCacheManager.getInstance(context, "").clearSelectedSns();
        checkAllFlag = cb_dev_check.isChecked();
        checkMode = pageNo;
        if (selectedSns.size() > 0) {
            lastSelectedSns = selectedSns;
            boolean flag = DeviceCacheManager.getInstance(context, "").saveSelectedSns(selectedSns);
            if (flag) {
                if (selectedDevices.size() > 0) {
                    boolean selectedFlag = DeviceCacheManager.getInstance(context, "").saveSelectedDevices(selectedDevices);
                    if (selectedFlag) {
                        startForResult("/devicesManage/SelectedDevicesAct", 102);
                    } else {
                        showError("网络异常请重试");
                    }
                }
            } else {
                showError("网络异常请重试");
            }
        } else {
            if (selectedDevices.size() > 0) {
                boolean selectedFlag = DeviceCacheManager.getInstance(context, "").saveSelectedDevices(selectedDevices);
                if (selectedFlag) {
                    startForResult("/devicesManage/SelectedDevicesAct", 102);
                } else {
                    showError("网络异常请重试");
                }
            }
        }
    }

    // Requires an activity type chosen through result 106 and sends it together with encryptData
    // from the check-update reply.
    private void confirmUpdateAct(View root) {
        if (TextUtils.isEmpty(activityTypeNo)) {
            showError("请选择需要更改活动的机具");
            return;
        }
        updatePresenter.loadActivityData(activityTypeNo,encryptData);
    }

    private void cancelUpdateAct(View root) {
        updateActDialog.dismiss();
    }

    // Runs only as the view listener set when the dialog is created, so these fields stay bound to
    // that one dialog view.
    private void bindUpdateActDialog(View root) {
        updateCountView = (TextView) root.findViewById(R.id.tv_updateAct_count);
        updateActView = (TextView) root.findViewById(R.id.tv_updateAct);
        errorTipsView = (TextView) root.findViewById(R.id.tv_errorTips);
        final TextView confirm = (TextView) root.findViewById(R.id.confirm);
        final TextView cancel = (TextView) root.findViewById(R.id.cancel);

        updateActView.setOnClickListener(this::onChangeActivityClick);
        confirm.setOnClickListener(this::confirmUpdateAct);
        cancel.setOnClickListener(this::cancelUpdateAct);
    }

    @Override
    public void showCheckUpdate(DevCheckUpdateInfo.DataBean info) {
        // A null reply leaves the activity dialog closed.
        if (info == null) {
            return;
        }
        groupId = info.getGroup_id();
        encryptData = info.getEncryptData();
        showUpdateActDialog(selectedSns.size());
    }

    // Creates the dialog once and shows it only if not already showing, then resets the count, the
    // chosen-type label and the error tip.
    private void showUpdateActDialog(final int devCount) {
        if (updateActDialog == null) {
            updateActDialog = CommomDialog.with(context).setView(R.layout.dialog_update_activity)
                    .setViewListener(this::bindUpdateActDialog);

        }
        if (!updateActDialog.isShowing()) {
            updateActDialog.show();
        }
        if (updateActDialog != null) {
            updateCountView.setText(devCount + "");
            updateActView.setText("");
            errorTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivityData(String msg) {
        // The server message is shown, then the same reset as after a transfer. activityTypeNo is
        // also cleared, so the next list request carries no activity filter.
        showError(msg);
        if (updateActDialog != null) {
            updateActDialog.dismiss();
        }
        if (errorTipsView != null) {
            errorTipsView.setVisibility(View.GONE);
        }
        agentName = "";
        agentNo = "";
        agentNode = "";
        activityTypeNo = "";
        refreshLayout.autoRefresh();
        tv_check_number.setText("(已选0台)");
        cb_dev_check.setChecked(false);
        selectedSns.clear();
        selectedDevices.clear();
        DeviceCacheManager.getInstance(context, "").clearSelectedSns();
        DeviceCacheManager.getInstance(context, "").clearSelectedDevices();
        refreshLayout.autoRefresh();
        postRefreshEvent();
    }

    // The box follows whether selectedSns has reached totalCount. Example: totalCount 25 with 10
    // devices loaded; ticking all 10 leaves the box unticked.
    @Override
    public void onCheck(CheckBox cb, DevicesManageListInfo.DataBean bean, int position) {
        if (cb.isChecked()) {
            setDeviceChecked(position, true);
        } else {
            setDeviceChecked(position, false);
        }
        if (selectedSns.size() == totalCount) {
            cb_dev_check.setChecked(true);
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int type, int position) {
        // Opens the detail screen with the tapped bean passed as a serializable extra.
        DevicesManageListInfo.DataBean info = (DevicesManageListInfo.DataBean) adapter.getItem(position);
        bundle = new Bundle();
        bundle.putSerializable("deviceInfo", info);
        goActivity("/devicesManage/DeviceDetailsAct", bundle);
    }

    /**
     * 事件推送  刷新列表
     */
    @com.squareup.otto.Subscribe
    public void onKxfRefreshEvent(EventData event) {
        // Only events with a non-empty "kxf_refresh" value reload the list; the other keys posted
        // on the same bus do nothing here.
        if (event == null) {
            return;
        }
        Map<String, String> map = event.getDataMap();
        if (!TextUtils.isEmpty(map.get("kxf_refresh"))) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent, for example a cancelled screen, changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // New filter values restart at page 1, and filterChanged makes an empty reply also
            // clear the old rows.
            case 100://筛选
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                activityTypeNo = data.getStringExtra("hlf_subType");
                pageNo = 1;
                filterChanged = true;
                buildRequestParams();
                devicesPresenter.loadDevicesList(logTag, requestParams);
                break;
            case 101:
                agentName = data.getStringExtra("agentName");
                agentNo = data.getStringExtra("agentNo");
                agentNode = data.getStringExtra("agentNode");
                // Shows the agent name, or the agent number when the name is empty.
                if (!TextUtils.isEmpty(agentName)) {
                    receiverView.setText(agentName);
                } else {
                    receiverView.setText(agentNo);
                }
                receiverView.setTextColor(getResources().getColor(R.color.unify_text_color13));
                break;
            case 102://在已选机具界面返回数据
                // The selected-devices screen may have removed devices, so both maps are reloaded
                // from the cache and rows no longer selected are unticked along with the check-all
                // box.
                selectedSns.clear();
                selectedSns.putAll(DeviceCacheManager.getInstance(context, "").querySelectedSns(0, ""));
                selectedDevices.clear();
                selectedDevices.putAll(DeviceCacheManager.getInstance(context, "").querySelectedDevices(0, ""));
                tv_check_number.setText("已选" + selectedDevices.size() + "台");
                List<DevicesManageListInfo.DataBean> selectedResultBeans = adapter.getData();
                for (DevicesManageListInfo.DataBean bean : selectedResultBeans) {
                    if (selectedDevices.isEmpty() || null == selectedDevices.get(bean.getSN())) {
                        bean.setClickSelection(false);
                        adapter.notifyDataSetHasChanged();
                        cb_dev_check.setChecked(false);
                    }
                }
                break;
            case 106://选择变更活动
                // Stores the chosen type number and shows its name in the activity dialog.
                activityTypeNo = data.getStringExtra("sys_Value");
                updateActView.setText(data.getStringExtra("sys_Name"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the cache so no selection from an earlier instance is picked up on the first
        // submit.
        DeviceCacheManager.getInstance(context, "").clearSelectedSns();
        DeviceCacheManager.getInstance(context, "").clearSelectedDevices();
    }

    // Drops the selection in memory and in the cache when the fragment is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedSns.clear();
        selectedDevices.clear();
        DeviceCacheManager.getInstance(context, "").clearSelectedSns();
        DeviceCacheManager.getInstance(context, "").clearSelectedDevices();
    }

    @OnClick({R.id.btn_dev_xf, R.id.btn_update_act, R.id.cb_dev_check, R.id.tv_check_number, R.id.tv_check_right_arrow})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dev_xf:
                // A transfer needs at least one ticked SN; the dialog shows how many.
                if (selectedSns.size() == 0) {
                    showError("请选择需要下发的机具");
                    return;
                }
                showDispatchDialog(selectedSns.size());
                break;
            case R.id.btn_update_act:
                if (selectedSns.size() == 0) {
                    showError("请选择需要更改活动的机具");
                    return;
                }
                // Checks the ticked SNs first; showCheckUpdate opens the activity dialog only when
                // the reply is not null.
                selectPresenter.checkDeviceUpdate("snList",joinSelectedSns());
                break;
            case R.id.cb_dev_check:
                checkAllFlag = cb_dev_check.isChecked();
                // Ticking requests the whole list (is_all "1"), and the devices are marked when it
                // arrives in showDevicesList; unticking clears the selection at once.
                if (cb_dev_check.isChecked()) {
                    tempDevices.clear();
                    checkMode = -1;
                    pageNo = 1;
                    isAllValue = "1";
                    buildRequestParams();
                    showLoading();
                    devicesPresenter.loadDevicesList(logTag, requestParams);
                } else {
                    applyCheckAll();
                }
                break;
            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow:
                // With more than 200 devices the submit waits 1000 ms on a Handler while the
                // loading view shows.
                if (selectedDevices.size() > 0) {
                    showLoading();
                    //提交结果
                    if (selectedDevices.size() > 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitSelectedDevices();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        submitSelectedDevices();
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                LogUtils.d("选择map" + selectedDevices.size());
                break;
        }
    }

    // Joins the keys of selectedDevices with commas in HashMap iteration order, which is
    // unspecified. Example: A and B give "A,B" or "B,A"; an empty map gives "".
    private String joinSelectedSns() {
        StringBuffer sns = new StringBuffer();
        for (String key : selectedDevices.keySet()) {
            if (sns.length() == 0) {
                sns.append(key);
            } else {
                sns.append(",");
                sns.append(key);
            }
        }
        return sns.toString();
    }
}
