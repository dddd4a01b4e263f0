package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class BankCardAdapter extends q_2<BankCardInfo.DataBean> {
    private Context context;
    private OnBankCardActionListener listener;

    public BankCardAdapter(Context context, List<BankCardInfo.DataBean> list, int layout, OnBankCardActionListener listener) {
        super(context, list, layout);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void d(r holder, int viewType, int layoutPosition, BankCardInfo.DataBean item) {
        holder.e(R.id.tv_bank_name, item.getBank_name());
        holder.e(R.id.tv_accountInfo, item.getAccount_name() + "(" + item.getAccount_no() + ")");
        // Status "1" marks the default settlement card and drives both the check icon and the
        // label.
        holder.b(R.id.btn_default, TextUtils.equals("1", item.getStatus()) ? R.mipmap.check_green_sel : R.mipmap.check_nor); // 默认结算卡
        holder.e(R.id.tv_default, TextUtils.equals("1", item.getStatus()) ? "默认结算卡" : "设为默认结算卡");
        // An id of "-1" hides the unbind button for that card.
        holder.l(R.id.btn_unbind, TextUtils.equals("-1", item.getId()) ? View.GONE : View.VISIBLE); // 解绑银行卡
        ImageView ivBankIcon = (ImageView) holder.A(R.id.iv_bank_icon);
        // Icon and background load from URLs, with local placeholders shown until loading
        // finishes.
        c.d.a.m_2 request = c.d.a.d_2.D(context).s(item.getIconUrl()).x0(R.mipmap.default_bank_icon);
        request.j1(ivBankIcon);
        ImageView ivBankBg = (ImageView) holder.A(R.id.iv_bank_bg);
        c.d.a.m_2 requestBg = c.d.a.d_2.D(context).s(item.getBgUrl()).x0(R.mipmap.default_bank_bg);
        requestBg.j1(ivBankBg);
        holder.k(R.id.btn_default, v -> onSetDefaultClick(item, v));
        holder.k(R.id.btn_unbind, v -> onUnbindClick(item, v));
        // Any card type other than "DEBIT", including null, is shown as 贷记卡.
        holder.e(R.id.tv_card_type, TextUtils.equals("DEBIT", item.getCardType()) ? "借记卡" : "贷记卡");
    }

    private void onSetDefaultClick(BankCardInfo.DataBean model, View view) {
        // The listener is not null-checked, so the constructor must be given one or clicks throw.
        listener.onSetDefault(model);
    }

    private void onUnbindClick(BankCardInfo.DataBean model, View view) {
        listener.onUnbind(model);
    }

    public interface OnBankCardActionListener {
        void onUnbind(BankCardInfo.DataBean data);

        void onSetDefault(BankCardInfo.DataBean data);
    }
}
