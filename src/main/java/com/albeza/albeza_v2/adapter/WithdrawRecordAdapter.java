/*
 * Binds each withdrawal record to a row: account number and name, creation time, amount, a status
 * label, a failure reason and a bank icon loaded by Glide from a URL. Status "3" drives both the
 * red label color and whether the reason is visible.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 提现记录 adapter
 */
public class WithdrawRecordAdapter extends SuperAdapter<WithdrawRecordInfo.DataBean.ListBean> {

    private Context context;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordInfo.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRecordInfo.DataBean.ListBean item) {
        // The separator is made INVISIBLE rather than GONE on the first row, so it still keeps its
        // space there.
        holder.setVisibility(R.id.line, layoutPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.tv_accountInfo, item.getSettle_account_no() + " " + item.getSettle_account_name());
        holder.setText(R.id.tv_date, item.getCreate_time());
        holder.setText(R.id.tv_money, item.getSettle_amount());
        String settle_status = item.getSettle_status();
        String stateStr = "";
        // A status other than 1, 2 or 3, or a null status, leaves the label empty.
        switch (settle_status == null ? "" : settle_status) {
            case "1": // 已提现
                stateStr = "提现成功";
                break;
            case "2": // 待提现
                stateStr = "提现中";
                break;
            case "3": // 提现失败
                stateStr = "提现失败";
                break;
        }
        holder.setText(R.id.tv_state, stateStr);

        // 如果是失败，显示失败原因
        holder.setTextColor(R.id.tv_state, TextUtils.equals(item.getSettle_status(), "3") ? context.getResources().getColor(R.color.color_E60012) : context.getResources().getColor(R.color.unify_txt_color_black));
        // A non-empty reason is wrapped in parentheses, e.g. "card expired" becomes "(card
        // expired)". The reason view is shown only for status "3" and otherwise made INVISIBLE,
        // keeping its space.
        holder.setText(R.id.tv_reason, TextUtils.isEmpty(item.getReason()) ? "" : ("(" + item.getReason() + ")"));
        holder.setVisibility(R.id.tv_reason, TextUtils.equals(item.getSettle_status(), "3") ? View.VISIBLE : View.INVISIBLE);

        ImageView iv_bank_icon = holder.getView(R.id.iv_bank_icon);

        Glide.with(context).load(item.getIconUrl()).into(iv_bank_icon);
    }

}
