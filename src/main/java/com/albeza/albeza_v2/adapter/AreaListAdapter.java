package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class AreaListAdapter extends q_2<String> {


    public AreaListAdapter(Context context, List<String> arrays, int layoutId) {
        super(context, arrays, layoutId);
    }


    @Override
    public void d(final r holder, int viewType, int layoutPosition, String model) {

        holder.e(R.id.tv_area_msg, model);
        holder.A(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not bind time, so the removal still hits the
                // right row after earlier rows are deleted.
                int position = holder.getPosition();
                remove(position);
            }
        });
    }

}
