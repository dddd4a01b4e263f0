/*
 * Shows one merchant entry per row: name, creation date, and audit status text coloured by the
 * numeric audit status, plus an audit opinion panel. onBind sets the panel's visibility from the
 * status and the opinion text, and caps the opinion view at 100 characters. It also attaches a
 * touch listener that uses canScroll, so a long opinion scrolls inside its own view instead of the
 * surrounding list taking the drag.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ReceivingMerchantEntryAdapter extends SuperAdapter<AcqMerInfo.DataBean.ListBean> {
    public ReceivingMerchantEntryAdapter(Context context, List<AcqMerInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AcqMerInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_merchant_nameValue, item.getMerchant_name());
        holder.setText(R.id.tv_entry_dateValue, item.getCreate_time());
        String[] verifyStatusArr = getContext().getResources().getStringArray(R.array.verify_status);
        int verifyStatus = item.getAudit_status();
        holder.setText(R.id.tv_verify_statusValue, item.getAudit_status_zh());
        // The colour follows the numeric status, not the displayed text: 2 uses color_008DFF, 1
        // uses color_FF9C39, 3 uses color_FA451C, and any other value uses color_454E66.
        if (verifyStatus == 2) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_008DFF));
        } else if (verifyStatus == 1) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_FF9C39));
        } else if (verifyStatus == 3) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_FA451C));
        } else {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_454E66));
        }
        LinearLayout lineaLayout = (LinearLayout) holder.getView(R.id.linearLayout);
        final TextView suggestion = (TextView) holder.getView(R.id.et_verify_suggestionValue);
        // Statuses 1 and 2 always hide the panel. Other statuses show it only when the opinion is
        // non-empty. Every path sets the visibility, so a recycled row does not keep the previous
        // item's panel state.
        if (verifyStatus == 1 || verifyStatus == 2) {
            lineaLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getExamination_opinions())) {
                lineaLayout.setVisibility(View.GONE);
            } else {
                lineaLayout.setVisibility(View.VISIBLE);
                suggestion.setText(item.getExamination_opinions());
            }
        }
        suggestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)
        });

        suggestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.et_verify_suggestionValue) {

                    if (canScroll(suggestion)) {
                        // While the text can scroll, the parent is asked not to intercept touches
                        // so the drag moves the opinion text. On ACTION_UP that request is
                        // released.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // Returning false leaves the event unconsumed, so the TextView still receives and
                // handles it.
                return false;
            }
        });
    }

    // 判断文本内容是否超出可见区域，可以滚动
    private boolean canScroll(TextView et) {
        int scollY = et.getScrollY();

        // The overflow is the laid-out text height minus the inner visible height. For example,
        // 300 px of text in a 200 px view with 20 px top and bottom padding gives 300 - 160 = 140.
        int scrollHeight = et.getLayout().getHeight() - (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom());
        if (scrollHeight == 0)
            return false;
        // With an overflow of 140, any scrollY above 0 or below 139 counts as scrollable. Text
        // shorter than the view gives a negative overflow such as -50, and scrollY 0 then returns
        // false.
        if (scollY > 0 || scollY < scrollHeight - 1) {
            return true;
        }
        return false;
    }
}
