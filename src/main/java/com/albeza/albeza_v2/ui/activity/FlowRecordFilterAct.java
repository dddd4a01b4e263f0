/*
 * Lets the user pick an optional start date and end date and returns them to the caller as
 * date_start and date_end. initView must run before initData and eventOnClick, because both use
 * the two EditTexts that initView finds inside the entry_date layout. initData pre-fills those
 * fields from the incoming bundle. Tapping a field opens a date picker instead of the keyboard and
 * stores the choice as yyyy-MM-dd text. Confirm accepts both dates or neither, rejects a lone
 * start or end with an error, and otherwise finishes with RESULT_OK. The title bar's right button
 * clears both dates.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;

@Route(path = "/FlowRecordAct/FlowRecordFilterAct")
public class FlowRecordFilterAct extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.titlebar) TitleBar titleBar;
    @BindView(R.id.entry_date) LinearLayout entry_date;
    @BindView(R.id.btn_confirm) Button btn_confirm;
    /**
     * These are found at runtime inside entry_date rather than bound by ButterKnife, so they stay
     * null until initView runs.
     */
    EditText startDateEdit,endDateEdit;
    private String startDate, endDate;
    @Override
    protected int getContentView() {
        return R.layout.activity_flow_record_filter;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void eventOnClick() {
        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View v) {
                // Empty strings count as unset in the confirm checks, so after a reset, confirm
                // returns two empty dates.
                startDate = "";
                endDate = "";
                startDateEdit.setText(startDate);
                endDateEdit.setText(endDate);
            }
        });
    }

    @Override
    protected void initData() {
        //填改变量，以及获取跳转参数
        startDate = bundle.getString("date_start");
        startDateEdit.setText(startDate);
        endDate = bundle.getString("date_end");
        endDateEdit.setText(endDate);
    }

    @Override
    protected void initView() {
        //初始化TitleBar
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        titleBar.setRightTextColor(R.color.unify_text_color4);

        //初始化开始日期和结束日期样式
        startDateEdit = (EditText) entry_date.findViewById(R.id.input_1);
        endDateEdit =(EditText) entry_date.findViewById(R.id.input_2);
        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始日期");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束日期");
        // Taps do not focus these fields, so no soft keyboard appears and the click listener opens
        // the date picker instead.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.input_1:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The date is stored as yyyy-MM-dd text, the same form the caller later
                        // receives in date_start.
                        startDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        startDateEdit.setText(startDate);
                    }
                });
                break;
            case R.id.input_2:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        endDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endDateEdit.setText(endDate);
                    }
                });
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Copies the incoming extras so the caller gets back any other keys it sent; the
                // two date keys are overwritten below.
                intent.putExtras(bundle);
                // If the start date is set and the end date is empty, confirm fails here. If both
                // are empty, the date checks pass and the screen returns empty dates, which clears
                // the filter.
                if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    showError("请选择结束日期");
                    return;
                }
                if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    showError("请选择开始日期");
                    return;
                }
                intent.putExtra("date_start", startDate);
                intent.putExtra("date_end", endDate);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
