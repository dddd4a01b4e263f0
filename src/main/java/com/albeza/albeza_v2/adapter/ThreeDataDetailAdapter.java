/*
 * Binds detail records showing a date, a transaction sum, a merchant count and an activated
 * merchant count. A terminal-count column can be switched on or off for the whole list.
 * setShowTerminalSum stores the flag and calls notifyDataSetChanged, so every visible row rebinds
 * and shows or hides both the terminal value and its label.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ThreeDataDetailAdapter extends SuperAdapter<ThreeDataDetaiIsInfo.DataBean.DetailsBean> {

    /**
     * Off by default, so the terminal count and its label stay hidden until the host enables them.
     */
    private boolean showTerminalSum = false;

    public ThreeDataDetailAdapter(Context context, List<ThreeDataDetaiIsInfo.DataBean.DetailsBean> entities, int layoutId) {
        super(context, entities, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, ThreeDataDetaiIsInfo.DataBean.DetailsBean detailsBean) {

        baseViewHolder.setText(R.id.tv_date, detailsBean.getLastUpdateTime());
        // The sum goes through NumberUtils2.formatAmount before 元 is appended. The counts get
        // their 户 and 台 suffixes by string concatenation.
        baseViewHolder.setText(R.id.tv_transSum,
                NumberUtils2.formatAmount(detailsBean.getTransSum()) + "元");
        baseViewHolder.setText(R.id.tv_merchantSum, detailsBean.getMerchantSum() + "户");
        // The value and its label are toggled together, and the value text is written only when it
        // is shown.
        if (showTerminalSum) {
            baseViewHolder.setVisibility(R.id.tv_terminalSum, View.VISIBLE);
            baseViewHolder.setVisibility(R.id.tv_terminalSum_label, View.VISIBLE);
            baseViewHolder.setText(R.id.tv_terminalSum, detailsBean.getTerminalSum() + "台");
        } else {
            baseViewHolder.setVisibility(R.id.tv_terminalSum, View.GONE);
            baseViewHolder.setVisibility(R.id.tv_terminalSum_label, View.GONE);
        }
        baseViewHolder.setText(R.id.tv_activatedMerchantSum, "已激活" + detailsBean.getActivatedMerchantSum());
    }

    public void setShowTerminalSum(boolean showTerminalSum) {
        this.showTerminalSum = showTerminalSum;
        notifyDataSetChanged();
    }
}
