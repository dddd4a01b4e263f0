/*
 * Binds merchant records into label-value rows: number, name, phone, product, creation time,
 * status text and review opinion. An edit button is shown only for status "3". Taps on that button
 * hand the row's record to the OnMerchantEditListener given at construction, so the host screen
 * decides what editing does.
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

public class MerchantAdapter extends SuperAdapter<MerInfo.DataBean.ListBean> {
    /**
     * Supplied once through the constructor and called directly on every edit tap.
     */
    private OnMerchantEditListener listener;

    public MerchantAdapter(Context context, List<MerInfo.DataBean.ListBean> entities, int layoutId,
                           OnMerchantEditListener listener) {
        super(context, entities, layoutId);
        this.listener = listener;

    }
    @Override
    public void onBind(final SuperViewHolder baseViewHolder, int itemViewType, int position, final MerInfo.DataBean.ListBean item) {

        // Every text is rewritten on each bind, so a recycled row never shows a previous
        // merchant's values.
        LeftRightText lrtMerchantNo = (LeftRightText) baseViewHolder.getView(R.id.lrt_merchant_no);
        lrtMerchantNo.setRightText(item.getMerchant_no());
        LeftRightText lrtMerchantName = (LeftRightText) baseViewHolder.getView(R.id.lrt_merchant_name);
        lrtMerchantName.setRightText(item.getMerchant_name());
        LeftRightText lrtMobilePhone = (LeftRightText) baseViewHolder.getView(R.id.lrt_mobile_phone);
        lrtMobilePhone.setRightText(item.getMobilephone());
        LeftRightText lrtBpName = (LeftRightText) baseViewHolder.getView(R.id.lrt_bp_name);
        lrtBpName.setRightText(item.getBp_name());
        LeftRightText lrtCreateTime = (LeftRightText) baseViewHolder.getView(R.id.lrt_create_time);
        lrtCreateTime.setRightText(item.getCreate_time());
        LeftRightText lrtState = (LeftRightText) baseViewHolder.getView(R.id.lrt_state);
        lrtState.setRightText(item.getStatus_zh());
        LeftRightText lrtExaminationOpinions = (LeftRightText) baseViewHolder.getView(R.id.lrt_examination_opinions);
        lrtExaminationOpinions.setRightText(item.getExamination_opinions());

        // An empty or null status hides the edit button.
        if(!TextUtils.isEmpty(item.getStatus())){
            // 状态为"3"时才显示编辑按钮
            baseViewHolder.setVisibility(R.id.btn_edit, "3".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        } else {
            baseViewHolder.setVisibility(R.id.btn_edit, View.GONE);
        }

        // The click listener is attached on every bind and captures this row's item, so a recycled
        // view reports the merchant it currently shows. It is attached even when the button is
        // GONE, where it cannot be tapped.
        baseViewHolder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(item);
            }
        });
    }

    /**
     * Callback for edit taps. It receives the record object bound to the tapped row.
     */
    public interface OnMerchantEditListener {
        void onEditClick(MerInfo.DataBean.ListBean merchant);
     }
}
