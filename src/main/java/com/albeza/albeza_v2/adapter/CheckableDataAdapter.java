/*
 * Shows a list of DataInfo names, with the checked item drawn in one text color and the others in
 * another, plus an optional second line. The selection state lives in each DataInfo and is only
 * read at bind time, so a change appears only after the row is bound again.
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

public class CheckableDataAdapter extends SuperAdapter<DataInfo> {

    public CheckableDataAdapter(Context context, List<DataInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DataInfo model) {
        boolean isChecked = model.isChecked();
        holder.setText(R.id.tv_dataName, model.getDataName());
        if(isChecked){
            holder.setTextColor(R.id.tv_dataName,getContext().getResources().getColor(R.color.unify_text_color15));
        }else {
            holder.setTextColor(R.id.tv_dataName,getContext().getResources().getColor(R.color.unify_text_color4));
        }
        // A null or empty sub-name hides the second line, so a recycled row never shows stale
        // sub-text.
        if(TextUtils.isEmpty(model.getSubDataName())){
            holder.setVisibility(R.id.tv_subDataName,View.GONE);
        }else {
            holder.setVisibility(R.id.tv_subDataName,View.VISIBLE);
            holder.setText(R.id.tv_subDataName, model.getSubDataName());
        }
    }
}
