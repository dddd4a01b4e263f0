/*
 * Fills one row per profit-share rate item, turning coded fields into display text. Rate type "5"
 * shows a capping fee, card type and holiday codes become labels, and the income cell gets a 元 or
 * % suffix chosen by service type. Call setEditable and setSelectedAgentNo before the list binds,
 * since onBind reads them on every row. Call setOnEditClickListener before a click arrives.
 * Clicking the edit cell passes the row's item to that listener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgentSeparateInfoAdapter extends SuperAdapter<AgentShareRateInfo> {

    private boolean editable = false;//编辑是否可用,默认不可用
    /**
     * Agent number compared with the logged-in session agent in onBind; starts empty, so it
     * matches only when the session agent number is also empty or null.
     */
    private String selectedAgentNo = "";

    public AgentSeparateInfoAdapter(Context context, List<AgentShareRateInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getSelectedAgentNo() {
        return selectedAgentNo;
    }

    public void setSelectedAgentNo(String selectedAgentNo) {
        this.selectedAgentNo = selectedAgentNo;
    }

    /**
     * Each row's view is reused, so every branch below sets both text and visibility to overwrite
     * values left from an earlier item.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AgentShareRateInfo i) {
        if (i == null) return;
        SuperTextView tvServiceName = (SuperTextView) holder.findViewById(R.id.tv_servicename);//交易类型
        SuperTextView tv_cardtype = (SuperTextView) holder.findViewById(R.id.tv_cardtype);//卡类型
        SuperTextView tv_tran_time = (SuperTextView) holder.findViewById(R.id.tv_tran_time);//交易时间
        SuperTextView tvCost = (SuperTextView) holder.findViewById(R.id.tv_cost);//成本(或封顶值)
        SuperTextView tvShareRatePercent = (SuperTextView) holder.findViewById(R.id.tv_shareratepercent);//分润比例
        SuperTextView tv_poundage = (SuperTextView) holder.findViewById(R.id.tv_poundage);
        SuperTextView tvEdit = (SuperTextView) holder.findViewById(R.id.tv_edit);
        String costRateType = i.getCostRateType();
        // Only rate type "5" shows the fee row, e.g. a cost capping of 3 is shown as the formatted
        // amount followed by 元.
        if (!TextUtils.isEmpty(costRateType) && costRateType.equals("5")) {
            tv_poundage.setVisibility(View.VISIBLE);
            tv_poundage.setRightString(String.format("%s元", MoneyFormatUtils.format(i.getCostCapping()))).setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        } else {
            tv_poundage.setVisibility(View.GONE);
            // Resets the hidden fee row to "0.00元" so a reused row does not carry an earlier
            // item's amount.
            tv_poundage.setRightString(String.format("%s元", "0.00")).setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        }
        tvServiceName.setRightString(i.getServiceName());
        String holidaysMark = i.getHolidaysMark();
        // Card type "0" shows unrestricted and "1" credit card; any other value, null included,
        // falls through to debit card.
        tv_cardtype.setRightString("0".equals(i.getCardType()) ? "不限" : ("1".equals(i.getCardType()) ? "信用卡" : "储蓄卡"));
        // Holiday mark "0", "1" and "2" map to unrestricted, workdays and holidays; anything else
        // shows an empty string.
        tv_tran_time.setRightString("0".equals(holidaysMark) ? "不限" : ("1".equals(holidaysMark) ? "工作日" : ("2".equals(holidaysMark) ? "节假日" : "")));


        // 分润比例
        int shareProfitPercent = i.getShareProfitPercent();
        // A percent of 30 shows "30%"; zero is treated as unset and shows nothing.
        if (shareProfitPercent != 0) {
            tvShareRatePercent.setRightString(String.format("%s", shareProfitPercent) + "%").setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        } else {
            tvShareRatePercent.setRightString("").setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
        }
        if (!TextUtils.isEmpty(i.getIncome())) {
            String serviceType = i.getServiceType();
            if (serviceType != null) {
                // Service types "10000" and "10001" treat income as an amount, so "2.5" shows
                // "2.5元"; other types show "2.5%", and a null type shows the raw income.
                if (serviceType.equals("10000") || serviceType.equals("10001")) {
                    tvCost.setRightString(String.format("%s元", i.getIncome())).setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
                } else {
                    tvCost.setRightString(String.format("%s", i.getIncome() + "%")).setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
                }
            } else {
                tvCost.setRightString(i.getIncome()).setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color2));
            }
        } else {
            // Empty income clears the cell and switches it to a different colour from the filled
            // case.
            tvCost.setRightString("").setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color13));
        }
        /**
         * 可编辑则 展示编辑
         * 否则根据选中的是否有值 对比 sp 的代理商是否一样
         * 一样则展示
         */
        if (isEditable()) {
        	tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        //如果选中的代理商编号  与 sp 的代理一致 则可编辑
        if (TextUtils.equals(UserSession.getInstance().getAgentNo(), getSelectedAgentNo())) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        // The click handler captures this row's item, so each reuse of the view rebinds it to the
        // current item.
        tvEdit.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClick(superTextView, i);
                }
            }
        });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Left null until setOnEditClickListener is called; clicks are ignored while it is null.
     */
    private OnEditClickListener onEditClickListener;

    /**
     * Receives the clicked edit view and the item bound to that row.
     */
    public interface OnEditClickListener {
        void onEditClick(SuperTextView superTextView, AgentShareRateInfo i);
    }


}
