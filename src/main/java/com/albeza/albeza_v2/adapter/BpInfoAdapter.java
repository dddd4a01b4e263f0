/*
 * Binds each BpInfo.DataBean into a row that shows only its name: the name fills the main text
 * view and the secondary text view is hidden on every bind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BpInfoAdapter extends SuperAdapter<BpInfo.DataBean> {

    public BpInfoAdapter(Context context, List<BpInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, BpInfo.DataBean item) {
        helper.setText(R.id.tv_dataName, item.getBpName());
        helper.getView(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
