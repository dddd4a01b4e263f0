/*
 * Lists plain strings, one per row, by writing each string into the tv_sn text view of the given
 * layout. It has no click handling and keeps no state of its own.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DevFlowDetailAdapter extends SuperAdapter<String> {
    public DevFlowDetailAdapter(Context context, List<String> listData, int layoutResId) {
        super(context, listData, layoutResId);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        holder.setText(R.id.tv_sn, item);
    }
}
