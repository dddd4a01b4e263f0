/*
 * Adapter for the user's bound bank cards. Each row shows the bank name, the account, the card
 * type and default status, plus an icon and a background loaded with Glide. The default and unbind
 * buttons pass the row's card to an OnBankCardActionListener supplied by the caller, and that
 * listener makes the actual change. Each bind attaches new click handlers that capture that bind's
 * item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BankCardAdapter extends SuperAdapter<BankCardInfo.DataBean> {
    /**
     * Kept for Glide.with, which ties the image loads to this context.
     */
    private Context context;
    /**
     * Called directly on every button click, so it must not be null.
     */
    private OnBankCardActionListener listener;

    public BankCardAdapter(Context context, List<BankCardInfo.DataBean> list, int layout, OnBankCardActionListener listener) {
        super(context, list, layout);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankCardInfo.DataBean item) {
        holder.setText(R.id.tv_bank_name, item.getBank_name());
        holder.setText(R.id.tv_accountInfo, item.getAccount_name() + "(" + item.getAccount_no() + ")");
        // Status "1" marks the default settlement card, giving the green check and the "默认结算卡"
        // label; any other status, including null, gets the plain check and "设为默认结算卡".
        holder.setBackgroundResource(R.id.btn_default, TextUtils.equals("1", item.getStatus()) ? R.mipmap.check_green_sel : R.mipmap.check_nor); // 默认结算卡
        holder.setText(R.id.tv_default, TextUtils.equals("1", item.getStatus()) ? "默认结算卡" : "设为默认结算卡");
        // A card whose id is "-1" has its unbind button hidden, so it cannot be unbound from this
        // list.
        holder.setVisibility(R.id.btn_unbind, TextUtils.equals("-1", item.getId()) ? View.GONE : View.VISIBLE); // 解绑银行卡
        ImageView ivBankIcon = (ImageView) holder.getView(R.id.iv_bank_icon);
        // The placeholder is shown until the icon URL loads, and the background is handled the
        // same way below.
        RequestBuilder<Drawable> request = Glide.with(context).load(item.getIconUrl()).placeholder(R.mipmap.default_bank_icon);
        request.into(ivBankIcon);
        ImageView ivBankBg = (ImageView) holder.getView(R.id.iv_bank_bg);
        RequestBuilder<Drawable> requestBg = Glide.with(context).load(item.getBgUrl()).placeholder(R.mipmap.default_bank_bg);
        requestBg.into(ivBankBg);
        holder.setOnClickListener(R.id.btn_default, v -> onSetDefaultClick(item, v));
        holder.setOnClickListener(R.id.btn_unbind, v -> onUnbindClick(item, v));
        // Only "DEBIT" is shown as a debit card; every other value, null included, is shown as
        // "贷记卡".
        holder.setText(R.id.tv_card_type, TextUtils.equals("DEBIT", item.getCardType()) ? "借记卡" : "贷记卡");
    }

    private void onSetDefaultClick(BankCardInfo.DataBean model, View view) {
        listener.onSetDefault(model);
    }

    private void onUnbindClick(BankCardInfo.DataBean model, View view) {
        listener.onUnbind(model);
    }

    /**
     * Callbacks that receive the card whose unbind or set-default button was pressed.
     */
    public interface OnBankCardActionListener {
        void onUnbind(BankCardInfo.DataBean data);

        void onSetDefault(BankCardInfo.DataBean data);
    }
}
