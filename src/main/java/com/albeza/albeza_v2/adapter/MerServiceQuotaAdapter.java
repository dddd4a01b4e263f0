/*
 * Shows one merchant service quota entry as read-only label/value rows. The service name and five
 * limit values are copied as they are. The card type and holiday codes are translated into
 * readable labels, and unknown codes fall back to their raw text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 交易配置 额度
 */
public class MerServiceQuotaAdapter extends org.byteam.superadapter.SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean>{

    public MerServiceQuotaAdapter(Context context, List<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, final int position, final InsertMerDetailInfo.DataBean.MerServiceQuotaListBean bean) {
        LeftRightText lrt_name = (LeftRightText) holder.getView(R.id.lrt_name);
        lrt_name.setRightText(bean.getService_name());
        LeftRightText lrt_cardType = (LeftRightText) holder.getView(R.id.lrt_cardType);
        String cardType = null;
        // A switch on a String throws NullPointerException when the value is null, so every bean
        // must carry a non-null card type.
        switch (bean.getCard_type()){
            // Codes "0", "1" and "2" map to any card, credit card and debit card. Any other code,
            // such as "3", is shown as the raw "3".
            case "0":
                cardType = "不限";
                break;
            case "1":
                cardType = "信用卡";
                break;
            case "2":
                cardType = "储蓄卡";
                break;
            default:
                cardType = bean.getCard_type();
                break;
        }
        lrt_cardType.setRightText(cardType);
        LeftRightText lrt_time = (LeftRightText) holder.getView(R.id.lrt_time);
        String holidaysMark = null;
        // Same rule as the card type: the holidays mark must be non-null. "0", "1" and "2" become
        // any day, working days and holidays, and other codes are shown raw.
        switch (bean.getHolidays_mark()){
            case "0":
                holidaysMark = "不限";
                break;
            case "1":
                holidaysMark = "工作日";
                break;
            case "2":
                holidaysMark = "节假日";
                break;
            default:
                holidaysMark = bean.getHolidays_mark();
                break;
        }
        lrt_time.setRightText(holidaysMark);
        LeftRightText lrt_singleMinAmount = (LeftRightText) holder.getView(R.id.lrt_singleMinAmount);
        LeftRightText lrt_singleCountAmount = (LeftRightText) holder.getView(R.id.lrt_singleCountAmount);
        LeftRightText lrt_singleDayAmount = (LeftRightText) holder.getView(R.id.lrt_singleDayAmount);
        LeftRightText lrt_singleDaycardAmount = (LeftRightText) holder.getView(R.id.lrt_singleDaycardAmount);
        LeftRightText lrt_singleDaycardCount = (LeftRightText) holder.getView(R.id.lrt_singleDaycardCount);
        // The five limits are displayed as the strings the bean holds, with no number formatting
        // or units added.
        lrt_singleMinAmount.setRightText(bean.getSingle_min_amount());
        lrt_singleCountAmount.setRightText(bean.getSingle_count_amount());
        lrt_singleDayAmount.setRightText(bean.getSingle_day_amount());
        lrt_singleDaycardAmount.setRightText(bean.getSingle_daycard_amount());
        lrt_singleDaycardCount.setRightText(bean.getSingle_daycard_count());
    }

}
