/*
 * Lists products by writing each item's bpName into the left text of the row's SuperTextView. A
 * null item returns early without touching the row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentProductInfoAdapter extends SuperAdapter<AgentProductInfo> {
    public AgentProductInfoAdapter(Context context, List<AgentProductInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, AgentProductInfo item) {
        if (item == null) {
            return;
        }
        SuperTextView stvChildren = (SuperTextView) holder.getView(R.id.stv_children);
        stvChildren.setLeftString(item.getBpName());
    }
}
