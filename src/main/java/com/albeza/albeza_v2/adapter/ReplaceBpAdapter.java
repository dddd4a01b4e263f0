package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * Rows show only the name; the sub line is always hidden.
 */
public class ReplaceBpAdapter extends l.b.a.q_2<BpInfo.DataBean.CanReplaceBpListBean> {

    public ReplaceBpAdapter(Context context, List<BpInfo.DataBean.CanReplaceBpListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void d(l.b.a.r holder, int viewType, int layoutPosition, BpInfo.DataBean.CanReplaceBpListBean item) {
        holder.e(R.id.tv_dataName, item.getBpName());
        holder.A(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
