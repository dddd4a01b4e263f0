package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class FailSnAdapter extends q_2<DevicesManageInfo.DataBean.SnArrayBean> {

    /**
     * Starts empty; data is supplied later.
     */
    public FailSnAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    public FailSnAdapter(Context context, List<DevicesManageInfo.DataBean.SnArrayBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(r holder, int viewType, int position, DevicesManageInfo.DataBean.SnArrayBean model) {
        // Shows each failed SN next to the reason it failed.
        holder.e(R.id.tv_sn,model.getSn());
        holder.e(R.id.tv_fail_result,model.getFail_result());
    }
}
