/*
 * Binds one row per agent service: product, service type, card type and holiday labels, plus two
 * decimal inputs for profit share and, for rate type "6", a capped fee. Edits are written straight
 * back into the list passed to the constructor, kept as serviceList, so that list holds the
 * entered values for whoever reads it later. Each bind first detaches the watchers a recycled row
 * still carries, then fills in the item's stored values, then attaches fresh watchers tied to the
 * new position.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.util.DecimalInputFilter;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AddProfitAdapter2 extends SuperAdapter<AgentServicesInfo> {
    List<AgentServicesInfo> serviceList;
    private int selectedPosition = -1;
    /**
     * Typing "." into an empty field becomes "0.". Once the existing text has a dot with two
     * characters after it, any further input is replaced by nothing: for "12.34" the tail ".34"
     * has length 3. Returning null keeps the typed text.
     */
    public final InputFilter[] moneyFilters = new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        if (mlength == 3) {
                            return "";
                        }
                    }
                    return null;
                }
            }
    };

    public AddProfitAdapter2(Context context, List<AgentServicesInfo> items) {
        this(context, items, R.layout.item_agent_add_profit_listview2);
    }

    public AddProfitAdapter2(Context context, List<AgentServicesInfo> items, int layoutResId) {
        super(context, items, layoutResId);
        this.serviceList = items;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, AgentServicesInfo item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_pbName, item.getBpName());//产品名称
        String serviceType = String.valueOf(item.getServiceType());
        String serviceTypeName = item.getServiceTypeName();
        holder.setText(R.id.tv_serviceType, serviceTypeName);

        //支付方式
        String cardTypeName = "";
        // Card type "0", "1" and "2" read as unrestricted, credit card and debit card; other
        // values leave the label empty.
        if (item.getCardType().equals("0")) {
            cardTypeName = "不限";
        } else if (item.getCardType().equals("1")) {
            cardTypeName = "信用卡";
        } else if (item.getCardType().equals("2")) {
            cardTypeName = "储蓄卡";
        }
        holder.setText(R.id.tv_cardType, cardTypeName);

        //工作日/节假日标识
        String holidaysName = "";
        // Holiday mark "0", "1" and "2" read as unrestricted, workday and holiday.
        if (item.getHolidaysMark().equals("0")) {
            holidaysName = "不限";
        } else if (item.getHolidaysMark().equals("1")) {
            holidaysName = "工作日";
        } else if (item.getHolidaysMark().equals("2")) {
            holidaysName = "节假日";
        }
        holder.setText(R.id.tv_holidaysMark, holidaysName);

        // Service types 10000 and 10001 get a yuan unit; every other type gets a percent unit.
        if (serviceType.equals("10000") || serviceType.equals("10001")) {
            holder.setText(R.id.tv_mark, "元");
        } else {
            holder.setText(R.id.tv_mark, "%");
        }

        LinearLayout mLlMaxPoundage = holder.findViewById(R.id.ll_max_poundage);
        EditText etShareData = (EditText) holder.findViewById(R.id.et_shareData);
        EditText etPoundage = (EditText) holder.findViewById(R.id.et_poundage);
        etShareData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPoundage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etShareData.setFilters(new InputFilter[]{new DecimalInputFilter()});
        etPoundage.setFilters(new InputFilter[]{new DecimalInputFilter()});
        final String rateType = item.getRateType();
        // Only rate type "6" shows the fee cap row, and its hint spans the formatted upCapping to
        // merCapping. When both bounds format to the same value, the cap has only one choice: an
        // empty stored cost cap is prefilled with it, and an entered one is kept.
        if (!TextUtils.isEmpty(rateType) && rateType.equals("6")) {
            mLlMaxPoundage.setVisibility(View.VISIBLE);
            String upCapping = item.getUpCapping();
            String merCapping = item.getMerCapping();
            if (TextUtils.equals(MoneyFormatUtils.format(upCapping), MoneyFormatUtils.format(merCapping))) {
                serviceList.get(layoutPosition).setCostCapping(TextUtils.isEmpty(serviceList.get(layoutPosition).getCostCapping())?MoneyFormatUtils.format(upCapping):serviceList.get(layoutPosition).getCostCapping());
            }
            etPoundage.setHint(String.format("%s元≤封顶手续费≤%s", MoneyFormatUtils.format(upCapping), MoneyFormatUtils.format(merCapping)));
        } else {
            mLlMaxPoundage.setVisibility(View.GONE);
            etPoundage.setHint("");
        }
        etShareData.clearFocus();
        etPoundage.clearFocus();
        // Recycled views still carry, in their tags, the watchers of the row they showed before.
        // Removing those watchers before setText stops the fill-in from writing this item's text
        // into that earlier position.
        if (etShareData.getTag() instanceof TextWatcher) {
            etShareData.removeTextChangedListener((TextWatcher) etShareData.getTag());
        }
        if (etPoundage.getTag() instanceof TextWatcher) {
            etPoundage.removeTextChangedListener((TextWatcher) etPoundage.getTag());
        }
        etShareData.setText(TextUtils.isEmpty(serviceList.get(layoutPosition).getProfit()) ? "" : serviceList.get(layoutPosition).getProfit());
        etPoundage.setText(TextUtils.isEmpty(serviceList.get(layoutPosition).getCostCapping()) ? "" : serviceList.get(layoutPosition).getCostCapping());
        // The watchers capture layoutPosition from this bind and write each change into the
        // matching serviceList entry. Adding them after setText keeps the initial fill from firing
        // them.
        TextWatcher profitWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                serviceList.get(layoutPosition).setProfit(s.toString());
            }
        };
        TextWatcher costWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                serviceList.get(layoutPosition).setCostCapping(s.toString());
            }
        };

        etShareData.addTextChangedListener(profitWatcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        etShareData.setTag(profitWatcher);

        etPoundage.addTextChangedListener(costWatcher);
        etPoundage.setTag(costWatcher);
    }
    /**
     * Turns the two earlier callbacks into no-ops, so the watchers above implement only
     * afterTextChanged.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
