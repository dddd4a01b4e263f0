/*
 * Binds each AgentProductInfo to a row by placing its bp name on the left side of one
 * SuperTextView.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

public class AgentProductAdapter extends SuperAdapter<AgentProductInfo> {

    public AgentProductAdapter(Context context, List<AgentProductInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final AgentProductInfo bean) {
        // A null item returns before any text is set, so a recycled row keeps whatever text it
        // showed before.
        if (bean == null) return;
        SuperTextView stv_children = (SuperTextView) holder.getView(R.id.stv_children);
        stv_children.setLeftString(bean.getBpName());
    }
}
