/*
 * Shows each replaceable item by its name in a shared row layout and hides that layout's subtitle
 * view.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

public class ReplaceBpAdapter extends org.byteam.superadapter.SuperAdapter<BpInfo.DataBean.CanReplaceBpListBean> {

    public ReplaceBpAdapter(Context context, List<BpInfo.DataBean.CanReplaceBpListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean.CanReplaceBpListBean item) {
        holder.setText(R.id.tv_dataName, item.getBpName());
        // The subtitle is hidden on every bind, so a reused row never shows a subtitle left from
        // another use of the layout.
        holder.getView(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
