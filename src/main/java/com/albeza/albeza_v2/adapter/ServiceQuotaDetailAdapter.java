/*
 * Shows a merchant's saved service quotas read-only, one quota per row. onBind maps the card-type
 * and holiday codes to labels, then copies the five limit values from the item into LeftRightText
 * rows unchanged.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 服务额度详情适配器
 */

public class ServiceQuotaDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> {
    public ServiceQuotaDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.MerServiceQuotaListBean item) {

        LeftRightText lrtName = (LeftRightText) holder.findViewById(R.id.lrt_name);
        lrtName.setRightText(item.getService_name());

        // 卡类型
        String cardType = item.getCard_type();
        String cardTypeStr;

        // The code is matched as an exact string, so "01" or " 1" falls to default and is shown as
        // is. card_type must be non-null, because a string switch on null throws
        // NullPointerException.
        switch (cardType) {
            case "0":
                cardTypeStr = "不限";
                break;
            case "1":
                cardTypeStr = "信用卡";
                break;
            case "2":
                cardTypeStr = "储蓄卡";
                break;
            default:
                // Unknown codes display the raw value, so "5" shows as "5".
                cardTypeStr = item.getCard_type();
        }
        LeftRightText lrtCardType = (LeftRightText) holder.findViewById(R.id.lrt_cardType);
        lrtCardType.setRightText(cardTypeStr);


        String timeStr = "";
        // The mapping and the non-null requirement are the same as for the card type: "1" becomes
        // "工作日" and unknown codes show as given. The initial "" is always replaced, since every
        // branch assigns timeStr.
        switch (item.getHolidays_mark()) {
            case "0":
                timeStr = "不限";
                break;
            case "1":
                timeStr = "工作日";
                break;
            case "2":
                timeStr = "节假日";
                break;
            default:
                timeStr = item.getHolidays_mark();
        }
        LeftRightText lrtTime = (LeftRightText) holder.findViewById(R.id.lrt_time);
        lrtTime.setRightText(timeStr);


        LeftRightText lrtSingleMinAmount = (LeftRightText)holder.findViewById(R.id.lrt_singleMinAmount);
        LeftRightText lrtSingleCountAmount = (LeftRightText) holder.findViewById(R.id.lrt_singleCountAmount);
        LeftRightText lrtSingleDayAmount = (LeftRightText) holder.findViewById(R.id.lrt_singleDayAmount);
        LeftRightText lrtSingleDaycardAmount = (LeftRightText) holder.findViewById(R.id.lrt_singleDaycardAmount);
        LeftRightText lrtSingleDaycardCount = (LeftRightText) holder.findViewById(R.id.lrt_singleDaycardCount);

        // Limits are displayed as the raw strings from the item, with no number formatting.
        lrtSingleMinAmount.setRightText(item.getSingle_min_amount());
        lrtSingleCountAmount.setRightText(item.getSingle_count_amount());
        lrtSingleDayAmount.setRightText(item.getSingle_day_amount());
        lrtSingleDaycardAmount.setRightText(item.getSingle_daycard_amount());
        lrtSingleDaycardCount.setRightText(item.getSingle_daycard_count());

    }
}
