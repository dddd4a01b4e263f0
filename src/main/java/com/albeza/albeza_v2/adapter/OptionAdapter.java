/*
 * Binds each option to a row: its value as the main text, colored by whether the option is
 * checked, and its description as a subtitle shown only when non-empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 选项适配器
 */
public class OptionAdapter extends org.byteam.superadapter.SuperAdapter<OptionTypeInfo> {
    public OptionAdapter(Context mContext, List<OptionTypeInfo> mList, int mLayoutId) {
        super(mContext, mList, mLayoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, int layoutPosition, OptionTypeInfo item) {
        boolean isChecked = item.isChecked();
        holder.setText(R.id.tv_dataName, item.getValue());
        if (isChecked){
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color15));
        }else {
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(R.color.unify_text_color4));
        }

        // An empty or null description hides the subtitle with GONE, so it takes no space in the
        // row; the subtitle text is still set afterwards either way.
        if(TextUtils.isEmpty(item.getDescription())){
            holder.getView(R.id.tv_subDataName).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_subDataName, item.getDescription());
    }
}
