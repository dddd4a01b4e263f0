/*
 * Collects the legal person's name, an ID card number and a device SN, and keeps a draft in
 * preferences under KEY_MER_INFO. The ID number goes to IdCardPresenter, which answers through
 * showIdCardResult. The submitPending flag tells a check started by Next apart from one started
 * while typing. Only the first kind saves, marks the basic step done in ApplyInfoStore and opens
 * the business info screen. Leaving through the back button saves the draft and returns the
 * completion status as the activity result.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2.verify.IdCardPresenter;
import com.albeza.albeza_v2.verify.IdCardView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = IdCardPresenter.class)
@Route(path = "/CompleteDataAct/BasicInfoActivity")
public class BasicInfoActivity extends BaseMvpActivity implements IdCardView, View.OnClickListener {
    @BindView(R.id.let_lawyer)
    LabelEditText let_lawyer;   // 法人姓名
    @BindView(R.id.let_idCardNo)
    LabelEditText let_idCardNo; //身份证号
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.sv_basic_data)
    ScrollView sv_basic_data;
    @BindView(R.id.tv_basic_add_sno)
    TextView tv_basic_add_sno;
    @BindView(R.id.rl_device)
    RelativeLayout rl_device;
    @BindView(R.id.ll_basic_data_addSn)
    LinearLayout ll_basic_data_addSn;
    @BindView(R.id.let_sno)
    LabelEditText let_sno;
    @InjectPresenter
    IdCardPresenter idCardPresenter;

    private String lawyer;
    private String idCardNo;
    private String snNo;
    private InsertMerParams.MerInfo merInfo;
    private String completeStatus; //是否完成
    private List<String> snList = new ArrayList<>();
    /**
     * Set true only by Next and reset by the ID watcher, so a passing check triggered by typing
     * never advances the screen.
     */
    private boolean submitPending = false;

    /**
     * Appends a removable SN row to ll_basic_data_addSn, but only once the first SN field has
     * content. sn may be null, as the add link passes, which gives an empty row; each row's delete
     * button removes that same row.
     */
    public void addSnRow(final String sn) {

        if (TextUtils.isEmpty(let_sno.getEditContent())) {
            return;
        }

        final LabelEditText labelEditText = new LabelEditText(this);
        labelEditText.showRight(true);
        labelEditText.setRightBtnText("删除");
        labelEditText.setOnRightClickListener(new LabelEditText.RightOnClickListener() {
            @Override
            public void onRightClick(View view) {
                ll_basic_data_addSn.removeView(labelEditText);
            }
        });
        labelEditText.setLabel("SN:");
        labelEditText.setEditContent(sn);
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 15 gap above each row varies with screen density.
        layoutParams.setMargins(0, 15, 0, 0);
        labelEditText.setLayoutParams(layoutParams);
        ll_basic_data_addSn.addView(labelEditText);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // Restores only the name and ID number from an earlier draft; saveData never stores SNs in
        // this object.
        merInfo = (InsertMerParams.MerInfo) PreferenceUtils.getObject("KEY_MER_INFO");
        if (merInfo != null) {
            let_lawyer.setEditContent(merInfo.getLawyer());
            let_idCardNo.setEditContent(merInfo.getIdCardNo());
        }


        if (snList != null && snList.size() > 0) { //动态添加SN行
            // Starts at index 1, skipping entry 0: with three entries, rows are added for entries
            // 1 and 2 only, and each call still returns early while let_sno is empty.
            for (int i = 1; i < snList.size(); i++) {
                addSnRow(snList.get(i));
            }

        }
    }


    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
        tv_basic_add_sno.setOnClickListener(this);
        let_idCardNo.setEditListener(new IdCardTextWatcher());
    }

    @Override
    protected String setTitle() {
        return "基本信息";
    }


    /**
     * Writes the name and ID number into the draft, persists it and records a completion status.
     * It sets that status as the RESULT_OK result but does not finish the activity. The status is
     * "已完成" only when name, ID and the first SN field are all non-empty, so an empty SN gives
     * "未完成" even with a valid name and ID. Rows added by addSnRow are not read.
     */
    public void saveData() {
        lawyer = let_lawyer.getEditContent();
        idCardNo = let_idCardNo.getEditContent();
        snNo = let_sno.getEditContent();
        if (merInfo == null) {
            merInfo = new InsertMerParams.MerInfo();
        }
        merInfo.setLawyer(lawyer);
        merInfo.setIdCardNo(idCardNo);
        if (!TextUtils.isEmpty(lawyer) && !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(snNo)) {
            completeStatus = "已完成";
        } else {
            completeStatus = "未完成";
        }
        ApplyInfoStore.getInstance().setBasicData(completeStatus);
        PreferenceUtils.putObject(merInfo, "KEY_MER_INFO");
        Intent intent = new Intent();
        intent.putExtra("status", completeStatus);
        BasicInfoActivity.this.setResult(RESULT_OK, intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                lawyer = let_lawyer.getEditContent();
                // Accepts 1 to 10 characters drawn from CJK ideographs in this range, ASCII
                // letters and the underscore; digits, spaces or an 11-character name are rejected.
                if (!RegexUtil.matches(lawyer, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {//中文和英文
                    showError("请填写有效的用户名");
                    return;
                }

                idCardNo = let_idCardNo.getEditContent();

                // Proceeds when isIdCardInvalid returns false. This local check only gates the
                // presenter call, and the screen moves on only if showIdCardResult later reports
                // true.
                if (!BankCardUtils.getInstance().isIdCardInvalid(idCardNo)) {
                    submitPending = true;
                    idCardPresenter.validateIdCard(idCardNo);
                } else {

                    showError("请填写有效的身份证号");
                    return;
                }
                break;
            // Saves first so the draft and the status result are set before the activity closes.
            case R.id.iv_back:
                saveData();
                BasicInfoActivity.this.finish();
                break;
            case R.id.tv_basic_add_sno:

                // Passing null adds an empty row; nothing is added while the first SN field is
                // empty.
                addSnRow(null);
                break;
        }
    }

    @Override
    public void showIdCardResult(boolean result) {
        // Only a successful callback after Next saves, marks the step done and moves on; the
        // presenter has already shown the server's message for a failed one.
        if (submitPending && result) {
            saveData();
            // Overrides the status saveData just stored, so after a passing check the step counts
            // as done even with an empty SN.
            ApplyInfoStore.getInstance().setBasicData("已完成");
            // Finishing before opening the next screen takes this one off the back stack, so going
            // back from the business screen does not land here.
            BasicInfoActivity.this.finish();
            goActivity("/CompleteDataAct/BusinessInfoAct");
        }
    }

    class IdCardTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks only when the text is exactly 18 characters long; 17 or 19 trigger nothing.
            // submitPending is cleared first so this check's result cannot advance the screen.
            if (s.toString().length() == 18) {
                submitPending = false;
                idCardPresenter.validateIdCard(s.toString());
            }
        }
    }
}
