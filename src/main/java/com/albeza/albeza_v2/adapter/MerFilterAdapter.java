/*
 * Shows one merchant name per row in a filter list by writing each entry's merchant name into the
 * tv_agentName text view of the layout the caller supplies.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MerFilterAdapter extends SuperAdapter<MerFilterInfo.DataBean> {

    public MerFilterAdapter(Context context, List<MerFilterInfo.DataBean> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, MerFilterInfo.DataBean agentSingleInfo) {

        baseViewHolder.setText(R.id.tv_agentName,agentSingleInfo.getMerchant_name());
    }
}
