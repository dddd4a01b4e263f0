/*
 * Lists devices with their SN and owning agent. Each row has a delete control that removes the
 * entry from the adapter's list, redraws it, and then reports the removed item to the listener
 * given at construction.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DeviceManageAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {
    private OnDeviceDeleteListener listener;

    public interface OnDeviceDeleteListener {
        void onDelete(DevicesManageListInfo.DataBean item);
    }

    public DeviceManageAdapter(Context mContext, List<DevicesManageListInfo.DataBean> dataList, int layoutResId, OnDeviceDeleteListener listener1) {
        super(mContext, dataList, layoutResId);
        listener = listener1;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final DevicesManageListInfo.DataBean item) {

        // Each text is a fixed label prefix followed by the value, and it is set only when the
        // value is not null.
        if (item.getSN() != null) {
            holder.setText(R.id.tv_sno, "\u673a\u5177SN\u53f7 " + item.getSN());
        }

        if (item.getAgent_name() != null) {
            holder.setText(R.id.tv_agent, "\u6240\u5c5e\u4ee3\u7406\u5546 " + item.getAgent_name());
        }

        // The item is removed and the list redrawn before onDelete runs, so by then the entry is
        // already gone from getData().
        holder.setOnClickListener(R.id.tv_dev_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(item);
                notifyDataSetChanged();
                listener.onDelete(item);
            }
        });

    }
}
