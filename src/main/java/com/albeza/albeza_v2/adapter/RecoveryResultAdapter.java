/*
 * Lists device recovery results, one per row, showing each device's serial number beside its
 * failure reason. The constructor without a list hands SuperAdapter null in its place, while the
 * other passes the caller's list through.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 回收状态适配器
 */

public class RecoveryResultAdapter extends SuperAdapter<DevicesManageInfo.DataBean.SnArrayBean> {

    public RecoveryResultAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    public RecoveryResultAdapter(Context context, List<DevicesManageInfo.DataBean.SnArrayBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DevicesManageInfo.DataBean.SnArrayBean item) {
        holder.setText(R.id.tv_sn, item.getSn());
        holder.setText(R.id.tv_fail_result, item.getFail_result());


    }
}
