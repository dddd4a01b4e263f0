/*
 * Binds each replaceable BP entry into a list row, putting its getBpName() value in the main text
 * view of the given layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CanReplaceBpAdapter extends SuperAdapter<BpInfo.DataBean.CanReplaceBpListBean> {
    public CanReplaceBpAdapter(Context context, List<BpInfo.DataBean.CanReplaceBpListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, BpInfo.DataBean.CanReplaceBpListBean item) {
        viewHolder.setText(R.id.tv_dataName, item.getBpName());
        // The layout has the same two text ids that DataAdapter fills. The second one is forced to
        // GONE on every bind, so recycled rows never show a sub-name.
        viewHolder.getView(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
