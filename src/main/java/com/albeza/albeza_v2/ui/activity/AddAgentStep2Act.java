/*
 * Second step of the add-agent flow: it collects the settlement bank account (holder name, ID
 * number, card number, bank, area, and branch or clearing number), merges it into the
 * Add_AgentInfo from the previous screen, and passes it to the third step. A radio group switches
 * between private account type "2" and public type "1". In private mode the card is checked by
 * BankCardUtils, the bank name is looked up from the card number and the branch is picked from a
 * list. In public mode the bank name and clearing number are typed by hand and the branch row is
 * hidden. The city picker fills accountProvince and accountCity, which the branch query needs, and
 * the branch pick comes back through onActivityResult with request code 100. On confirm the inputs
 * are validated in order; a private account is then sent to BankCardPresenter for verification,
 * and a public one goes straight to the next step.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapView;
import com.albeza.albeza_v2.merchant.acqinfo.BankNamePresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankNameView;
import com.albeza.albeza_v2.verify.BankCardPresenter;
import com.albeza.albeza_v2.verify.BankCardView;
import com.albeza.albeza_v2.verify.IdCardPresenter;
import com.albeza.albeza_v2.verify.IdCardView;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each InjectPresenter field below gets one of these four presenters; go by the field's declared
 * type, not its name.
 */
@PresenterBinding(presenter = {BankCnapPresenter.class, BankNamePresenter.class, IdCardPresenter.class, BankCardPresenter.class})
@Route(path = "/agent/AddAgentStep2Act")
public class AddAgentStep2Act extends BaseMvpActivity implements BankCnapView, BankNameView, IdCardView, BankCardView, View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.let_open_name)
    LabelEditText let_open_name;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.let_id_number)
    LabelEditText let_id_number;
    @BindView(R.id.let_open_number)
    LabelEditText let_open_number;
    @BindView(R.id.let_open_bank)
    LabelEditText let_open_bank;
    @BindView(R.id.hiv_open_area)
    HorizontalItemView hiv_open_area;
    @BindView(R.id.hiv_branch_name)
    HorizontalItemView hiv_branch_name;
    @BindView(R.id.let_jointnumber)
    LabelEditText let_jointnumber;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    // Used by checkBankCard to look up the bank name; as a BankNameView, this activity receives
    // the answer in showBankName, which fills let_open_bank.
    @InjectPresenter
    private BankNamePresenter bankCardPresenter;
    // Queried by queryBankBranch; the branch list comes back through showBankCnap.
    @InjectPresenter
    private BankCnapPresenter bankBranchPresenter;
    @InjectPresenter
    private IdCardPresenter agentPresenter;
    // Used only for the private-account verification in onViewClick; its callback
    // showBankCardResult moves on to the next step.
    @InjectPresenter
    private BankCardPresenter agentSubmitPresenter;

    // Branch choices built by showBankCnap and handed to the selection screen.
    private List<BankInfo> bankList = new ArrayList<>();
    // Comes from the previous step's extras; it stays null if they are missing, and onViewClick
    // rejects that before anything reads it.
    private Add_AgentInfo agentInfo;
    private String accountProvince;
    // Set by the city picker; the branch row refuses to query while it is empty.
    private String accountCity;
    private String accountDistrict;
    // "2" is the private account type and the default, which matches the starting state that
    // resetBankFields sets up; "1" is public.
    private String accountType = "2";
    // Clearing number of the branch picked in the selection screen; it is used only for private
    // accounts, because public ones take the number from let_jointnumber.
    private String cnapsNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step2;
    }

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    @Override
    protected void initData() {
    }

    /**
     * 校验银行卡有效性
     */
    private void validateBankCardNumber() {
        // An invalid number only shows an error; a valid one starts the bank name lookup.
        String accountNo = let_open_number.getEditContent();
        if (!BankCardUtils.getInstance().isValidBankCard(accountNo)) {
            showError("请输入有效的银行卡号");
        } else {
            checkBankCard(accountNo);
        }
    }

    /**
     * 查询所属支行
     * @param accountNo 账户号
     * @param cityBank 开户地区
     */
    private void queryBankBranch(String accountNo, String cityBank) {
        // Drops the last character of the city before querying; for example, a four-character city
        // name is sent as its first three. Callers check that the city is non-empty, since an
        // empty string would make substring throw.
        String accountCity = cityBank.substring(0, cityBank.length() - 1);
        bankBranchPresenter.loadBankCnap(accountCity, accountNo, "1", "", "");
    }

    /**
     * 根据卡号查询开户银行
     * @param accountNo 账户号
     */
    private void checkBankCard(String accountNo) {
        bankCardPresenter.queryBankName(accountNo);
    }

    /**
     * 重置银行卡相关控件状态
     */
    private void resetBankFields() {
        // Puts the form into private-account mode: the clearing number is hidden, the branch row
        // is shown, and the bank name becomes read-only with the auto-fill hint, because the card
        // lookup fills it.
        let_jointnumber.setVisibility(View.GONE);
        hiv_branch_name.setVisibility(View.VISIBLE);
        let_open_bank.setHintText(getString(R.string.auto_hint));
        let_open_bank.setEnableEdit(false);
    }

    /**
     * 跳转下一步
     */
    private void goToNextStep() {
        // Writes this screen's values into the shared agentInfo, so the third step receives both
        // steps' data under the same key.
        agentInfo.setAccountType(accountType);
        agentInfo.setAccountName(let_open_name.getEditContent());
        agentInfo.setIdCardNo(let_id_number.getEditContent());
        agentInfo.setAccountNo(let_open_number.getEditContent());
        agentInfo.setBankName(let_open_bank.getEditContent());
        // Public accounts take the typed clearing number; private ones take cnapsNo from the
        // branch picker.
        if (TextUtils.equals(accountType, "1")) {
            String jointNumber = let_jointnumber.getEditContent(); //联行号
            agentInfo.setCnapsNo(jointNumber);
        } else {
            agentInfo.setCnapsNo(cnapsNo);
        }
        agentInfo.setAccountProvince(accountProvince);
        agentInfo.setAccountCity(accountCity);
        // The branch row's text is read even for public accounts, where the row is hidden.
        agentInfo.setSubBank(hiv_branch_name.getRightText());

        Bundle bundle = new Bundle();
        bundle.putSerializable("agentInfo", agentInfo);
        goActivity("/agent/AddAgentStep3Act", bundle);
    }

    @Override
    public void showBankName(String bankname) {
        let_open_bank.setEditContent(bankname);
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean responseInfo) {
        // Cleared first so repeated queries do not add to earlier results; an empty response stops
        // here without opening the selection screen.
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> objectMap = responseInfo.getObjectMap();
        if (objectMap.isEmpty())
            return;
        //存放银行信息的list
        for (int i = 0;i<objectMap.size();i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean objectMapBean = objectMap.get(i);
            // Each entry holds the bank name and the clearing number turned into a string.
            BankInfo tag = new BankInfo(objectMapBean.getBank_name(), String.valueOf(objectMapBean.getCnaps_no()));
            bankList.add(tag);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) bankList);
        // Request code 100 is the one onActivityResult handles.
        goActivityForResult("/bank/SelectBankActivity", bundle, 100);
    }



    @Override
    public void showIdCardResult(boolean result) {

    }

    @Override
    public void showBankCardResult(String result) {
        // The result value is not inspected: any call here moves on to the next step.
        goToNextStep();
    }
    
    @Override
    protected void eventOnClick() {
        // Only the area and branch rows use this activity's onClick; the view binding wires the
        // confirm button to onViewClick.
        hiv_open_area.setOnClickListener(this);
        hiv_branch_name.setOnClickListener(this);
        // 对公对私切换
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取变更后的选中项
                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
                // The mode is chosen by comparing the checked button's label with "对公"; any other
                // label selects private mode.
                if (TextUtils.equals(radioButton.getText().toString(), "对公")) {
                    accountType = "1";
                    let_jointnumber.setVisibility(View.VISIBLE);
                    hiv_branch_name.setVisibility(View.GONE);
                    let_open_bank.setHintText("请输入开户行全称");
                    let_open_bank.setEnableEdit(true);
                } else {
                    // Switching back to private restores the read-only bank field and runs the
                    // bank name lookup again if a card number is already typed.
                    accountType = "2";
                    // 对私模式，银行卡校验下
                    resetBankFields();
                    String accountNo = let_open_number.getEditContent();
                    if (!TextUtils.isEmpty(accountNo)) {
                        checkBankCard(accountNo);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // agentInfo stays null when the activity is opened without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentInfo = (Add_AgentInfo) bundle.getSerializable("agentInfo");
        }
        // Starts the form in private mode to match the default accountType.
        resetBankFields();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no Intent comes back, keeping the earlier branch choice; resultCode
        // is not checked.
        if (data == null) return;

        switch (requestCode) {
            case 100 :
                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
                // Branch name and clearing number are updated together, so the row text and
                // cnapsNo stay paired.
                if (bankInfo != null) {
                    String branckName = bankInfo.getBank_name();
                    cnapsNo = bankInfo.getCnaps_no();
                    hiv_branch_name.setRightText(branckName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_open_area:
                // In private mode the card number is checked first; an invalid number only shows
                // an error, and the picker still opens.
                if (accountType ==  "2") {
                    // 对私模式，银行卡校验下
                    validateBankCardNumber();
                }

                KeyboardUtils.hideSoftInput(this);
                PickerUtils.showThreeLevelCityPicker(mContext, new PickerUtils.OnAddressSelectListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String county) {
                        accountProvince = province;
                        accountCity = city;
                        accountDistrict = county;
                        // Example: province P, city C and county D show as P-C-D; with an empty
                        // county the row shows P-C.
                        String address = TextUtils.isEmpty(county) ? String.format("%s-%s", province, city) : String.format("%s-%s-%s", province, city, county);
                        hiv_open_area.setRightText(address);
                    }
                });
                break;
            case R.id.hiv_branch_name:
                // The branch query needs a valid card number and a picked city, and each missing
                // one stops here with its own error.
                String accountNo = let_open_number.getEditContent();
                if (!BankCardUtils.getInstance().isValidBankCard(accountNo)) {
                    showError("请输入有效的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户行地区");
                    return;
                }
                queryBankBranch(accountNo, accountCity);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        // Checks run in the order the fields appear and stop at the first failure, so each tap
        // shows at most one error.
        if (agentInfo == null) {
            showError("上个页面填写的代理商信息无效，请重新填写");
            return;
        }
        if (TextUtils.isEmpty(let_open_name.getEditContent())) {
            showError("请输入开户名称");
            return;
        }
        // The first pattern admits only ASCII letters, digits and CJK ideographs; a name that also
        // matches the second pattern is rejected with the same message.
        if (!RegexUtil.isMatch(let_open_name.getEditContent(), "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") || RegexUtil.isMatch(let_open_name.getEditContent(), "^([A-Za-z]+)|([0-9]+)$")) {
            showError(mContext.getResources().getString(R.string.mer_name_rex));
            return;
        }

        if (BankCardUtils.getInstance().isIdCardInvalid(let_id_number.getEditContent())) {
            showError("请填写有效的身份证号");
            return;
        }

        // Private accounts need a card that passes BankCardUtils; public accounts only need a
        // non-empty number.
        if (this.accountType == "2") {
            //对私模式 验证银行卡号
            if (!BankCardUtils.getInstance().isValidBankCard(let_open_number.getEditContent())) {
                showError("请输入有效的银行卡号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(let_open_number.getEditContent())) {
                showError("请输入有效的银行卡号");
                return;
            }
        }

        if (TextUtils.isEmpty(let_open_bank.getEditContent())) {
            showError("请输入有效开户银行");
            return;
        }

        // The placeholder text counts as empty, so the row must hold a picked area.
        if (TextUtils.isEmpty(hiv_open_area.getRightText()) || TextUtils.equals("请选择开户地区", hiv_open_area.getRightText())) {
            showError("请选择开户地区");
            return;
        }

        //对私状态 判断开户支行是否填写
        if (hiv_branch_name.getVisibility() == View.VISIBLE) {
            // Whether a branch is required depends on the row's visibility, not on accountType:
            // resetBankFields shows the row, and the public switch hides it.
            if (TextUtils.isEmpty(hiv_branch_name.getRightText()) || TextUtils.equals("请选择所属支行", hiv_branch_name.getRightText())) {
                showError("请选择开户支行");
                return;
            }
        }

        // Private mode waits for the card verification callback before moving on, while public
        // mode moves on at once.
        if (this.accountType == "2") {
            //对私模式 验证银行卡号是否已认证
            agentSubmitPresenter.verifyBankCard(let_open_name.getEditContent(), let_open_number.getEditContent(), let_id_number.getEditContent(), agentInfo.getMobilephone());
        } else {
            // 对公模式，直接到下一步
            goToNextStep();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 校验银行卡号
            validateBankCardNumber();
        }
    }
}
