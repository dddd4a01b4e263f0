/*
 * Adapter for merchant rows whose layout depends on whether the merchant is direct. It shortens
 * long names and shows the amount in 元, or in 万元 from 1,000,000 up. The caption under the amount
 * is chosen from sortType, which the caller sets.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MerchantManagerAdapter extends SuperAdapter<MerchantManagerInfo.DataBean> {

    /**
     * Starts at "DEFAULT_ORDER"; setSortType does not notify, so rows show a new caption only
     * after the adapter is refreshed.
     */
    private String sortType = "DEFAULT_ORDER";  //排序字段

    public MerchantManagerAdapter(Context context, List<MerchantManagerInfo.DataBean> list, int layout) {
        super(context, list, layout);
    }

    public String getSortType() {
        return sortType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MerchantManagerInfo.DataBean model) {
        SuperTextView superTextView = (SuperTextView) holder.getView(R.id.stv_merchant_children);
        String merchantName = model.getMerchantName();
        // Names of 15 or more characters are cut to their first 12 plus "...", so a 20-character
        // name becomes 12 characters and "..."; a 14-character name stays whole.
        if (!TextUtils.isEmpty(merchantName) && merchantName.length() >= 15) {
            merchantName = merchantName.substring(0, 12) + "...";
        }
        String merchantNo = model.getMerchantNo();
        String mobilePhone = model.getMobilePhone();
        String transMoney = model.getTransMoney();

        // An empty transMoney counts as 0, so it takes the 元 path below.
        double dAmount = TextUtils.isEmpty(transMoney) ? 0 : Double.parseDouble(transMoney);
        // From 1,000,000 up the value is divided by 10000, so 2,500,000 becomes 250.0 in 万元; below
        // that the original string is formatted to two decimals.
        String sAmount = dAmount >= 1000000 ? NumberUtils2.formatDouble(dAmount / 10000) : NumberUtils2.formatTwoDecimals(transMoney);
        String unit = dAmount >= 1000000 ? "(万元)" : "(元)";
        // This default caption stays for any sortType not matched below.
        String moneyTag = String.format("本月交易量%s", unit);

        // 根据排序方式切换右侧标题
        if (TextUtils.equals(sortType, "DEFAULT_ORDER")
                || TextUtils.equals(sortType, "CUR_MONTH_TRANS_ASC")
                || TextUtils.equals(sortType, "CUR_MONTH_TRANS_DESC")) { // 默认, 本月交易量
            moneyTag = String.format("本月交易量%s", unit);
        } else if (TextUtils.equals(sortType, "LAST_MONTH_TRANS_ASC")
                || TextUtils.equals(sortType, "LAST_MONTH_TRANS_DESC")) { // 上月交易量
            moneyTag = String.format("上月交易量%s", unit);
        } else if (TextUtils.equals(sortType, "ALL_TRANS_ASC")
                || TextUtils.equals(sortType, "ALL_TRANS_DESC")) { // 累计交易量
            moneyTag = String.format("累计交易量%s", unit);
        }

        // Both direct branches hide the plain left text; they differ only in showing the merchant
        // number at top-left when there is no name.
        if (model.isDirectMerchant()) { // 直属商户
            if (TextUtils.isEmpty(merchantName)) {
                superTextView.getLeftTextView().setVisibility(View.GONE);
                superTextView.setLeftTopString(merchantNo)
                        .setLeftBottomString(mobilePhone)
                        .setRightTopString(NumberUtils2.formatAmount(sAmount))
                        .setRightBottomString(moneyTag);
            } else {
                superTextView.getLeftTextView().setVisibility(View.GONE);
                superTextView.setLeftTopString(merchantName)
                        .setLeftBottomString(mobilePhone)
                        .setRightTopString(NumberUtils2.formatAmount(sAmount))
                        .setRightBottomString(moneyTag);
            }
        } else {
            // Non-direct rows show the phone as the plain left text and blank the top and bottom
            // left strings, so values from an earlier direct row bound to this view do not remain.
            superTextView.getLeftTextView().setVisibility(View.VISIBLE);
            superTextView.setLeftTopString("")
                    .setLeftBottomString("")
                    .setLeftString(mobilePhone)
                    .setRightTopString(NumberUtils2.formatAmount(sAmount))
                    .setRightBottomString(moneyTag);
        }
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
