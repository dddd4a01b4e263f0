/*
 * Lists a merchant's business products, each row showing the current product and the product it is
 * being changed to. Tapping the change row passes that row's position and its list of replaceable
 * products to the ReplaceBpListener given at construction, which handles the choice.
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

public class SpecialMerProductAdapter extends SuperAdapter<AcqMerDetailInfo.DataBean.ProductListBean> {
    /**
     * Must be non-null, since each click calls it without a check.
     */
    private ReplaceBpListener replaceListener;

    public SpecialMerProductAdapter(Context context, List<AcqMerDetailInfo.DataBean.ProductListBean> items,
                                    int layoutResId, ReplaceBpListener replaceListener) {
        super(context, items, layoutResId);
        this.replaceListener = replaceListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AcqMerDetailInfo.DataBean.ProductListBean item) {
        LeftRightText lrt = (LeftRightText) holder.getView(R.id.lrt_product_name);
        // The first row gets no number and later rows are numbered from 2, so position 2 reads
        // "当前业务产品3".
        lrt.setLeftText("当前业务产品" + (layoutPosition == 0 ? "" : (layoutPosition + 1)));
        lrt.setRightText(item.getBpName());
        HorizontalItemView dailyIv = (HorizontalItemView) holder.getView(R.id.hiv_replace_bp);
        dailyIv.setLeftText("更改业务产品" + (layoutPosition == 0 ? "" : (layoutPosition + 1)));
        dailyIv.setRightText(item.getCurrBpName());

        // A new listener is set on every bind, replacing the one from the row's previous item; the
        // captured position and item are the ones from this bind.
        dailyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceListener.onReplaceBp(layoutPosition, item.getCanReplaceBpList());
            }
        });
    }

    public interface ReplaceBpListener {
        void onReplaceBp(int layoutPosition, List<AcqMerDetailInfo.DataBean.ProductListBean.CanReplaceBpListBean> canReplaceBpList);
    }
}
