/*
 * Binds each merchant list entry to a row: seven labelled text rows get their right-hand text from
 * the entry's fields, and an edit button's visibility depends on the entry's status code. Taps on
 * that button are passed, with the bound entry, to the listener given at construction, so the
 * creating code decides what editing does.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 入网商户列表
 */

public class MerInfoAdapter extends SuperAdapter<MerInfo.DataBean.ListBean> {
    /**
     * The listener is required, because onClick calls it without a null check; constructing with
     * null makes a tap on the edit button throw.
     */
    private OnEditClickListener listener;
    public MerInfoAdapter(Context context, List<MerInfo.DataBean.ListBean> items, int layoutResId,OnEditClickListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final MerInfo.DataBean.ListBean item) {

        ((LeftRightText)holder.getView(R.id.lrt_merchant_no)).setRightText(item.getMerchant_no());
        ((LeftRightText)holder.getView(R.id.lrt_merchant_name)).setRightText(item.getMerchant_name());
        ((LeftRightText)holder.getView(R.id.lrt_mobile_phone)).setRightText(item.getMobilephone());
        ((LeftRightText)holder.getView(R.id.lrt_bp_name)).setRightText(item.getBp_name());
        ((LeftRightText)holder.getView(R.id.lrt_create_time)).setRightText(item.getCreate_time());
        ((LeftRightText)holder.getView(R.id.lrt_state)).setRightText(item.getStatus_zh());
        ((LeftRightText)holder.getView(R.id.lrt_examination_opinions)).setRightText(item.getExamination_opinions());
        // When the status is empty or null, the button's visibility is not touched here, so a
        // recycled row keeps what its previous binding set. Otherwise only the status "3" shows
        // the button and any other value hides it.
        if (!TextUtils.isEmpty(item.getStatus())) {
            holder.setVisibility(R.id.btn_edit, "3".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        }
        // The listener is set again on every bind, so it captures the current item (final for the
        // anonymous class) and replaces the one from the row's previous binding.
        holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(item);
            }
        });
    }

    /**
     * Implemented by the code that creates the adapter; it receives the entry whose edit button
     * was tapped.
     */
    public interface OnEditClickListener{
        void onEdit(MerInfo.DataBean.ListBean item);
    }
}
