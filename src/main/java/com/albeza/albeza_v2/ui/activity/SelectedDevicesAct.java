/*
 * Lists the devices currently held as selected in DeviceCacheManager and lets the user delete
 * single devices or clear them all. initData copies the cached map's values into dataList for the
 * adapter. The adapter reports single deletes through onDelete, which drops the device from the
 * cache by its SN. The confirmed "清空" action empties both the adapter and the cache. Leaving by
 * the title-bar back button or the hardware back key returns RESULT_OK with intent_flag -1.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.DeviceManageAdapter;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.h.DeviceCacheManager;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/devicesManage/SelectedDevicesAct")
public class SelectedDevicesAct extends BaseMvpActivity  implements DeviceManageAdapter.OnDeviceDeleteListener {


    private DeviceManageAdapter adapter;
    /**
     * Filled only from dataMap's values in initData; it is the list handed to the adapter.
     */
    private List<DevicesManageListInfo.DataBean> dataList = new ArrayList<>();

    private Map<String, Object> extraMap = new HashMap<>();
    /**
     * The selected devices as returned by the cache; only the values are shown, so the keys play
     * no part in display.
     */
    private Map<String, DevicesManageListInfo.DataBean> dataMap = new HashMap<>();
    private int pageNum = 1;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_selected_devices;
    }


    @Override
    protected void initView() {

        // The adapter starts with no data and receives dataList in initData. Passing this
        // registers the activity as the delete listener.
        adapter = new DeviceManageAdapter(mContext,null,R.layout.item_devices_manage_selected,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        extraMap = DeviceCacheManager.getInstance(mContext,"").getSelectedParams(0,null);
        dataMap = DeviceCacheManager.getInstance(mContext,"").getSelectedDevices(0,null);
        // Row order follows the key iteration order of whatever map the cache returns, not the
        // order in which devices were selected.
        for (String key : dataMap.keySet()) {
            dataList.add(dataMap.get(key));
        }
        adapter.setData(dataList);
    }

    @Override
    protected String setTitle() {
        return "已选中机具";

    }

    @Override
    protected void eventOnClick() {
        // The title-bar back button and the hardware back key both produce the same RESULT_OK with
        // intent_flag -1, so the caller cannot tell them apart.
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_flag",-1);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        setRightTitle("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommomDialog.with(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定后将会将列表中的已选中机具清空，是否继续操作？")
                        .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                // The adapter and the cache are both cleared so that the list and
                                // the stored selection stay in step; clearing only one would leave
                                // them out of sync.
                                adapter.clear();
                                DeviceCacheManager.getInstance(mContext,"").clearAll();

                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        })
                        .show();
            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish() so the caller receives it; the event is then still
        // passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("intent_flag",-1);
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 删除回调
     */
    @Override
    public void onDelete(DevicesManageListInfo.DataBean dataBean) {

        // Only the cache entry matching the device's SN is removed here.
        DeviceCacheManager.getInstance(mContext, "").removeDevice(dataBean.getSN());
    }
}
