/*
 * Binds each first-level filter option to a row. The option's value is the main text, coloured by
 * its checked flag, and its description is a second line that is hidden when empty. The checked
 * flag is only read from the item here, so moving the highlight means changing the items and
 * refreshing the adapter.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 一级筛选框
 */

public class OptionTypeAdapter extends SuperAdapter<OptionTypeInfo> {

    public OptionTypeAdapter(Context context, List<OptionTypeInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OptionTypeInfo item) {
        boolean isChecked = item.isChecked();
        String dataType = item.getValue();
        String dataNote = item.getDescription();
        // The main label shows getValue(), while getDescription() supplies the secondary line
        // below it.
        holder.setText(R.id.tv_dataName,dataType);
        if (isChecked) {
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color15));
        } else {
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color4));
        }

        // Visibility is set in both branches so a recycled row does not keep the secondary line
        // from a previous option.
        if (TextUtils.isEmpty(dataNote)) {
            holder.getView(R.id.tv_subDataName).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_subDataName,dataNote);

    }
}
