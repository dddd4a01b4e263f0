package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

/**
 * A single-line list of names; the subtitle is always hidden.
 */
public class BpInfoAdapter extends q_2<BpInfo.DataBean> {

    public BpInfoAdapter(Context context, List<BpInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(r helper, int viewTyp, int layoutPosition, BpInfo.DataBean item) {
        helper.e(R.id.tv_dataName, item.getBpName());
        helper.A(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
