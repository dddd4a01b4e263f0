/*
 * Binds BankCardInfo.DataBean records into rows with an account line, a selection mark driven by
 * isSelected, and a bank icon loaded with Glide.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import com.bumptech.glide.Glide;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BankCardAdapter2 extends SuperAdapter<BankCardInfo.DataBean> {
    private Context context;

    public BankCardAdapter2(Context context, List<BankCardInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, final BankCardInfo.DataBean item) {
        // Bank "B", name "N" and number "123" give "B (N 123)"; a null part appears as "null"
        // through string concatenation.
        String accountInfo = item.getBank_name() + " (" + item.getAccount_name() + " " + item.getAccount_no() + ")";
        helper.setText(R.id.tv_account_info, accountInfo);

        // Uses GONE rather than INVISIBLE, so unselected rows leave no space for the mark.
        helper.setVisibility(R.id.iv_select, item.isSelected() ? View.VISIBLE : View.GONE);

        ImageView ivBankIcon = helper.getView(R.id.iv_bank_icon);
        // The default_bank_icon placeholder shows until the remote icon arrives; an empty URL
        // starts no load.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl())//你要加载的网络图片
                    .placeholder(R.mipmap.default_bank_icon).into(ivBankIcon);
        }
    }
}
