/*
 * Renders one merchant service-rate entry per row: service name, card restriction, time
 * restriction, a rate string built according to the entry's rate type, and a capping row used by
 * only one rate type. Each coded field is mapped to a fixed Chinese label, and a code outside the
 * known set is shown as its raw value.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 商户费率详情 adapter
 */

public class ServiceRateDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceRateListBean> {

    public ServiceRateDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.MerServiceRateListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.MerServiceRateListBean item) {
        // The capping row is fetched up front but is filled in only after the rate string is set,
        // where its visibility is also decided.
        LeftRightText lrtName = (LeftRightText) holder.getView(R.id.lrt_name);
        LeftRightText lrtTopRate = (LeftRightText) holder.getView(R.id.lrt_toprate);
        lrtName.setRightText(item.getService_name());
        LeftRightText lrtCardType = (LeftRightText) holder.getView(R.id.lrt_cardType);
        // Codes 0, 1 and 2 mean unrestricted, credit card only and debit card only.
        switch (item.getCard_type()) {
            case "0":
                lrtCardType.setRightText("不限");
                break;
            case "1":
                lrtCardType.setRightText("只信用卡");
                break;
            case "2":
                lrtCardType.setRightText("只储蓄卡");
                break;
            default:
                lrtCardType.setRightText(item.getCard_type());
        }
        LeftRightText lrtTime = (LeftRightText) holder.getView(R.id.lrt_time);
        // Codes 0, 1 and 2 mean unrestricted, working days only and holidays only.
        switch (item.getHolidays_mark()) {
            case "0":
                lrtTime.setRightText("不限");
                break;
            case "1":
                lrtTime.setRightText("工作日");
                break;
            case "2":
                lrtTime.setRightText("节假日");
                break;
            default:
                lrtTime.setRightText(item.getHolidays_mark());
        }
        LeftRightText lrtRate = (LeftRightText) holder.getView(R.id.lrt_rate);
        // Starts empty so a rate type outside 1 to 6 shows a blank value rather than text left
        // from a previously bound row.
        String rate = "";
        switch (item.getRate_type()) {
            case "1":
                rate = item.getSingle_num_amount();
                break;
            case "2":
                rate = item.getRate();
                break;
            case "3":
                rate = item.getSafe_line() + "~" + item.getRate() + "~" + item.getCapping();
                break;
            case "4":
                rate = item.getRate() + "+" + item.getSingle_num_amount();
                break;
            case "5":
                // Two-tier rate: ladder1 rate 0.5, max 1000 and ladder2 rate 0.6 give
                // "0.5%~1000~0.6%"; the percent signs are added here, not taken from the data.
                rate = item.getLadder1_rate() + "%~" + item.getLadder1_max() + "~" + item.getLadder2_rate() + "%";
                break;
            case "6"://费率+封顶
                rate = item.getRate();
                break;
        }
        lrtRate.setRightText(rate);

        String rateType = item.getRate_type();
        // Only type 6 gets the extra capping row, shown as the formatted capping amount followed
        // by the yuan suffix.
        if (!TextUtils.isEmpty(rateType) && rateType.equals("6")) {
            lrtTopRate.setVisibility(View.VISIBLE);
            String capping = item.getCapping();
            lrtTopRate.setRightText(MoneyFormatUtils.formatMoney(capping) + "元");
        } else {
            // Rows are recycled, so the row is hidden and its text cleared to keep a previous
            // type-6 capping from reappearing.
            lrtTopRate.setVisibility(View.GONE);
            lrtTopRate.setRightText("");

        }


    }
}
