/*
 * Lets the user edit a profit value and a fee cap for each agent service row, writing each edit
 * straight back into the row's model. onBind first fills the read-only labels and shows the cap
 * row only for rate type "6". It then detaches the watchers stored in each EditText's tag, sets
 * the text from the model, and attaches fresh watchers bound to the row position. Both onBind and
 * the watchers read and write the items list by layout position.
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

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.util.DecimalInputFilter;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentProfitAdapter extends SuperAdapter<AgentServicesInfo> {

    /**
     * Holds the list passed to the constructor; watchers write the typed values into its elements
     * by position.
     */
    List<AgentServicesInfo> items;

    private int selectedIndex = -1;

    public AgentProfitAdapter(Context mContext, List<AgentServicesInfo> mDatas) {
        this(mContext, mDatas, R.layout.item_agent_add_profit_listview2);
    }

    public AgentProfitAdapter(Context mContext, List<AgentServicesInfo> dataList, int layoutResId) {
        super(mContext, dataList, layoutResId);
        this.items = dataList;
    }


    /**
     * Limits input to two digits after the point. A "." typed into an empty box becomes "0.", and
     * null keeps the input as typed. Once the existing text has a point with two characters after
     * it, new input returns "" and is dropped; for "1.25" the substring from the point is ".25",
     * length 3, so another digit is refused.
     */
    public final InputFilter[] decimalFilters = new InputFilter[] { // 两位小数输入框的过滤器
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                           int dend) {
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        if (dest.toString().substring(index).length() == 3) {
                            return "";
                        }
                    }
                    return null;
                }
            }
    };

    /**
     * Leaves beforeTextChanged and onTextChanged empty, so subclasses only implement
     * afterTextChanged.
     */
    public abstract class BaseTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Writes the profit text into the model at the position captured when onBind created it; a
     * cleared field stores null rather than "".
     */
    class ProfitTextWatcher extends BaseTextWatcher {

        final int layoutPosition;

        ProfitTextWatcher(final int layoutPosition) {
            this.layoutPosition = layoutPosition;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                items.get(layoutPosition).setProfit(null);
            } else {
                items.get(layoutPosition).setProfit(String.valueOf(s));
            }
        }
    }

    /**
     * Does for the cost cap field what ProfitTextWatcher does for profit, storing null when the
     * field is cleared.
     */
    class CostCappingTextWatcher extends BaseTextWatcher {

        final int layoutPosition;

        CostCappingTextWatcher(final int layoutPosition) {
            this.layoutPosition = layoutPosition;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                items.get(layoutPosition).setCostCapping(null);
            } else {
                items.get(layoutPosition).setCostCapping(String.valueOf(s));
            }
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AgentServicesInfo item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_pbName,item.getBpName());

        holder.setText(R.id.tv_serviceType,item.getServiceTypeName());

        // 0=不限 1=信用卡 2=储蓄卡
         String cardType;
        if (item.getCardType().equals("0")) {
            cardType = "不限";
        } else if (item.getCardType().equals("1")) {
            cardType = "信用卡";
        } else if (item.getCardType().equals("2")) {
            cardType = "储蓄卡";
        } else {
            // Any card type code other than 0, 1 or 2 leaves the label blank.
            cardType = "";
        }
        holder.setText(R.id.tv_cardType,cardType);

        // 0=不限 1=工作日 2=节假日
        String holidaysMarkStr;
        if (!item.getHolidaysMark().equals("0")) {
            if (item.getHolidaysMark().equals("1")) {
                holidaysMarkStr = "工作日";
            } else if (item.getHolidaysMark().equals("2")) {
                holidaysMarkStr = "节假日";
            } else {
                // Holiday mark codes other than 0, 1 or 2 likewise leave the label blank.
                holidaysMarkStr = "";
            }
        } else {
            holidaysMarkStr = "不限";
        }
        holder.setText(R.id.tv_holidaysMark,holidaysMarkStr);

        String serviceTypeCode = String.valueOf(item.getServiceType());
        // The service type is compared as text: 10000 and 10001 show a yuan unit, and every other
        // type shows a percentage.
        if (serviceTypeCode.equals("10000") || serviceTypeCode.equals("10001")) {
            holder.setText(R.id.tv_mark,"元");
        } else {
            holder.setText(R.id.tv_mark,"%");
        }

        LinearLayout lowerLimitLL = holder.findViewById(R.id.ll_max_poundage);

        EditText etProfit = (EditText) holder.findViewById(R.id.et_shareData);
        EditText etCost = (EditText) holder.findViewById(R.id.et_poundage);

        // 允许输入带小数点的数字
        etProfit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etCost.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Each bind installs a new DecimalInputFilter, replacing whatever filters the reused view
        // had before.
        etProfit.setFilters(new InputFilter[] {
                new DecimalInputFilter()
        });
        etCost.setFilters(new InputFilter[] {
                new DecimalInputFilter()
        });

        // Only rate type "6" shows the cap row, with a hint giving the range from upCapping to
        // merCapping, both formatted to two decimals. Every other rate type hides the row and
        // clears the hint.
        if (!TextUtils.isEmpty(item.getRateType()) && item.getRateType().equals("6")) {
            lowerLimitLL.setVisibility(View.VISIBLE);
            final String upCapping = item.getUpCapping();
            final String merCapping = item.getMerCapping();

            // When both bounds format to the same text, an empty cap in the model is prefilled
            // with that value; a cap already entered is kept.
            if (TextUtils.equals(NumberUtils2.formatTwoDecimals(upCapping), (NumberUtils2.formatTwoDecimals(merCapping)))) {
                String cap = TextUtils.isEmpty(items.get(layoutPosition).getCostCapping()) ? NumberUtils2.formatTwoDecimals(upCapping) : items.get(layoutPosition).getCostCapping();
                items.get(layoutPosition).setCostCapping(cap);
            }

            etCost.setHint(String.format("%s元≤封顶手续费≤%s", NumberUtils2.formatTwoDecimals(upCapping), NumberUtils2.formatTwoDecimals(merCapping)));
        } else {
            lowerLimitLL.setVisibility(View.GONE);
            etCost.setHint("");
        }

        etProfit.clearFocus();
        etCost.clearFocus();

        // A recycled view still carries the watcher from its previous bind in its tag. Removing it
        // before setText stops that old watcher from writing this row's text into another row's
        // model.
        if (etProfit.getTag() instanceof TextWatcher) {
            etProfit.removeTextChangedListener((TextWatcher) etProfit.getTag());
        }

        if (etCost.getTag() instanceof TextWatcher) {
            etCost.removeTextChangedListener((TextWatcher) etCost.getTag());
        }


        // The text comes from the model at this position, which may hold a prefilled cap. It is
        // set while no watcher is attached, so restoring it writes nothing back.
        etProfit.setText(TextUtils.isEmpty(items.get(layoutPosition).getProfit()) ? "" : items.get(layoutPosition).getProfit());
        etCost.setText(!TextUtils.isEmpty(items.get(layoutPosition).getCostCapping()) ? items.get(layoutPosition).getCostCapping() : "");
        TextWatcher profitWatcher = new ProfitTextWatcher(layoutPosition);
        TextWatcher costCappingWatcher = new CostCappingTextWatcher(layoutPosition);

        // Each watcher is saved in the tag so the next bind of this view can find and remove it.
        etProfit.addTextChangedListener(profitWatcher);
        etProfit.setTag(profitWatcher);

        etCost.addTextChangedListener(costCappingWatcher);
        etCost.setTag(costCappingWatcher);
    }
}
