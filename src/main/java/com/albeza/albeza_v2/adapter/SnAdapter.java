/*
 * Shows a list of strings, one per row, each placed unchanged in the tv_sn view of the layout
 * given to the constructor.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SnAdapter extends SuperAdapter<String> {

    public SnAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, String model) {
        holder.setText(R.id.tv_sn,model);
    }
}
