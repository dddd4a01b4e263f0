/*
 * Collects the merchant's settlement bank account on one form and keeps it between visits.
 * initData restores a cached card record from preferences and requests the region rules. The
 * presenters answer through the view callbacks: the bank name for a card number, the branches for
 * a city, the region rules and the card verification. Choosing a branch opens a separate selector
 * screen, and its result comes back on request code 100 and supplies cnapsNo. The next button
 * checks the name, the id card saved by the basic-info page and the form before verifying the
 * card, and only a successful verification marks the step complete, saves the card and moves on to
 * the service-rate screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;
import com.albeza.albeza_v2.merchant.acqinfo.AddressPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AddressView;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapView;
import com.albeza.albeza_v2.merchant.acqinfo.BankNamePresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankNameView;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2.verify.BankCardPresenter;
import com.albeza.albeza_v2.verify.BankCardView;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 结算信息界面
 */
@Route(path = "/CompleteDataAct/SettleInfoAct")
@PresenterBinding(presenter = {BankNamePresenter.class, BankCnapPresenter.class,
        BankCardPresenter.class, AddressPresenter.class})
public class SettleInfoAct extends BaseMvpActivity implements
        BankCnapView, BankNameView, BankCardView, AddressView, RadioGroup.OnCheckedChangeListener,View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.rgp_account_type)
    RadioGroup rgp_account_type;
    @BindView(R.id.let_account_name)
    LabelEditText let_account_name;
    @BindView(R.id.let_account_no)
    LabelEditText let_account_no;
    @BindView(R.id.hiv_account_bank)
    HorizontalItemView hiv_account_bank;
    @BindView(R.id.lrt_account_area)
    LeftRightText lrt_account_area;
    @BindView(R.id.lrt_account_branch)
    LeftRightText lrt_account_branch;
    @BindView(R.id.btn_next)
    Button btn_next;

    // "1" means private (对私) and "2" means public (对公), as set in onCheckedChanged. A new form
    // starts as private.
    private String accountType = "1";
    // Copies of the form values. They are read again from the views just before each use, except
    // cnapsNo, which never has a view and comes only from the cached card or from the branch
    // selector.
    private String accountName, accountNo, bankName, cnapsNo, regionName, cityName ,branchAddress, branchName;

    //暂存信息
    private InsertMerParams.MerCardInfo cardInfo;
    private InsertMerParams.MerInfo merInfo;

    @InjectPresenter
    BankCnapPresenter branchQueryPresenter;// 根据银行卡号获取支行
    // Despite its name, this field holds the BankNamePresenter, and every queryBankName call goes
    // through it.
    @InjectPresenter
    BankNamePresenter bankCardPresenter; // 根据银行卡号获取开户银行
    @InjectPresenter
    BankCardPresenter settleInfoPresenter;// 结算信息
    @InjectPresenter
    AddressPresenter dataPresenter; // 地区

    // The status written by validateInfo on every submit attempt. Only showBankCardResult writes
    // "已完成".
    private String incompleteStatus = "未完成";
    // Reused for each branch query: it is cleared and refilled in showBankCnap before being passed
    // to the selector screen.
    private List<BankInfo> bankList = new ArrayList<>();

    // These stay empty until showAddress delivers the rules. Until then showAreaPicker opens no
    // picker.
    private String rulesProvinces = "";
    private String rulesCity = "";
    private String allRegions = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        rgp_account_type.setOnCheckedChangeListener(this);
        hiv_account_bank.setOnClickListener(this);
        lrt_account_area.setOnClickListener(this);
        lrt_account_area.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAreaPicker();
            }
        });
        lrt_account_branch.setOnClickListener(this);
        lrt_account_branch.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryBranch();
            }
        });
        btn_next.setOnClickListener(this);
        let_account_no.getEditText().setOnFocusChangeListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settle_info;
    }

    @Override
    protected String setTitle() {
        return "结算信息";
    }

    @Override
    protected void initData() {
        // This uses the same preference key that saveCardInfo writes, so values entered earlier
        // reappear when the screen opens again.
        cardInfo = (InsertMerParams.MerCardInfo) PreferenceUtils.getObject("KEY_MER_CARD_INFO");
        if (cardInfo != null) {
            accountType = cardInfo.getAccountType();
            // An empty type falls back to "1" (对私). performClick fires onCheckedChanged, which
            // sets accountType from the id of the radio button that was clicked.
            if (TextUtils.isEmpty(accountType)) {
                accountType = "1";
                rgp_account_type.getChildAt(1).performClick();
            } else if ("1".equals(accountType) || "对私".equals(accountType)) {
                rgp_account_type.getChildAt(1).performClick();
            } else {
                rgp_account_type.getChildAt(0).performClick();
            }
            let_account_name.setEditContent(cardInfo.getAccountName());
            let_account_no.setEditContent(cardInfo.getAccountNo());
            hiv_account_bank.setRightText(cardInfo.getBankName());
            // The code is kept only in the field. The branch view shows the saved branch name, and
            // cnapsNo is needed later for validateInfo to pass.
            cnapsNo = cardInfo.getCnapsNo();
            lrt_account_area.setRightText(cardInfo.getBranchAddress());
            lrt_account_branch.setRightText(cardInfo.getBranch());
            // If the bank name was never resolved but a card number was saved, the lookup runs
            // again and its result arrives in showBankName.
            if (TextUtils.isEmpty(cardInfo.getBankName()) &&
                    !TextUtils.isEmpty(cardInfo.getAccountNo())) {
                bankCardPresenter.queryBankName(cardInfo.getAccountNo());
            }
        }
        // This runs even when no card was cached, because the area picker cannot open without the
        // rules.
        dataPresenter.loadAddresses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        // Code 100 is the one showBankCnap uses to open the branch selector. The chosen BankInfo
        // comes back under the "TAG" extra and replaces both the branch name and cnapsNo.
        if (requestCode == 100) { // 选择支行
            BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
            if (bankInfo != null) {
                branchName = bankInfo.getBank_name();
                cnapsNo = bankInfo.getCnaps_no();
                lrt_account_branch.setRightText(branchName);
                lrt_account_branch.setRightTextColor(R.color.color_333333);
            }
        }
    }

    /**
     * 根据银行卡号获取开户银行
     */
    @Override
    public void showBankName(String bankName) {
        this.bankName = bankName;
        hiv_account_bank.setRightText(bankName);
    }


    /**
     * 展示选择城市的弹窗
     */
    public void showAreaPicker() {
        // 模拟账号输入框失去焦点，查询开户银行
        if (!TextUtils.isEmpty(accountNo)) {
            // This passes null as the view, which onFocusChange ignores, so the bank-name lookup
            // starts as if the card field had lost focus. The check uses the last stored
            // accountNo, but onFocusChange reads the field again.
            onFocusChange(null, false);
        }
        // "all" from the region rules allows every region. Otherwise the picker is limited to the
        // given provinces and cities, and if either list is empty nothing opens.
        if ("all".equals(allRegions)) { // 全部区域
            PickerUtils.showCityPicker(mContext, mArea -> {
                regionName = mArea;
                // The city is the second dash-separated part with its last character removed:
                // "A省-B市-C区" gives "B市" and then "B". The value needs at least two parts and a
                // non-empty second part, or split or substring throws.
                cityName = regionName.split("-")[1];
                cityName = cityName.substring(0, cityName.length() - 1);
                lrt_account_area.setRightText(regionName);
                lrt_account_area.setRightTextColor(R.color.color_333333);
            });
        }
        else if (!TextUtils.isEmpty(rulesProvinces) && !TextUtils.isEmpty(rulesCity)){ // 其他部分区域
            PickerUtils.showCityPickerAt(mContext, rulesProvinces,rulesCity, mArea -> {
                regionName = mArea;
                cityName = regionName.split("-")[1];
                cityName = cityName.substring(0, cityName.length() - 1);
                lrt_account_area.setRightText(regionName);
                lrt_account_area.setRightTextColor(R.color.color_333333);
            });
        }
    }

    /***
     * 根据银行卡查询所属支行
     */
    private void queryBranch() {
        accountNo = let_account_no.getEditContent();
        // cityName is set only by the area picker, so a branch query has to come after a region
        // has been chosen.
        if (TextUtils.isEmpty(accountNo) || TextUtils.isEmpty(cityName)) {
            showError("请填写正确的银行卡号和开户行地区");
            return;
        }
        // The branch list arrives asynchronously in showBankCnap.
        branchQueryPresenter.loadBankCnap(cityName, accountNo, "1", "", "");
    }

    /***
     * 验证信息是否完整
     *
     * @return true  信息完整
     * false 信息不完整
     */
    private boolean validateInfo() {
        accountNo = let_account_no.getEditContent();
        accountName = let_account_name.getEditContent();
        bankName = hiv_account_bank.getRightText();
        boolean isComplete;
        // The account type is not checked because it always has a value. The branch code is
        // checked through cnapsNo, not through the branch text.
        isComplete = !(TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountNo) ||
                TextUtils.isEmpty(bankName) || TextUtils.isEmpty(cnapsNo));
        // The store is marked incomplete and RESULT_OK is set with that status whether or not the
        // check passes. A later successful verification overwrites the store entry with "已完成".
        ApplyInfoStore.getInstance().setSettlement(incompleteStatus);
        Intent data = new Intent();
        data.putExtra("status", incompleteStatus);
        setResult(RESULT_OK, data);
        return isComplete;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id that matches neither button leaves accountType unchanged.
        switch (checkedId) {
            case R.id.rbtn_person_private://对私
                accountType = "1";
                break;
            case R.id.rbtn_bis_public: // 对公
                accountType = "2";
                break;
        }
    }

    /***
     * 持久化存储卡信息
     */
    public void saveCardInfo() {
        accountNo = let_account_no.getEditContent();
        accountName = let_account_name.getEditContent();
        bankName = hiv_account_bank.getRightText();
        branchAddress = lrt_account_area.getRighText();
        branchName = lrt_account_branch.getRighText();
        // This creates a record when none was cached, so a first visit can still be saved.
        if (cardInfo == null) cardInfo = new InsertMerParams.MerCardInfo();
        cardInfo.setAccountName(accountName);
        cardInfo.setAccountNo(accountNo);
        cardInfo.setBankName(bankName);
        cardInfo.setCnapsNo(cnapsNo);
        cardInfo.setAccountType(accountType);
        cardInfo.setBranchAddress(branchAddress);
        cardInfo.setBranch(branchName);
        // The record is written under the key that initData reads back.
        PreferenceUtils.putObject(cardInfo, "KEY_MER_CARD_INFO");
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean result) {
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> bankCnapList = result.getObjectMap();
        // An empty result returns before the selector opens. bankList has already been cleared, so
        // no list from an earlier query stays in it.
        if (bankCnapList.isEmpty()) return;
        BankAndCnapInfo.DataBean.ObjectMapBean obj;
        BankInfo bankInfo;
        for (int i = 0; i < bankCnapList.size(); i++) {
            obj = bankCnapList.get(i);
            // The CNAPS number is turned into a string with String.valueOf before it is stored in
            // BankInfo.
            bankInfo = new BankInfo(obj.getBank_name(), String.valueOf(obj.getCnaps_no()));
            bankList.add(bankInfo);
        }
        Bundle extra = new Bundle();
        extra.putSerializable("list", (Serializable) bankList);
        // The selector's answer comes back through onActivityResult on request code 100.
        goActivityForResult("/bank/SelectBankActivity", extra, 100);
    }

    @Override
    public void showBankCardResult(String result) {
        // This runs only after the card verification succeeds. The form is saved after the next
        // screen is started but before finish, while the views still hold their values.
        ApplyInfoStore.getInstance().setSettlement("已完成");
        goActivity("/CompleteDataAct/ServiceRateAct");
        saveCardInfo();
        finish();
    }

    @Override
    public void showAddress(SelectAdreesInfo.DataBean dataBean) {
        rulesProvinces = dataBean.getRules_provinces();
        rulesCity = dataBean.getRules_city();
        // The comparison in showAreaPicker is with the exact string "all".
        allRegions = dataBean.getAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: { // 返回
                // The form is saved before leaving so the entries come back through initData next
                // time.
                saveCardInfo();
                finish();
            }
            break;
            case R.id.hiv_account_bank: { // 开户银行
                accountNo = let_account_no.getEditContent();
                if (!TextUtils.isEmpty(accountNo)) {
                    bankCardPresenter.queryBankName(accountNo);
                }
            }
            break;
            case R.id.lrt_account_area: { // 开户行地区
                showAreaPicker();
            }
            break;
            case R.id.lrt_account_branch: { // 开户支行
                queryBranch();
            }
            break;
            case R.id.btn_next: { // 提交信息
                accountName = let_account_name.getEditContent();
                // The pattern accepts 1 to 10 characters taken from CJK ideographs U+4E00 to
                // U+9FA5, the underscore and ASCII letters. For example, "张三" fits.
                if (TextUtils.isEmpty(accountName) ||
                        !RegexUtil.matches(accountName, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showError("请填写有效的用户名");
                    return;
                }
                // The id card number and mobile number come from the merchant record that another
                // page saved. Verification cannot run without the id card.
                merInfo = (InsertMerParams.MerInfo) PreferenceUtils.getObject("KEY_MER_INFO");
                if (merInfo == null || TextUtils.isEmpty(merInfo.getIdCardNo())) {
                    showError("身份证未填写，请先在基本信息界面填写");
                    return;
                }
                // validateInfo also refreshes accountNo from the view, so the number sent for
                // verification is the current field value.
                if (!validateInfo()) {
                    showError("资料填写不完整");
                    return;
                }
                // The verification result arrives in showBankCardResult.
                settleInfoPresenter.verifyBankCard(accountName, accountNo,
                        merInfo.getIdCardNo(),merInfo.getMobilephone());
            }
            break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus triggers a lookup, and an empty number is skipped. The view argument
        // is not used, which lets showAreaPicker call this method with null.
        if (!hasFocus) {
            accountNo = let_account_no.getEditContent();
            if (!TextUtils.isEmpty(accountNo)){
                bankCardPresenter.queryBankName(accountNo);
            }
        }
    }
}
