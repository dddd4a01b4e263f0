/*
 * Lists a merchant's current products. Each row shows the current product name and a changeable
 * replacement name, both labelled by position. Tapping the replacement row passes the row's
 * position and its list of allowed replacement products to the OnReplaceBpClickListener given at
 * construction, so the host can present the choices.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductReplaceAdapter extends SuperAdapter<AcqMerDetailInfo.DataBean.ProductListBean> {

    private OnReplaceBpClickListener listener;

    public ProductReplaceAdapter(Context context,
                                 List<AcqMerDetailInfo.DataBean.ProductListBean> entities, int layoutId, OnReplaceBpClickListener listener) {
        super(context, entities, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, final int position, final AcqMerDetailInfo.DataBean.ProductListBean bean) {
        LeftRightText lrtProductName = (LeftRightText) baseViewHolder.getView(R.id.lrt_product_name);
        // The first row's label has no number, and later rows append position + 1. Positions 0, 1
        // and 2 read 当前业务产品, 当前业务产品2 and 当前业务产品3.
        lrtProductName.setLeftText("当前业务产品" + (position==0?"":(position+1)));
        lrtProductName.setRightText(bean.getBpName());
        HorizontalItemView hivReplaceBp = (HorizontalItemView) baseViewHolder.getView(R.id.hiv_replace_bp);
        hivReplaceBp.setLeftText("更改业务产品" + (position==0?"":(position+1)));
        // This row shows getCurrBpName while the row above shows getBpName, so the two can differ
        // once the bean's current product changes.
        hivReplaceBp.setRightText(bean.getCurrBpName());
        hivReplaceBp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and list are captured per bind, so the callback reports the row the
                // user tapped.
                listener.onReplaceBpClick(position, bean.getCanReplaceBpList());
            }
        });
    }

    public interface OnReplaceBpClickListener {
        void onReplaceBpClick(int position, List<AcqMerDetailInfo.DataBean.ProductListBean.CanReplaceBpListBean> canReplaceBpList);
    }
}
