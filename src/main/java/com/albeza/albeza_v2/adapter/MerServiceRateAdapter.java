/*
 * Displays one merchant service rate per list item using LeftRightText rows: the service name,
 * card-type and effective-time labels, and a rate string assembled according to the rate type. A
 * capped-fee row is shown only for type 6. Unknown card-type and time codes are shown as their raw
 * values rather than dropped.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 功能实现列表
 */

public class MerServiceRateAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceRateListBean> {
    public MerServiceRateAdapter(Context act, List<InsertMerDetailInfo.DataBean.MerServiceRateListBean> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int layoutPosition, InsertMerDetailInfo.DataBean.MerServiceRateListBean model) {
        LeftRightText lrt_name = (LeftRightText) viewHolder.getView(R.id.lrt_name);
        LeftRightText lrt_toprate = (LeftRightText) viewHolder.getView(R.id.lrt_toprate);

        lrt_name.setRightText(model.getService_name());

        //卡类型：0不限，1只信用卡，2只储蓄卡
        LeftRightText lrt_cardType = (LeftRightText) viewHolder.getView(R.id.lrt_cardType);
        String cardTypeValue = "";
        // Unlisted codes fall to default and are displayed as received, so a card type of 3 is
        // shown as 3.
        switch (model.getCard_type()) {
            case "0": //不限
                cardTypeValue = "不限";
                break;
            case "1": //只信用卡
                cardTypeValue = "只信用卡";
                break;
            case "2": //只储蓄卡
                cardTypeValue = "只储蓄卡";
                break;
            default:
                cardTypeValue = model.getCard_type();
                break;
        }
        lrt_cardType.setRightText(cardTypeValue);

        // 生效时间：0不限，1工作日，2节假日
        LeftRightText lrt_time = (LeftRightText) viewHolder.getView(R.id.lrt_time);
        String timeValue = "";
        // Unlisted time codes are likewise shown unchanged.
        switch (model.getHolidays_mark()) {
            case "0": //不限
                timeValue = "不限";
                break;
            case "1": //工作日
                timeValue = "工作日";
                break;
            case "2": //节假日
                timeValue = "节假日";
                break;
            default:
                timeValue = model.getHolidays_mark();
                break;
        }
        lrt_time.setRightText(timeValue);


        LeftRightText lrt_rate = (LeftRightText) viewHolder.getView(R.id.lrt_rate);
        String rate = "";
        // Builds the text from the fields each type uses: 1 is the per-transaction amount, 2 and 6
        // the plain rate, 4 the rate plus the amount, and other types show nothing. Type 3 joins
        // safe line, rate and cap, so 1, 0.6 and 20 give 1~0.6~20. Type 5 gives ladder-1
        // rate%~ladder-1 max~ladder-2 rate%, so 0.38, 1000 and 0.6 give 0.38%~1000~0.6%.
        switch (model.getRate_type()) {
            case "1":
                rate = model.getSingle_num_amount();
                break;
            case "2":
                rate = model.getRate();
                break;
            case "3":
                rate = model.getSafe_line() + "~" + model.getRate() + "~" + model.getCapping();
                break;
            case "4":
                rate = model.getRate() + "+" + model.getSingle_num_amount();
                break;
            case "5":
                rate = model.getLadder1_rate() + "%~" + model.getLadder1_max() + "~" + model.getLadder2_rate() + "%";
                break;
            case "6":
                rate = model.getRate();
                break;
            default:
                rate = "";
                break;
        }
        lrt_rate.setRightText(rate);

        String rateType = model.getRate_type();
        // The isEmpty check means a null or empty rate type hides the cap row. Both branches reset
        // visibility and text because a recycled row keeps the state of its last bind.
        if (!TextUtils.isEmpty(rateType) && rateType.equals("6")) {//6 代表封顶手续费
            lrt_toprate.setVisibility(View.VISIBLE);
            lrt_toprate.setRightText(NumberUtils2.formatAmount(model.getCapping()) + "元");
        } else {
            lrt_toprate.setVisibility(View.GONE);
            lrt_toprate.setRightText("");
        }
    }

}
