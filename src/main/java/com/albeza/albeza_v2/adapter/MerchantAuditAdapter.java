/*
 * Binds merchant audit rows: merchant name, entry date, a status text whose color depends on the
 * numeric audit status, and a block for the audit opinion. The opinion block appears only for
 * statuses other than 1 and 2, and only when an opinion exists. canScroll and the touch listener
 * let the opinion text scroll by itself inside the scrolling list, by asking the parent to stop
 * intercepting touches while the text can still move.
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

public class MerchantAuditAdapter extends SuperAdapter<AcqMerInfo.DataBean.ListBean> {

    public MerchantAuditAdapter(Context context, List<AcqMerInfo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Compares the laid-out text height with the visible height inside the compound padding. For
     * example, 300 of text in a 200 viewport gives a difference of 100, so at scrollY 0 the method
     * returns true because 0 < 99. Text shorter than the viewport gives a negative difference, and
     * the method returns false at scrollY 0. getLayout() is null before the view has been laid
     * out.
     */
    private boolean canScroll(TextView editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, AcqMerInfo.DataBean.ListBean model) {

        holder.setText(R.id.tv_merchant_nameValue, model.getMerchant_name());
        holder.setText(R.id.tv_entry_dateValue, model.getCreate_time());

        String[] verify_status = getContext().getResources().getStringArray(R.array.verify_status);
        int audit_status = model.getAudit_status();
        holder.setText(R.id.tv_verify_statusValue, model.getAudit_status_zh());
        // Statuses 2, 1 and 3 each get their own color, and every other status gets the neutral
        // fallback color.
        if (audit_status == 2) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_008DFF));
        } else if (audit_status == 1) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_FF9C39));
        } else if (audit_status == 3) {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_FA451C));
        } else {
            holder.setTextColor(R.id.tv_verify_statusValue, getContext().getResources().getColor(R.color.color_454E66));
        }

        LinearLayout linearLayout = holder.findViewById(R.id.linearLayout);

        TextView et_verify_suggestionValue = holder.findViewById(R.id.et_verify_suggestionValue);

        // Hiding the block does not clear the text view, so it may still hold the previous opinion
        // from a recycled row.
        if (audit_status == 1 || audit_status == 2) {
            linearLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(model.getExamination_opinions())) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);

                et_verify_suggestionValue.setText(model.getExamination_opinions());
            }
        }


        // 限制输入最多100个字符
        et_verify_suggestionValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});


        // Returning false lets the view handle the touch as usual. While the text can scroll, each
        // touch asks the parent not to intercept, and ACTION_UP gives interception back so the
        // list can scroll again once the finger lifts.
        et_verify_suggestionValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.et_verify_suggestionValue) {
                    if (canScroll(et_verify_suggestionValue)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

    }
}
