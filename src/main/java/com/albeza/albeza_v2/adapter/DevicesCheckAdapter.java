/*
 * Lists devices with their serial number and activity type, each with a checkbox that mirrors the
 * model's click-selection flag. A click only hands the checkbox, the model and the position to the
 * OnCheckListener. Any change to the flag is left to that listener, because the adapter keeps no
 * selection state of its own.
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

//可选机具列表adapter
public class DevicesCheckAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {

    private OnCheckListener listener;

    public interface OnCheckListener {
        void onCheck(CheckBox cb, DevicesManageListInfo.DataBean data, int pos);
    }

    public DevicesCheckAdapter(Context context, List<DevicesManageListInfo.DataBean> datas, int layoutId, OnCheckListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DevicesManageListInfo.DataBean model) {
        // A null or empty value keeps the label prefix with nothing after it, so the row layout
        // does not shift.
        holder.setText(R.id.tv_sno, !TextUtils.isEmpty(model.getSN())? "机具SN号 " + model.getSN():"机具SN号 ");
        holder.setText(R.id.tv_activity_type, !TextUtils.isEmpty(model.getActivity_type())?"活动类型 "+ model.getActivity_type():"活动类型  ");

        final CheckBox cb_dev_check = holder.getView(R.id.cb_dev_check);
        cb_dev_check.setChecked(model.getClickSelection());
        // The listener is called on every click, so a null listener given to the constructor
        // throws only when a box is tapped.
        cb_dev_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheck(cb_dev_check, model, position);
            }
        });
    }


}
