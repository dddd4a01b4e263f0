/*
 * Renders DataInfo options, each with a main name and an optional sub-name. The checked flag only
 * changes the name colour and adds no click handling.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DataAdapter extends SuperAdapter<DataInfo>
{
    public DataAdapter(Context context, List<DataInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, DataInfo item) {
        boolean isChecked = item.isChecked();
        viewHolder.setText(R.id.tv_dataName, item.getDataName());
        // Checked items use unify_text_color15 and others use unify_text_color4. Both branches set
        // a colour, so a recycled row never keeps the previous item's colour.
        if (isChecked) {
            viewHolder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color15));
        } else {
            viewHolder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color4));
        }

        // A null or empty sub-name hides the second line. Otherwise the line is made visible
        // again, which matters because a recycled row may have been hidden before.
        if (TextUtils.isEmpty(item.getSubDataName())) {
            viewHolder.setVisibility(R.id.tv_subDataName, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_subDataName, View.VISIBLE);
            viewHolder.setText(R.id.tv_subDataName, item.getSubDataName());
        }
    }
}
