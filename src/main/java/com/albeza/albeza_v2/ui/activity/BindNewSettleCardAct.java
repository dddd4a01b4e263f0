/*
 * Collects a settlement bank card for the logged-in user and submits it, in one of two layouts
 * chosen by account type: "1" (对公), where the bank name, branch name and interbank number are
 * typed in, or "2" (对私, the default), where the bank is looked up from the card number and the
 * branch is picked from a server list. Injected presenters do the network work and answer through
 * the view callbacks implemented here. The intended flow is captcha, SMS code, form, confirm.
 * Callbacks, pickers and activity results fill shared fields such as bankName, subBank, cnapsNo
 * and accountProvince, which submit() then reads.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.SelectItem;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapView;
import com.albeza.albeza_v2.merchant.acqinfo.BankNameView;
import com.albeza.albeza_v2.merchant.acqinfo.BankNamePresenter;
import com.albeza.albeza_v2.util.SelectPopup;
import com.albeza.albeza_v2.verify.ImagePresenter;
import com.albeza.albeza_v2.verify.ImageView2;
import com.albeza.albeza_v2.changepwd.SubmitSettingsView;
import com.albeza.albeza_v2.changepwd.SubmitSettingsPresenter;
import com.albeza.albeza_v2.withdraw.SubmitParamsPresenter;
import com.albeza.albeza_v2.withdraw.SubmitParamsView;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡
 */
@PresenterBinding(presenter = {ImagePresenter.class, SubmitSettingsPresenter.class, SubmitParamsPresenter.class, BankNamePresenter.class, BankCnapPresenter.class})
@Route(path = "/my/BindNewSettleCardAct")
public class BindNewSettleCardAct extends BaseMvpActivity implements View.OnClickListener, ImageView2, SubmitSettingsView, SubmitParamsView, BankNameView, BankCnapView, View.OnFocusChangeListener {

    @BindView(R.id.hiv_account_type)
    HorizontalItemView hiv_account_type;                //账户类型(对公/对私)
    @BindView(R.id.let_name)
    LabelEditText let_name;                             //姓名/开户名
    @BindView(R.id.let_id_number)
    LabelEditText let_id_number;                        //身份证号
    @BindView(R.id.hiv_open_bank)
    HorizontalItemView hiv_open_bank;                   //开户银行（对私）
    @BindView(R.id.hiv_open_area)
    HorizontalItemView hiv_open_area;                   //开户地区
    @BindView(R.id.let_card_no)
    LabelEditText let_card_no;                          //银行账号
    @BindView(R.id.let_open_bank_public)
    LabelEditText letOpenBankPublic;                    //开户银行（对公）
    @BindView(R.id.let_open_phone)
    LabelEditText let_open_phone;                          //开户行手机号码
    @BindView(R.id.iv_open_zh)
    ImageView iv_open_zh;
    @BindView(R.id.let_open_zh)
    EditText let_open_zh;                            //开户支行
    @BindView(R.id.let_interbank_number)
    LabelEditText let_interbank_number;                 //银行联行号
    @BindView(R.id.hiv_login_mobile)
    HorizontalItemView hiv_login_mobile;                //登录手机号
    @BindView(R.id.iv_imagecode)
    ImageView iv_imagecode;                             //图形验证码
    @BindView(R.id.let_imagecode)
    LabelEditText let_imagecode;                         //图形验证码
    @BindView(R.id.tv_changeimagecode)
    TextView tv_changeimagecode;                        //换一张图形验证码
    @BindView(R.id.tv_getsmscode)
    TextView tv_getsmscode;                             //获取短信验证码
    @BindView(R.id.let_smsCode)
    LabelEditText let_smsCode;                           //短信验证码
    @BindView(R.id.btn_confirm)
    Button btn_confirm;                                 //绑定按钮
    @BindView(R.id.tv_bottom_desc)
    TextView tvBottomDesc;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @InjectPresenter
    ImagePresenter presenter;

    @InjectPresenter
    SubmitSettingsPresenter smsPresenter;

    @InjectPresenter
    SubmitParamsPresenter bindPresenter;

    @InjectPresenter
    BankNamePresenter bankQueryPresenter;

    @InjectPresenter
    BankCnapPresenter cnapsPresenter;

    private CountDownTimer smsTimer;

    // Rebuilt on every submit() after clear(), so values from an earlier attempt never leak into
    // the next request.
    Map<String, Object> bindParams = new HashMap<>();
    private Map<String, Object> smsParams = new HashMap<>();
    // Starts as "2", matching the private layout the screen opens with; submit(), the branch click
    // and onActivityResult all branch on this value.
    private String accountType = "2"; //账户类型：1.对公，2.对私
    // Branch name: for "2" it comes from the branch list result (request 101); for "1" submit()
    // reads it from let_open_zh.
    private String subBank;
    // Set only by the area picker; the branch lookup requires it, so the area must be chosen
    // before the branch.
    private String accountCity;
    private String accountProvince;
    private String accountDistrict;
    // For "2" it is filled only together with subBank from the branch picker; for "1" submit()
    // copies it from let_interbank_number without checking it.
    private String cnapsNo; //联行号
    private String accountName;
    private String mobilePhone;
    private String accountTypeCode;
    private String idCardNo;
    private String cardNo;
    // For "2" this is set only by the showBankName callback after the bank lookup; for "1"
    // submit() overwrites it with the typed bank name.
    private String bankName;
    private String branchName;
    private List<BankInfo> bankInfos = new ArrayList<>();

    private final String accountTypePublic = "1";
    private final String accountTypePrivate = "2";
    // Reused by showAccountTypePicker, which clears it first so repeated opens do not duplicate
    // entries.
    private List<SelectItem> selectItems = new ArrayList<>();

    @Override
    protected String setTitle() {
        return "添加结算卡信息";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_new_settle_card;
    }

    @Override
    protected void eventOnClick() {
        hiv_account_type.setOnClickListener(this);
        hiv_open_bank.setOnClickListener(this);
        hiv_open_area.setOnClickListener(this);
        let_open_zh.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        iv_imagecode.setOnClickListener(this);
        tv_changeimagecode.setOnClickListener(this);
        tv_getsmscode.setOnClickListener(this);
        let_id_number.getEditText().setOnFocusChangeListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        refreshImageCode();
    }

    @Override
    protected void initView() {
        // permitAll lifts every StrictMode thread check for the main thread, including disk and
        // network access.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Restricts the interbank-number keyboard to digits.
        let_interbank_number.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Shows the login phone; the SMS code request itself uses the user's safe phone from the
        // session.
        hiv_login_mobile.setRightText(UserSession.getInstance().getLoginPhone());
        tvBottomDesc.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择账户类型(对公/对私)
            case R.id.hiv_account_type:
                showAccountTypePicker(hiv_account_type);
                break;
            //选择开户行
            case R.id.hiv_open_bank:
                // The card number is read fresh on each tap, so a bank lookup always uses what is
                // currently typed; the result comes back through showBankName.
                cardNo = let_card_no.getEditContent();
                if (!BankCardUtils.getInstance().isValidBankCard(cardNo)) {
                    showError("请输入银行卡号");
                    return;
                }
                bankQueryPresenter.queryBankName(cardNo);
                showLoading();
                break;
            case R.id.hiv_open_area: //选择开户行地区
                KeyboardUtils.hideKeyboard(this);
                // The picker callback stores province and city for submit() and the branch lookup.
                PickerUtils.showThreeLevelCityPicker(mContext, (province, city, area) -> onAreaSelected(province, city, area));
                break;
            case R.id.btn_confirm:              //提交绑定
                submit();
                break;
            case R.id.iv_imagecode:
            case R.id.tv_changeimagecode:       //获取图形验证码
                refreshImageCode();
                break;
            case R.id.tv_getsmscode:            //获取短信验证码
                requestSmsCode();
                break;
            case R.id.let_open_zh:              //选择开户支行
                // Public accounts type the branch by hand, so a tap on the field starts no lookup.
                if (TextUtils.equals(accountTypePublic, accountType)) {
                    return;
                }
                cardNo = let_card_no.getEditContent();
                if (!BankCardUtils.getInstance().isValidBankCard(cardNo)) {
                    showError("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户地区");
                    return;
                }
                // Strips "市" from the city before the query, e.g. "杭州市" becomes "杭州"; the list
                // returns through showBankCnap, which opens the selector for result 101.
                cnapsPresenter.loadBankCnap(accountCity.replace("市", ""), cardNo, "1", "", "");
                showLoading();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below reads extras, so a cancelled screen with no Intent changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Applies an account type returned as sys_Value/sys_Name: the interbank field and
            // editable branch text appear only for "1", the phone field and branch arrow only for
            // other values, and any chosen branch and CNAPS number are cleared because they
            // belonged to the old type.
            case 100:
                accountType = data.getStringExtra("sys_Value");
                hiv_account_type.setRightText(data.getStringExtra("sys_Name"));
                hiv_account_type.getRightTv().setTag(accountType);
                let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
                let_open_phone.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
                iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
                let_open_zh.setFocusable(TextUtils.equals("1", accountType));
                let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
                if (TextUtils.equals("1", accountType)) {
                    let_open_zh.setFocusableInTouchMode(true);
                    let_open_zh.requestFocus();
                    let_open_zh.findFocus();
                }
                let_open_zh.setText("");
                subBank = "";
                cnapsNo = "";
                break;
            case 101:
                // Result from the branch selector started in showBankCnap; subBank and cnapsNo are
                // set together so a shown branch always has its number.
                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
                if (bankInfo != null) {
                    subBank = bankInfo.getBank_name();
                    cnapsNo = bankInfo.getCnaps_no();
                    let_open_zh.setText(subBank);
                }
                break;
        }
    }

    /**
     * 校验并提交数据
     */
    private void submit() {
        // Public accounts are checked against typed fields; the private path relies on values set
        // by the bank lookup and branch picker.
        if (TextUtils.equals(accountTypePublic, accountType)) {
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入开户名称");
                return;
            }
            String accountName = let_name.getEditContent();
            // Names under three characters are rejected before the suffix check, which also keeps
            // the substring indexes in range.
            if (accountName.length() < 3) {
                showError("请绑定对公账户，请检查信息是否有误");
                return;
            }
            // The last two characters must be "公司": for "甲乙公司", length 4 gives substring(2, 4) =
            // "公司" and passes.
            if (!"公司".equals(accountName.substring(accountName.length() - 2, accountName.length()))) {
                showError("请绑定对公账户，请检查信息是否有误");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            if (TextUtils.isEmpty(cardNo = let_card_no.getEditContent())) {
                showError("请输入银行卡号");
                return;
            }
            // Prefixing "" turns a null return into the text "null", which is not empty.
            if (TextUtils.isEmpty(bankName = "" + letOpenBankPublic.getEditContent())) {
                showError("请输入开户银行全称");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            if (TextUtils.isEmpty(accountProvince)) {
                showError("请选择开户行地区");
                return;
            }
            // Assigning here stores the typed branch in subBank for the parameter map.
            if (TextUtils.isEmpty(subBank = let_open_zh.getText().toString())) {
                showError("请输入开户支行全称");
                return;
            }
            cnapsNo = let_interbank_number.getEditContent();
        } else {
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入真实姓名");
                return;
            }
            // The ID number is checked only for private accounts; public accounts send whatever
            // let_id_number holds.
            if (BankCardUtils.getInstance().isIdCardInvalid(let_id_number.getEditContent())) {
                showError("请输入有效的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            if (TextUtils.isEmpty(cardNo = let_card_no.getEditContent())) {
                showError("请输入银行卡号");
                return;
            }

            mobilePhone = let_open_phone.getEditContent();
            // Inside this branch the phone is required only when the type is exactly "2".
            if (TextUtils.equals("2", accountType) && TextUtils.isEmpty(mobilePhone)) {
                showError("请输入预留手机号码");
                return;
            }
            if (TextUtils.isEmpty(accountProvince)) {
                showError("请选择开户行地区");
                return;
            }

            // Empty until a bank lookup succeeds, so the bank must be queried after entering the
            // card number.
            if (TextUtils.isEmpty(bankName)) {
                showError("请选择开户银行");
                return;
            }

            if (TextUtils.isEmpty(subBank)) {
                showError("请选择开户支行");
                return;
            }

            // cnapsNo is set only by the branch selector, so an empty value means no branch was
            // picked from the list.
            if (TextUtils.isEmpty(cnapsNo)) {
                showError("请重新选择银行，再尝试提交");
                return;
            }
        }
        // The SMS code is required for both account types and is only checked for presence before
        // being sent as verifyCode.
        String editContent = let_smsCode.getEditContent();
        if (TextUtils.isEmpty(editContent)) {
            showError("请输入短信验证码");
            return;
        }
        bindParams.clear();
        bindParams.put("accountType", accountType);
        // Falls back to the current field text whenever the stored field is empty; resetInputs
        // sets it to "".
        bindParams.put("accountName", TextUtils.isEmpty(accountName) ? let_name.getEditContent() : accountName);
        bindParams.put("mobilephone", mobilePhone);
        bindParams.put("idCardNo", TextUtils.isEmpty(idCardNo) ? let_id_number.getEditContent() : idCardNo);
        bindParams.put("accountNo", cardNo);
        bindParams.put("subBank", subBank);
        bindParams.put("accountProvince", accountProvince);
        bindParams.put("accountCity", accountCity);
        bindParams.put("bankName", bankName);
        bindParams.put("cnapsNo", cnapsNo);
        bindParams.put("verifyCode", editContent);
        // The outcome arrives in showSubmitResult.
        bindPresenter.submitParams(bindParams);
    }

    @Override
    public void onSettingsSubmitted() {
        // Each time this callback fires the captcha reloads and its input clears, so the next SMS
        // request needs a new captcha.
        refreshImageCode();
    }

    @Override
    public void showSubmitResult(String msg) {
        showError(msg);
        // Returns RESULT_OK with an empty Intent so the caller learns a card was bound, then
        // closes the screen.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showImage(byte[] data) {
        // Loads the captcha straight from the byte array returned by the image presenter.
        Glide.with(mContext).load(data).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv_imagecode);
    }

    @Override
    public void onSettingsSaved(String msg) {
        // The timer is created on first use and reused; start() restarts the 60-second countdown
        // on every later SMS send.
        if (smsTimer == null) {
            createSmsTimer();
        }
        smsTimer.start();
        showError(msg);
    }

    @Override
    public void showBankName(String name) {
        // Stores the looked-up bank name that the private branch of submit() requires.
        bankName = name;
        hiv_open_bank.setRightText(name);
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean dataBean) {
        // Cleared first so each lookup replaces the previous branch list instead of appending to
        // it.
        bankInfos.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> bankList = dataBean.getObjectMap();
        // An empty result returns without opening the selector and leaves the earlier branch
        // choice in place.
        if (bankList.isEmpty()) {
            return;
        }
        for (int i = 0; i < bankList.size(); i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean bank = bankList.get(i);
            // The CNAPS number is turned into a String with String.valueOf before going into
            // BankInfo.
            BankInfo bankInfo = new BankInfo(bank.getBank_name(), String.valueOf(bank.getCnaps_no()));
            bankInfos.add(bankInfo);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) bankInfos);
        goActivityForResult("/bank/SelectBankActivity", bundle, 101);
    }

    public void createSmsTimer() {
        // Runs 60 seconds in 1-second ticks; the label shows whole seconds left, e.g. 45000 ms
        // gives "45s".
        smsTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled on every tick and is enabled again only in onFinish,
                // which blocks repeat SMS requests during the countdown.
                tv_getsmscode.setEnabled(false);
                tv_getsmscode.setText(millisUntilFinished / 1000 + "s");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                tv_getsmscode.setEnabled(true);
                tv_getsmscode.setText("重新获取");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }
        };
    }

    @Override
    public void onImageError() {

    }

    // Clears every input and stored value so nothing from the other account type is submitted;
    // accountType is set to "1" here and then replaced by the caller.
    private void resetInputs() {
        let_name.setEditContent("");
        let_id_number.setEditContent("");
        let_card_no.setEditContent("");
        letOpenBankPublic.setEditContent("");
        let_open_zh.setText("");
        let_open_phone.setEditContent("");
        let_imagecode.setEditContent("");
        let_smsCode.setEditContent("");
        let_name.setEditContent("");
        accountName = "";
        idCardNo = "";
        cardNo = "";
        mobilePhone = "";
        accountProvince = "";
        accountCity = "";
        accountDistrict = "";
        accountType = "1";
        bankName = "";
        cnapsNo = "";
        subBank = "";
    }

    private void refreshImageCode() {
        // Clears the old answer so it is not sent with the new image.
        let_imagecode.setEditContent("");
        presenter.loadImage();
    }

    private void onAccountTypeSelected(HorizontalItemView hiv, SelectItem item) {
        // Must run before accountType is assigned, because resetInputs sets accountType to "1" and
        // would otherwise overwrite a private selection.
        resetInputs();
        String desc = item.getName();
        String value = item.getValue();
        accountType = value;
        hiv.setRightText(desc);
        hiv.getRightTv().setTag(value);
        // The public layout hides the ID, bank lookup and phone fields and makes the branch field
        // typeable; the private layout does the reverse and makes the branch selectable only
        // through the list.
        if (TextUtils.equals(accountTypePublic, accountType)) {
            let_name.setLabel("开户名");
            let_name.setHintText("请输入开户名称");
            let_id_number.setVisibility(View.GONE);
            hiv_open_bank.setVisibility(View.GONE);
            let_open_phone.setVisibility(View.GONE);
            letOpenBankPublic.setVisibility(View.VISIBLE);
            iv_open_zh.setVisibility(View.GONE);
            let_open_zh.setFocusableInTouchMode(true);
            let_open_zh.setFocusable(true);
            let_open_zh.setText("");
            let_open_zh.setHint("请输入开户支行全称");
        } else {
            let_name.setLabel("真实姓名");
            let_name.setHintText("请输入真实姓名");
            let_id_number.setVisibility(View.VISIBLE);
            hiv_open_bank.setVisibility(View.VISIBLE);
            let_open_phone.setVisibility(View.VISIBLE);
            letOpenBankPublic.setVisibility(View.GONE);
            iv_open_zh.setVisibility(View.VISIBLE);
            let_open_zh.setFocusableInTouchMode(false);
            let_open_zh.setFocusable(false);
            let_open_zh.setText("");
            let_open_zh.setHint("请选择");
        }
    }

    private void onAreaSelected(String province, String city, String area) {
        // The district is shown but not stored; only province and city feed submit() and the
        // branch lookup.
        accountProvince = province;
        accountCity = city;
        String result;
        // Without a district the label is "province-city", otherwise "province-city-area".
        if (TextUtils.isEmpty(area)) {
            result = String.format("%s-%s", province, city);
        } else {
            result = String.format("%s-%s-%s", province, city, area);
        }
        hiv_open_area.setRightText(result);
    }

    //选择账户类型
    private void showAccountTypePicker(HorizontalItemView hiv) {
        selectItems.clear();
        SelectItem item1 = new SelectItem("对公", "1");
        SelectItem item2 = new SelectItem("对私", "2");
        selectItems.add(item1);
        selectItems.add(item2);
        // The popup returns the chosen SelectItem, whose value ("1" or "2") becomes accountType.
        SelectPopup.newBuilder(mContext)
                .setItems(selectItems)
                .build()
                .show(hiv, item -> onAccountTypeSelected(hiv, item));
    }

    private void requestSmsCode() {
        String mobile = UserSession.getInstance().getUserInfo().getAgent_safe_phone();
        String captcha = let_imagecode.getEditContent();
        // The captcha is the only field checked here; the phone comes from the session user info.
        if (TextUtils.isEmpty(captcha)) {
            showError("图形验证码不能为空！");
            return;
        }
        smsParams.clear();
        smsParams.put("captcha", captcha);
        smsParams.put("mobileNo", mobile);
        smsParams.put("type", "2");
        smsParams.put("templateCode", "SAVE_SETTLE_CARD");
        // Success arrives in onSettingsSaved, which starts the resend countdown.
        smsPresenter.submitSettings(smsParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_getsmscode after the activity is gone.
        if (null != smsTimer) {
            smsTimer.cancel();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Registered only on the ID number field, so leaving that field with an invalid ID shows
        // the error at once instead of waiting for submit.
        if (!hasFocus) {
            if (BankCardUtils.getInstance().isIdCardInvalid(let_id_number.getEditContent())) {
                showError("请输入有效的身份证号码");
            }
        }
    }

}
