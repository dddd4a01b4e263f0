/*
 * Binds one invite-reward record per row into a single SuperTextView: reward status and amount,
 * item number, a masked phone number and the creation time.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class InvPriMerInfoListRecordAdapter extends SuperAdapter<InviteFriendsInfo.DataBean.ListBean> {

    public InvPriMerInfoListRecordAdapter(Context context, List<InviteFriendsInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InviteFriendsInfo.DataBean.ListBean data) {
        if (data == null){
            return;
        }
        SuperTextView stvTi= holder.getView(R.id.stv_children);

        String phoneNum = data.getMobile_phone();
        // Masks the middle four digits of each 3+4+4 digit run, e.g. "13812345678" becomes
        // "138****5678"; shorter or non-matching values are shown unchanged.
        if(!TextUtils.isEmpty(phoneNum) && phoneNum.length() >=11){
            phoneNum = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }

        // Values are formatted with %s, so a null field appears as the text "null".
        stvTi.setLeftTopString(String.format("奖励%s ¥%s", data.getAccount_status_zh(), data.getPrizes_amount()));
        stvTi.setLeftBottomString(String.format("商品编号 %s", data.getMerchant_no()));
        stvTi.setRightTopString(phoneNum);
        stvTi.setRightBottomString(data.getCreate_time());

    }


}
