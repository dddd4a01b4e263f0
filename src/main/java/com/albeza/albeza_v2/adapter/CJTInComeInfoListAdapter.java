/*
 * Lists transaction income entries with the amount, a masked phone number, the time and the share
 * amount. The entry's share status picks a state badge and the income label text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CJTInComeInfoListAdapter extends SuperAdapter<TransactionIncomeInfo.DataBean.ListBean> {

    public CJTInComeInfoListAdapter(Context context, List<TransactionIncomeInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final TransactionIncomeInfo.DataBean.ListBean i) {
        if (i == null) return;
        holder.setText(R.id.tv_amountValue, i.getTrans_amount() + "");
        String mobile = i.getMobile();
        // Numbers of at least 11 characters have their middle four digits masked, so "12345678901"
        // becomes "123****8901"; shorter numbers show unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        holder.setText(R.id.tv_transactionPhone, mobile);
        holder.setText(R.id.tv_transactionTime, i.getCreate_time());
        // Share amount is shown with a "¥" prefix and no further formatting.
        holder.setText(R.id.tv_InCome, "¥" + i.getShare_amount());
        TextView tv_transactionstate = (TextView) holder.findViewById(R.id.tv_transactionstate);
        TextView tv_tv_transactionInCome = (TextView) holder.findViewById(R.id.tv_tv_transactionInCome);
        // Status "0" shows a pending badge, "2" a failed badge, and "1" relabels the income as
        // credited; any other value uses the contribution label.
        String share_status = i.getShare_status();
        if (share_status.equals("0")) {
            tv_transactionstate.setBackgroundResource(R.mipmap.drz);
            tv_transactionstate.setVisibility(View.VISIBLE);
            tv_transactionstate.setText("待入账");
            tv_transactionstate.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (share_status.equals("2")) {
            tv_transactionstate.setBackgroundResource(R.mipmap.ygb);
            tv_transactionstate.setVisibility(View.VISIBLE);
            tv_transactionstate.setText("入账失败");
            tv_transactionstate.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (share_status.equals("1")) {
            // Status "1" hides the badge; the other branches make it visible again.
            tv_tv_transactionInCome.setText("已入账:");
            tv_transactionstate.setVisibility(View.GONE);
        } else {
            tv_tv_transactionInCome.setText("贡献收益:");
            tv_transactionstate.setVisibility(View.VISIBLE);
        }
    }
}
