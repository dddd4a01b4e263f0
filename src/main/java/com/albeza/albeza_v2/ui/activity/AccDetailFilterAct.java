/*
 * Filter screen for account records: the user picks a start and end date, either from a preset
 * radio button or from date pickers, plus an account type chosen on a separate selection screen.
 * The previous screen's choices arrive in the bundle and pre-fill the form. Confirm sends the four
 * values back as a RESULT_OK Intent with the same keys the caller sent. The reset action in the
 * title bar clears the dates, the preset and the type. Dates picked by hand always clear the radio
 * selection so the preset and the text fields cannot disagree.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtil;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;

/**
 * Opened by route from AccountDetailAct with request code 100; that screen reads date_start,
 * date_end, typeName and typeValue from the result.
 */
@Route(path = "/accDetail/filter")
public class AccDetailFilterAct extends BaseMvpActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.entry_date)
    LinearLayout entry_date;
    EditText startDateEdit;
    EditText endDateEdit;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_week)
    RadioButton rbtn_week;
    @BindView(R.id.rbtn_month)
    RadioButton rbtn_month;
    @BindView(R.id.rbtn_three_month)
    RadioButton rbtn_three_month;
    @BindView(R.id.rbtn_six_month)
    RadioButton rbtn_six_month;
    @BindView(R.id.hiv_type)
    HorizontalItemView hiv_type;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Filled at the end of initView; nothing in this class reads it.
     */
    private RadioButton[] radioButtons;
    /**
     * Text in yyyy-MM-dd form when set by a picker; empty after a reset and null if the incoming
     * bundle lacked the key.
     */
    private String startDate;
    private String endDate;
    /**
     * typeValue is what confirm sends back for filtering, and typeName is the label shown in
     * hiv_type; both come from the selection screen opened with request code 107.
     */
    private String typeValue, typeName;

    @Override
    protected String setTitle() {
        return "筛选";
    }

    //重置起始和结束日期
    private void resetFilter() {
        // Clears the stored dates and the two text fields but leaves the radio selection and the
        // account type alone.
        startDate = "";
        endDate = "";
        startDateEdit.setText("");
        endDateEdit.setText("");
    }

    @Override
    protected void eventOnClick() {
        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        hiv_type.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // clearCheck runs before the fields are cleared: it fires onCheckedChanged with -1, which
        // rewrites the edits with the old dates, and the lines after it then blank them.
        this.setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroup.clearCheck();
                startDateEdit.setText("");
                endDateEdit.setText("");
                startDate = "";
                endDate = "";
                hiv_type.setRightText("全部");
                typeName = "";
                typeValue = "";
            }
        });
    }

    @Override
    protected void initView() {
        // input_1 and input_2 are the two inputs inside the entry_date row; their ids are the ones
        // onClick switches on.
        startDateEdit = entry_date.findViewById(R.id.input_1);
        endDateEdit = entry_date.findViewById(R.id.input_2);

        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始日期");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束日期");
        // With focus in touch mode turned off, a tap acts as a click and opens the date picker
        // rather than the keyboard.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);

        // 获取上一页的已选内容
        startDate = bundle.getString("date_start");
        // Keys match those the caller puts in its bundle, so reopening the filter shows the last
        // confirmed choice.
        endDate = bundle.getString("date_end");

        typeValue = bundle.getString("typeValue");
        typeName = bundle.getString("typeName");

        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);

        // An empty or missing name shows the all-types label instead of a blank.
        if (!TextUtils.isEmpty(typeName)) {
            hiv_type.setRightText(typeName);
        } else {
            hiv_type.setRightText("全部");
        }

        // Built after the bound views exist; the order is week, month, three months, six months.
        radioButtons = new RadioButton[]{rbtn_week, rbtn_month, rbtn_three_month, rbtn_six_month};
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_detail_filter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the selector, leaves the current
        // type unchanged.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 107:
                // 选择的账户类型
                typeName = data.getStringExtra("sys_Name");
                // Only request code 107 is handled; the name is shown and the value is kept for
                // the confirm bundle.
                typeValue = data.getStringExtra("sys_Value");
                hiv_type.setRightText(typeName);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each preset overwrites both dates with strings computed by DateUtil.
        switch (checkedId) {
            case R.id.rbtn_week:
                startDate = DateUtil.getOffsetDate(1, 7);
                endDate = DateUtil.getOffsetDate(1, 1);
                break;
            case R.id.rbtn_month:
                startDate = DateUtil.getMonthStartDate(0);
                endDate = DateUtil.getOffsetDate(1, 0);
                break;
            case R.id.rbtn_three_month:
                startDate = DateUtil.getMonthStartDate(3);
                endDate = DateUtil.getPastDate(1);
                break;
            case R.id.rbtn_six_month:
                startDate = DateUtil.getMonthStartDate(6);
                endDate = DateUtil.getPastDate(1);
                break;
            // clearCheck reports -1, which lands here; the dates stay as they are and are only
            // written back to the fields.
            default:
                break;
        }
        // Runs for every change, including -1, so the text fields always mirror the stored dates.
        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_1:
                // Opens a picker; the chosen date becomes the start date only after the user
                // confirms in it.
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Clearing the preset first triggers onCheckedChanged(-1), which rewrites
                        // the fields with the old dates; the line after then sets the new start
                        // date.
                        radioGroup.clearCheck();
                        // Stored as yyyy-MM-dd text, for example a picked date of 5 March 2024
                        // becomes "2024-03-05".
                        startDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        startDateEdit.setText(startDate);
                    }
                });
                break;
            case R.id.input_2:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        radioGroup.clearCheck();
                        endDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endDateEdit.setText(endDate);
                    }
                });
                break;
            case R.id.rbtn_week:
                if (rbtn_week.isChecked()) {//选中本周,再次选中取消
                    startDate = DateUtil.getOffsetDate(1, 7);
                    endDate = DateUtil.getOffsetDate(1, 1);
                    rbtn_week.setChecked(false);
                    break;
                }
                resetFilter();
                radioGroup.clearCheck();
                rbtn_week.setChecked(true);
                break;
            case R.id.rbtn_month:
                if (rbtn_month.isChecked()) {//选中本月,再次选中取消
                    resetFilter();
                }
                break;
            case R.id.rbtn_three_month:
                if (rbtn_three_month.isChecked()) {//选中三个月,再次选中取消
                    resetFilter();
                }
                break;
            case R.id.rbtn_six_month:
                if (rbtn_six_month.isChecked()) {//选中半年,再次选中取消
                    resetFilter();
                }
                break;
            case R.id.hiv_type:
                Bundle bundle = new Bundle();
                // The label array and the value array are sent as parallel lists; the selector
                // returns the pair the user picks as sys_Name and sys_Value.
                String[] car_authent_status = getResources().getStringArray(R.array.account_select_type);
                String[] car_type_value = getResources().getStringArray(R.array.account_select_type_value);
                bundle.putStringArray("select_key", car_authent_status);
                bundle.putStringArray("select_key_value", car_type_value);
                // Request code 107 is what onActivityResult matches to apply the chosen type.
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
                break;

            case R.id.btn_confirm:
                // Reuses the bundle variable declared in the hiv_type case; Java switch cases
                // share one scope, so it is assigned again here rather than declared.
                bundle = new Bundle();
                bundle.putString("date_start", startDate);
                bundle.putString("date_end", endDate);
                bundle.putString("typeName", typeName);
                bundle.putString("typeValue", typeValue);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Empty or null values are sent back unchanged, so the caller receives exactly
                // what the form currently holds.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
