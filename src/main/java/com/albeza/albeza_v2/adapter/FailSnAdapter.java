/*
 * Lists failed serial numbers, each shown next to its failure-result text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FailSnAdapter extends SuperAdapter<DevicesManageInfo.DataBean.SnArrayBean> {

    /**
     * Passes a null data list to SuperAdapter, so any rows must be supplied later through the base
     * class.
     */
    public FailSnAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    public FailSnAdapter(Context context, List<DevicesManageInfo.DataBean.SnArrayBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DevicesManageInfo.DataBean.SnArrayBean model) {
        holder.setText(R.id.tv_sn,model.getSn());
        holder.setText(R.id.tv_fail_result,model.getFail_result());
    }
}
