/*
 * Shows one transaction's details as a column of label/value rows. The order bean arrives as the
 * Serializable "order_detail" in the activity bundle. initData builds an ordered label list and a
 * map from label to formatted value. It then adds one LeftRightText per label to ll_detail, in
 * list order. Without that bean the page stays empty.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reached through ARouter at "/TransCollect/TransOrderDetailAct". No presenter is bound and no
 * listeners are wired.
 */
@Route(path = "/TransCollect/TransOrderDetailAct")
public class TransOrderDetailAct extends BaseMvpActivity {
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    private TransOrderDetailInfo.DataBean orderDetail;

    @Override
    protected String setTitle() {
        return "交易详情";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_detail;
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
        // A missing or null "order_detail" returns before any rows are added, which leaves the
        // detail container empty.
        orderDetail = (TransOrderDetailInfo.DataBean) bundle.getSerializable("order_detail");
        if (orderDetail == null) {
            return;
        }
        // The list fixes the display order of the rows, because the HashMap of values keeps no
        // order.
        List<String> orderTitles = new ArrayList<>();
        orderTitles.add("订单编号");
        orderTitles.add("交易时间");
        orderTitles.add("交易类型");
        orderTitles.add("服务种类");
        orderTitles.add("商户名称");
        orderTitles.add("币种");
        orderTitles.add("金额");
        orderTitles.add("商户服务费率");
        orderTitles.add("商户手续费");
        orderTitles.add("终端号");
        orderTitles.add("交易卡号");
        orderTitles.add("卡种");
        orderTitles.add("卡类型");
        orderTitles.add("发卡行");
        HashMap<String, String> orderValues = new HashMap<>();
        orderValues.put("订单编号", orderDetail.getOrder_no());
        orderValues.put("交易时间", orderDetail.getTrans_time());
        orderValues.put("交易类型", orderDetail.getTrans_type_zh());
        orderValues.put("服务种类", orderDetail.getService_name());
        orderValues.put("商户名称", orderDetail.getMerchant_name());

        // The currency is always the fixed renminbi label, whatever the order holds.
        orderValues.put("币种", "人民币");
        // The amount is cut to two decimals and then given amount formatting. The fee at the next
        // lines gets only the two-decimal step.
        orderValues.put("金额", NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(orderDetail.getTrans_amount())));
        orderValues.put("商户服务费率", orderDetail.getMerchant_rate());
        orderValues.put("商户手续费", NumberUtils2.formatTwoDecimals(orderDetail.getMerchant_fee()));
        orderValues.put("终端号", orderDetail.getDevice_sn());
        // Only a masked form of the card number is put on screen.
        orderValues.put("交易卡号", BankCardUtils.maskBankCard(orderDetail.getAccount_no()));
        orderValues.put("卡种", orderDetail.getCard_type_zh());
        orderValues.put("卡类型", orderDetail.getCard_kind());
        orderValues.put("发卡行", orderDetail.getCrad_belong());
        // Each label looks up its value by the same string key. A label missing from the map would
        // get a null right-hand text.
        for (int i = 0, size = orderTitles.size(); i < size; i++) {
            LeftRightText leftRightText = new LeftRightText(mContext);
            leftRightText.setLeftTextColor(R.color.color_9197A6);
            leftRightText.setLeftText(orderTitles.get(i));
            leftRightText.setRightTextColor(R.color.color_454E66);
            leftRightText.setRightText(orderValues.get(orderTitles.get(i)));
            ll_detail.addView(leftRightText);
        }
    }

    @Override
    protected void initView() {

    }
}
