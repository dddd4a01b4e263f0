/*
 * Binds income records into rows with the transaction amount, a masked phone number, the time, the
 * share amount, and a status badge chosen by share_status. The badge's visibility and the label
 * before the share amount are written on every branch.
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

/**
 * 收益收益
 */

public class TransactionIncomeAdapter extends SuperAdapter<TransactionIncomeInfo.DataBean.ListBean> {


    public TransactionIncomeAdapter(Context context, List<TransactionIncomeInfo.DataBean.ListBean> model, int layoutId) {
        super(context, model, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, TransactionIncomeInfo.DataBean.ListBean model) {
        if (model == null) {
            return;
        }
        // Appending "" turns the amount into text whatever its type.
        helper.setText(R.id.tv_amountValue, model.getTrans_amount() + "");
        String mobile = model.getMobile();
        // Values of 11 or more characters are masked: the regex keeps the first three and last
        // four digits of each 11-digit run, so "12345678901" becomes "123****8901". Shorter or
        // empty values stay as they are.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        helper.setText(R.id.tv_transactionPhone, mobile);
        helper.setText(R.id.tv_transactionTime, model.getCreate_time());
        // Shown with a ¥ prefix and no further formatting.
        helper.setText(R.id.tv_InCome, "¥" + model.getShare_amount());
        TextView transactionstate = helper.getView(R.id.tv_transactionstate);
        TextView outmoney = helper.getView(R.id.tv_tv_transactionInCome);
        String share_status = model.getShare_status();
        if (share_status.equals("0")) {
            // The pending and failed states show the badge and restore the default amount label,
            // since a reused row may have hidden the badge and changed the label.
            transactionstate.setVisibility(View.VISIBLE);
            outmoney.setText("贡献收益:");
            transactionstate.setBackgroundResource(R.mipmap.drz);
            transactionstate.setText("待入账");
            transactionstate.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (share_status.equals("2")) {
            transactionstate.setVisibility(View.VISIBLE);
            outmoney.setText("贡献收益:");
            transactionstate.setBackgroundResource(R.mipmap.ygb);
            transactionstate.setText("入账失败");
            transactionstate.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (share_status.equals("1")) {
            outmoney.setText("已入账:");
            transactionstate.setVisibility(View.GONE);
        }else {
            transactionstate.setVisibility(View.VISIBLE);
            outmoney.setText("贡献收益:");
        }
    }
}
