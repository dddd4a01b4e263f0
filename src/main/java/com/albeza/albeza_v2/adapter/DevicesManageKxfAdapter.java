/*
 * Shows devices with their SN and activity type, plus a checkbox on every row for picking devices.
 * Each click hands the box, the item and its bind position to the CheckListener given at
 * construction. The checked state shown is read back from the item's getClickSelection() on every
 * bind, so the item, not the view, holds the selection.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @explain 设备管理 设备适配器
 */

public class DevicesManageKxfAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {
    private CheckListener checkListener;

    public DevicesManageKxfAdapter(Context context, List<DevicesManageListInfo.DataBean> listData,
                                   int layoutResId, CheckListener checkListener) {
        super(context, listData, layoutResId);
        this.checkListener = checkListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DevicesManageListInfo.DataBean item) {
        holder.setText(R.id.tv_sno, !TextUtils.isEmpty(item.getSN())? "机具SN号 " + item.getSN() : "机具SN号 ");
        // An empty activity type leaves the label followed by two spaces, unlike the all-devices
        // adapter, which leaves one.
        holder.setText(R.id.tv_activity_type, !TextUtils.isEmpty(item.getActivity_type())? "活动类型 " + item.getActivity_type() : "活动类型  ");
        final CheckBox checkBox = holder.getView(R.id.cb_dev_check);
        // Set on each bind so that a recycled checkbox reflects this item rather than the previous
        // one.
        checkBox.setChecked(item.getClickSelection());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheck(checkBox, item, position);
            }
        });
    }

    public interface CheckListener {
        void onCheck(CheckBox checkBox, final DevicesManageListInfo.DataBean item, int position);
    }
}
