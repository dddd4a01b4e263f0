package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

/**
 * Shows one SN string per row.
 */
public class SnAdapter extends q_2<String> {

    public SnAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(r holder, int viewType, int position, String model) {
        holder.e(R.id.tv_sn,model);
    }
}
