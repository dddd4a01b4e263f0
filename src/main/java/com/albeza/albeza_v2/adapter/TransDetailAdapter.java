/*
 * Adapter that fills six label-value rows per transaction: time, merchant, service, amount, device
 * type and status text. Only the amount is reformatted.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransDetailAdapter extends SuperAdapter<TransDetailInfo.DataBean.PageBeanBean> {

    public TransDetailAdapter(Context context, List<TransDetailInfo.DataBean.PageBeanBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransDetailInfo.DataBean.PageBeanBean item) {
        LeftRightText lrtTransTime = (LeftRightText) holder.getView(R.id.lrt_trans_time);
        LeftRightText lrtMerchantName = (LeftRightText) holder.getView(R.id.lrt_merchant_name);
        LeftRightText lrtServiceName = (LeftRightText) holder.getView(R.id.lrt_service_name);
        LeftRightText lrtAmount = (LeftRightText) holder.getView(R.id.lrt_amount);
        LeftRightText lrtDevice = (LeftRightText) holder.getView(R.id.lrt_device);
        LeftRightText lrtStatus = (LeftRightText) holder.getView(R.id.lrt_status);

        lrtTransTime.setRightText(item.getTrans_time());
        lrtMerchantName.setRightText(item.getMerchant_name());
        lrtServiceName.setRightText(item.getService_name());
        // The amount is rounded to two decimals first, and that string is then passed to
        // formatAmount for display.
        lrtAmount.setRightText(NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(item.getTrans_amount())));
        lrtDevice.setRightText(item.getHp_type_name());
        lrtStatus.setRightText(item.getTrans_status_zh());
    }
}
