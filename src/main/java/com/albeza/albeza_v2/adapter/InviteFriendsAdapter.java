/*
 * Shows each invited friend as one SuperTextView with four corners: reward status and amount top
 * left, merchant number bottom left, masked phone top right, and creation time bottom right.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2_sqb.R;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 邀请好友列表
 */

public class InviteFriendsAdapter extends SuperAdapter<InviteFriendsInfo.DataBean.ListBean> {
    public InviteFriendsAdapter(Context act, List<InviteFriendsInfo.DataBean.ListBean> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int layoutPosition, InviteFriendsInfo.DataBean.ListBean model) {
        if (model == null) return;
        SuperTextView stv_children = (SuperTextView) viewHolder.getView(R.id.stv_children);
        String phone = model.getMobile_phone();
        // Masks the middle four digits of the first run of eleven digits, so 12345678901 becomes
        // 123****8901. Shorter, empty or null numbers are shown unmasked, as is any text without
        // an eleven-digit run.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            //手机号处理
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // Status text and prize amount are inserted as received, so the amount carries no number
        // formatting.
        stv_children.setLeftTopString(String.format("奖励%s ¥%s", model.getAccount_status_zh(), model.getPrizes_amount()));
        stv_children.setLeftBottomString(String.format("商品编号 %s", model.getMerchant_no()));
        stv_children.setRightTopString(phone);
        stv_children.setRightBottomString(model.getCreate_time());


    }

}
