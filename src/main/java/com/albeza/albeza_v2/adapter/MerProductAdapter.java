/*
 * Lists products, each with a name, a remark, and a tick icon whose image follows the item's
 * isSelect flag.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MerProductAdapter extends SuperAdapter<MerProductInfo.DataBean> {

    public MerProductAdapter(Context context, List<MerProductInfo.DataBean> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, MerProductInfo.DataBean item) {
        // Both texts and the tick image are set on every bind, so after isSelect changes,
        // refreshing the row is enough to redraw the tick as selected or normal.
        baseViewHolder.setText(R.id.tv_bpName, item.getBp_name());
        baseViewHolder.setText(R.id.tv_remark, item.getRemark());
        ((ImageView) baseViewHolder.getView(R.id.iv_check)).setImageResource(item.isSelect() ? R.mipmap.tick_sel : R.mipmap.tick_nor);
    }
}
