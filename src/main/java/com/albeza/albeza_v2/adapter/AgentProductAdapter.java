package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

public class AgentProductAdapter extends l.b.a.q_2<AgentProductInfo> {

    public AgentProductAdapter(Context context, List<AgentProductInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(l.b.a.r holder, int viewType, final int position, final AgentProductInfo bean) {
        // Null rows are skipped, so the recycled view keeps its previous text.
        if (bean == null) return;
        SuperTextView stv_children = (SuperTextView) holder.A(R.id.stv_children);
        stv_children.B0(bean.getBpName());
    }
}
