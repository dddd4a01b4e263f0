/*
 * Edits the filter for a merchant entry list and keeps it between visits in preferences under
 * "EntryFilterInfo". initView finds the two date inputs inside the entry_date container, then
 * restores the saved filter from JSON or resets the form. Tapping the verify-status row opens a
 * shared select screen with request code 105. The chosen name and value come back in
 * onActivityResult: the name is shown as the row's right text and the value is kept as that text
 * view's tag. Confirm returns the fields as intent extras, saves them as JSON and finishes, while
 * reset clears the form and the saved entry.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.EntryFilterInfo;
import com.albeza.albeza_v2_sqb.R;
import com.google.gson.Gson;

import java.util.Date;

/**
 * 商户准入筛选
 */
@Route(path = "/home/path/MerchantEntryFilter")
public class MerchantEntryFilterActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.hiv_verify_status)
    HorizontalItemView hiv_verify_status;
    @BindView(R.id.let_merchantname)
    LabelEditText let_merchantname;
    @BindView(R.id.entry_date)
    LinearLayout entry_date;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * These are found in initView rather than bound, because they are children of entry_date;
     * onClick handles them by their child ids input_1 and input_2.
     */
    EditText startDateInput;
    EditText endDateInput;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_entry_filter;
    }

    @Override
    protected String setTitle() {
        return "筛选";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
        // The shared onClick dispatches by view id; the date inputs must already be assigned in
        // initView, or these calls fail on null.
        hiv_verify_status.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
    }

    private void resetFilter(){
        hiv_verify_status.setRightText("全部");
        // The status value lives in the tag; an empty tag goes with the "全部" text and is sent as
        // an empty string on confirm.
        hiv_verify_status.getRightTv().setTag("");
        let_merchantname.setEditContent("");
        startDateInput.setText("");
        endDateInput.setText("");
        // With the saved JSON removed, the next visit also opens with a reset form unless confirm
        // is pressed again.
        PreferenceUtils.remove("EntryFilterInfo");
    }

    @Override
    protected void initView() {
        startDateInput = entry_date.findViewById(R.id.input_1);
        endDateInput = entry_date.findViewById(R.id.input_2);
        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始日期");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束日期");
        // Without touch focus a tap raises no keyboard, so the click listener opens the date
        // picker in place of typed input.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);

        String json = PreferenceUtils.getString("EntryFilterInfo", "");
        if (!TextUtils.isEmpty(json)) {
            // Name and value are restored separately so the shown text and the tag value stay
            // paired as they were saved on confirm.
            EntryFilterInfo info = new Gson().fromJson(json, EntryFilterInfo.class);
            hiv_verify_status.setRightText(info.getVerifyStatusName());
            hiv_verify_status.getRightTv().setTag(info.getVerifyStatus());
            let_merchantname.setEditContent(info.getMerchantname());
            startDateInput.setText(info.getStartDate());
            endDateInput.setText(info.getEndDate());
        } else {
            resetFilter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 105:
                // The select screen reports the display name and the value under these keys.
                String status = data.getStringExtra("sys_Name");  // 名称
                String statusValue = data.getStringExtra("sys_Value");  // 值
                hiv_verify_status.setRightText(status);
                hiv_verify_status.getRightTv().setTag(statusValue);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_verify_status: {
                Bundle bundle = new Bundle();
                // Display names and their values are passed to the select screen as two separate
                // string arrays.
                String[] statusList = getResources().getStringArray(R.array.verify_status);
                String[] statusValueList = getResources().getStringArray(R.array.verify_status_value);
                bundle.putStringArray("select_key", statusList);
                bundle.putStringArray("select_key_value", statusValueList);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);
            }
            break;
            case R.id.btn_confirm: {
                Intent intent = new Intent();
                // The tag can be null when restored JSON had no status value; TextUtils.isEmpty
                // treats null as empty, so the extra becomes "" while the saved JSON keeps the raw
                // value.
                String verify_statusValue = (String) hiv_verify_status.getRightTv().getTag();
                intent.putExtra("verify_statusValue", TextUtils.isEmpty(verify_statusValue) ? "" : verify_statusValue);
                intent.putExtra("merchantName", let_merchantname.getEditContent());
                intent.putExtra("start_date", startDateInput.getText().toString().trim());
                intent.putExtra("end_date", endDateInput.getText().toString().trim());

                EntryFilterInfo info = new EntryFilterInfo();
                info.setVerifyStatusName(hiv_verify_status.getRightText());
                info.setVerifyStatus(verify_statusValue);
                info.setMerchantname(let_merchantname.getEditContent());
                info.setStartDate(startDateInput.getText().toString().trim());
                info.setEndDate(endDateInput.getText().toString().trim());
                Gson gson = new Gson();
                String json = gson.toJson(info);
                // This saved copy is what initView restores next time, so the fields set here must
                // match the getters read there.
                PreferenceUtils.putString("EntryFilterInfo", json);

                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.input_1:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date dateSelected, View datePicker) {
                        // The date becomes yyyy-MM-dd text, the same form that is saved and sent
                        // as start_date or end_date.
                        String _date = PickerUtils.formatDate(dateSelected, "yyyy-MM-dd");
                        startDateInput.setText(_date);
                    }
                });
                break;
            case R.id.input_2:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date dateSelected, View datePicker) {
                        String _date = PickerUtils.formatDate(dateSelected, "yyyy-MM-dd");
                        endDateInput.setText(_date);
                    }
                });
                break;
        }

    }
}
