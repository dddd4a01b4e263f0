/*
 * Adapter for a list of area strings in which each row shows its text and a delete control that
 * removes that row from the adapter's own data.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AreaListAdapter extends SuperAdapter<String> {


    public AreaListAdapter(Context context, List<String> arrays, int layoutId) {
        super(context, arrays, layoutId);
    }


    @Override
    public void onBind(final SuperViewHolder holder, int viewType, int layoutPosition, String model) {

        holder.setText(R.id.tv_area_msg, model);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not taken from the
                // bind-time layoutPosition, so it stays right after earlier rows have been removed
                // and the rest have shifted up.
                int position = holder.getPosition();
                remove(position);
            }
        });
    }

}
