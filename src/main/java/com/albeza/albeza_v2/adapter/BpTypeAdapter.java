/*
 * Shows each device type's name in a list row and hides the row's secondary text view.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BpTypeAdapter extends SuperAdapter<BpInfo.DataBean> {
    public BpTypeAdapter(Context context, List<BpInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final BpInfo.DataBean i) {
        holder.setText(R.id.tv_dataName, i.getBpName());
        // The shared row layout has a second line this list does not use.
        holder.findViewById(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
