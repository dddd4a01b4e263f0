/*
 * Collects and checks a merchant acquiring application form, covering entry type, business scope,
 * business and account areas, legal person identity, settlement account and business licence, and
 * passes the built record on to the photo step. When the launch extras carry merchantEntryFlag "1"
 * or "2", fillMerchantInfo fills the form from a serialized record. It also keeps that record's
 * application number, merchant number and MD5 values in fields so the submit can send them back.
 * Each choice is made in another screen started for a result, and onActivityResult switches on
 * that screen's request code. Bank-branch and bank-name lookups go through injected presenters,
 * which call back into showBankCnap and showBankName. Any ID or card value containing "*" is
 * treated as an unchanged masked value: validation skips it, and the submit sends an empty new MD5
 * instead of hashing it.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.encrypt.HashUtil;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.DateUtil;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.ViewUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.adapter.ProductReplaceAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankCnapView;
import com.albeza.albeza_v2.merchant.acqinfo.BankNamePresenter;
import com.albeza.albeza_v2.merchant.acqinfo.BankNameView;
import com.albeza.albeza_v2.verify.IdCardPresenter;
import com.albeza.albeza_v2.verify.IdCardView;
import com.albeza.albeza_v2_sqb.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 特约商户进件
 */
@Route(path = "/home/path/EditReceivingmerchantEntry")
@PresenterBinding(presenter = {BankCnapPresenter.class, BankNamePresenter.class, IdCardPresenter.class})
public class EditReceivingmerchantEntryActivity extends BaseMvpActivity implements BankCnapView, BankNameView, IdCardView, View.OnClickListener, View.OnFocusChangeListener, ProductReplaceAdapter.OnReplaceBpClickListener {
    // Products passed in the extras under "ProductList" when an existing record is edited.
    // fillMerchantInfo shows them in the replacement list only when the record has a merchant
    // number.
    private List<AcqMerDetailInfo.DataBean.ProductListBean> productList;
    // Record read from the extras under "AcqMerInfoModel" for flags "1" and "2". It is used only
    // to prefill the form; the submit builds a new record from the inputs.
    private AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo;
    // File list read from the extras and forwarded unchanged to the photo step, only for flags "1"
    // and "2".
    private List<AcqMerFileInfoModel> fileInfoList;
    private AcqMerDetailInfo.DataBean merchantDetail;
    // Date fields taken from two include layouts in initView. They are not focusable by touch and
    // are filled by the date picker in initDateInputs as yyyy-MM-dd.
    private EditText idValidStart, idValidEnd, businessLicenseStart, businessLicenseEnd;
    // Business area set by the picker or by prefill, and copied as is into the submitted record.
    private String province;
    private String city;
    private String district;
    // Account area set by the open-area picker or by prefill. accountCity must be non-empty before
    // a branch lookup, and it loses its last character when sent.
    private String accountProvince;
    private String accountCity;
    private String accountDistrict;
    // Rebuilt on every showBankCnap call and passed whole to the bank selection screen.
    private List<BankInfo> bankList = new ArrayList<>();
    // Looks up branch names and CNAPS numbers for a card and city. Its results arrive in
    // showBankCnap.
    @InjectPresenter
    private BankCnapPresenter bankCnapPresenter;
    @InjectPresenter
    private IdCardPresenter idCardPresenter;
    // Looks up the bank name for a card number. Its result arrives in showBankName.
    @InjectPresenter
    private BankNamePresenter bankNamePresenter;
    private HorizontalItemView entryTypeView, businessAreaView, accountTypeView, openAreaView,
            branchNameView;
    private LabelEditText interbankNumberView, bankCardInput,
            openAccountInput, openBankInput, businessLicenseNoInput;
    private LabelEditText merchantNameInput, businessAddressInput;
    private LabelEditText legalPersonNameInput, businessLicenseNameInput;
    private LabelEditText legalPersonIdInput;
    // Comes from the extras, or is the part after "-" in a chosen second-level scope name. It is
    // reset to empty whenever the first-level scope changes.
    private String specialIndustry = "";
    private LinearLayout businessScopeLayout, idNumberLayout, businessLicenseLayout;
    private EditText businessScopeOne, businessScopeTwo;
    // When it equals "initApplySpecialMer", the entry type stays editable even for flags "1" and
    // "2". It is forwarded to the photo step.
    private String intentFlag = "";
    // "1" is a private account and "2" a corporate one. It decides which account fields show and
    // how the card number is checked.
    private String accountTypeCode = "";
    // MD5 values from the loaded record. They are always sent back unchanged; the new MD5 fields
    // carry the changes.
    private String legalPersonIdMd5 = "";
    private String bankNoMd5 = "";
    // When non-empty, enables the product replacement list and the change-info JSON on submit. It
    // is also passed to the branch lookup.
    private String merchantNo = "";
    // Application number from the loaded record. It is put on the submitted record only for flags
    // "1" and "2", and is passed to the branch lookup.
    private String acqIntoNo = "";
    private String acqMerStatus = "";
    private Button submitButton;
    // Defaults to "0" when the extras lack the key. "1" or "2" mean the form was prefilled from a
    // record, and it stays null when there are no extras at all.
    private String merchantEntryFlag;
    // Adapter row whose replacement picker is open. onActivityResult reads it back for request
    // code 107.
    private int clickedPosition;
    private CommonLinerRecyclerView recyclerView;
    private ProductReplaceAdapter productAdapter;
    // One entry per product, holding the original and the current product id in the same order as
    // the adapter's rows. It is built only in fillMerchantInfo, and case 107 updates it by index.
    private List<AcqMerDetailInfo.DataBean.ChangeBusinessInfo> changeBusinessInfos;

    // One-shot flag: the first focus on the legal person name wipes the identity fields once, and
    // later focuses keep what the user typed.
    private boolean clearOnFocus = true;

    @Override
    protected String setTitle() {
        return "特约商户进件";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_receivingmerchant_entry;
    }

    @Override
    protected void initData() {
    }

    // Bank-name lookup result: fills the read-only bank name. It then clears the account area and
    // branch, because a branch chosen for an earlier card no longer fits.
    @Override
    public void showBankName(String bankName) {
        openBankInput.setEditContent(bankName);
        openAreaView.setRightText("");
        branchNameView.setRightText("");
    }

    // Shows the ID check result as the text "true" or "false".
    @Override
    public void showIdCardResult(boolean isSuccess) {
        ToastUtils.show(isSuccess + "");
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean data) {
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> objectMap = data.getObjectMap();
        if (objectMap.isEmpty()) return;
        for (int i = 0; i < objectMap.size(); i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean objectMapBean = objectMap.get(i);
            BankInfo selectBank = new BankInfo(objectMapBean.getBank_name(), String.valueOf(objectMapBean.getCnaps_no()));
            bankList.add(selectBank);
        }

        Bundle bundle = new Bundle();
        // The list is passed as Serializable; the picker returns the chosen BankInfo under "TAG".
        bundle.putSerializable("list", (Serializable) bankList);
        goActivityForResult("/bank/SelectBankActivity", bundle, 100);
    }

    @Override
    protected void eventOnClick() {
        submitButton.setOnClickListener(this);
        entryTypeView.setOnClickListener(this);
        accountTypeView.setOnClickListener(this);
        businessAreaView.setOnClickListener(this);
        openAreaView.setOnClickListener(this);
        interbankNumberView.setOnClickListener(this);
        branchNameView.setOnClickListener(this);
        legalPersonNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only on an edit (flag not "0"), the first focus on the name clears name, ID
                // number and both validity dates together, so the identity block is entered again
                // as one set.
                if (hasFocus && !TextUtils.equals(merchantEntryFlag, "0")) {
                    if (clearOnFocus) {
                        clearOnFocus = false;
                        legalPersonIdInput.clearText();
                        legalPersonNameInput.clearText();
                        idValidStart.setText("");
                        idValidEnd.setText("");
                    }
                }
            }
        });
        legalPersonIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A masked ID cannot be partly edited, so focusing it clears the whole identity
                // block. Unlike the name listener, this runs on every focus while the value still
                // contains "*".
                if (hasFocus && legalPersonIdInput.getEditContent().contains("*")) {
                    legalPersonIdInput.clearText();
                    legalPersonNameInput.clearText();
                    idValidStart.setText("");
                    idValidEnd.setText("");
                }
            }
        });
        businessScopeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转行业一级类目
                Bundle bundle = new Bundle();
                // Key "1" asks the shared picker for first-level scopes; the result comes back
                // under request code 101.
                bundle.putString("select_key", "1");
                goActivityForResult("/image/CommonSelectViewActivity2", bundle, 101);
            }
        });
        businessScopeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转行业二级类目
                String oneScopeId = (String) businessScopeOne.getTag();
                if (TextUtils.isEmpty(businessScopeOne.getText().toString().trim()) || TextUtils.isEmpty(oneScopeId)) {
                    showError("请选择一级类目！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("select_key", "2");
                bundle.putString("select_key_value", oneScopeId);
                goActivityForResult("/image/CommonSelectViewActivity2", bundle, 102);
            }
        });

        ViewUtils.setInputFilter(mContext, idValidStart, 0);
        ViewUtils.setInputFilter(mContext, idValidEnd, 0);
        ViewUtils.setInputFilter(mContext, businessLicenseStart, 0);
        ViewUtils.setInputFilter(mContext, businessLicenseEnd, 0);
        initInputHints();
        initDateInputs();

        // With no extras, every field keeps its default and the form starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intentFlag = bundle.getString("intent_flag", "");
            //商户进件标志
            merchantEntryFlag = bundle.getString("merchantEntryFlag", "0");
            //特殊行业
            specialIndustry = bundle.getString("specialIndustry", "");
            //商户进件状态
            acqMerStatus = bundle.getString("acqMerStatus", "");
            // Flags "1" and "2" load an existing record, files and products from the extras and
            // fill the form. The entry type is locked unless the intent flag marks an initial
            // special-merchant application.
            if (TextUtils.equals(merchantEntryFlag, "1")
                    || TextUtils.equals(merchantEntryFlag, "2")) {
                if (!TextUtils.equals("initApplySpecialMer", intentFlag)) {
                    //非初始申请时不可修改进件类型
                    entryTypeView.setEnabled(false);
                }

                acqMerInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
                fileInfoList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");
                productList = (List<AcqMerDetailInfo.DataBean.ProductListBean>) bundle.getSerializable("ProductList");

                fillMerchantInfo(acqMerInfo, productList);
            }
        }
    }


    @Override
    public void onReplaceBpClick(int position, List<AcqMerDetailInfo.DataBean.ProductListBean.CanReplaceBpListBean> canReplaceBpList) {
        clickedPosition = position;
        bundle = new Bundle();
        String[] itemsName = new String[canReplaceBpList.size()];
        String[] itemsID = new String[canReplaceBpList.size()];
        for (int i = 0; i < canReplaceBpList.size(); i++) {
            itemsName[i] = canReplaceBpList.get(i).getBpName();
            itemsID[i] = canReplaceBpList.get(i).getBpId();
        }
        bundle.putStringArray("select_key", itemsName);
        bundle.putStringArray("select_key_value", itemsID);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
    }

    @Override
    protected void initView() {
        entryTypeView = (HorizontalItemView) getViewById(R.id.hiv_entry_type);
        businessAreaView = (HorizontalItemView) getViewById(R.id.hiv_business_area);
        accountTypeView = (HorizontalItemView) getViewById(R.id.hiv_account_type);
        openAreaView = (HorizontalItemView) getViewById(R.id.hiv_open_area);
        branchNameView = (HorizontalItemView) getViewById(R.id.hiv_branch_name);

        interbankNumberView = (LabelEditText) getViewById(R.id.hiv_interbank_number);
        merchantNameInput = (LabelEditText) getViewById(R.id.let_merchant_name);
        businessAddressInput = (LabelEditText) getViewById(R.id.let_business_address);
        legalPersonNameInput = (LabelEditText) getViewById(R.id.let_legalperson_name);
        legalPersonIdInput = (LabelEditText) getViewById(R.id.let_legalperson_idnumber);
        bankCardInput = (LabelEditText) getViewById(R.id.let_bankcard_number);
        openAccountInput = (LabelEditText) getViewById(R.id.let_open_account);
        openBankInput = (LabelEditText) getViewById(R.id.let_open_bank);
        businessLicenseNameInput = (LabelEditText) getViewById(R.id.let_businesslicense_name);
        businessLicenseNoInput = (LabelEditText) getViewById(R.id.let_businesslicense_no);

        businessScopeLayout = (LinearLayout) getViewById(R.id.il_business_scope);
        businessScopeOne = businessScopeLayout.findViewById(R.id.input_1);
        businessScopeTwo = businessScopeLayout.findViewById(R.id.input_2);
        // Scope fields get the same non-focusable setup as the dates, so taps go to their click
        // listeners instead of the keyboard.
        setupScopeEdits(businessScopeOne, businessScopeTwo, "一级类目", "二级类目");

        idNumberLayout = (LinearLayout) getViewById(R.id.il_idnumber_scope);
        idValidStart = idNumberLayout.findViewById(R.id.input_1);
        idValidEnd = idNumberLayout.findViewById(R.id.input_2);
        setupScopeEdits(idValidStart, idValidEnd, "开始日期", "结束日期");

        businessLicenseLayout = (LinearLayout) getViewById(R.id.il_businesslicense_scope);
        businessLicenseStart = businessLicenseLayout.findViewById(R.id.input_1);
        businessLicenseEnd = businessLicenseLayout.findViewById(R.id.input_2);
        setupScopeEdits(businessLicenseStart, businessLicenseEnd, "开始日期", "结束日期");
        submitButton = (Button) getViewById(R.id.btn_into_entry);

        recyclerView = findViewById(R.id.listview);
        //禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        productAdapter = new ProductReplaceAdapter(mContext, null, R.layout.item_special_mer_product_list, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        switch (requestCode) {
            case 100:
                //接收开户行支行信息
                BankInfo selectBank = (BankInfo) data.getSerializableExtra("TAG");
                if (selectBank != null) {
                    String bankName = selectBank.getBank_name();
                    String cnapsNo = selectBank.getCnaps_no();
                    branchNameView.setRightText(bankName);
                    // The CNAPS number is copied into the interbank field only when the account
                    // type is "1"; for other types the branch name alone is set.
                    if (TextUtils.equals("1", accountTypeCode))
                        interbankNumberView.setEditContent(cnapsNo);
                }
                break;
            case 101:
                // Keeps the display name as text and the id as the tag, because submit and the
                // second-level picker read the tag.
                String oneScopeName = data.getStringExtra("sys_Name");
                String oneScopeKey = data.getStringExtra("sys_Value");
                businessScopeOne.setText(oneScopeName);
                businessScopeOne.setTag(oneScopeKey);

                //清空二级类目
                specialIndustry = "";
                businessScopeTwo.setText("");
                businessScopeTwo.setTag("");
                break;
            case 102:
                String twoScopeName = data.getStringExtra("sys_Name");
                String twoScopeKey = data.getStringExtra("sys_Value");
                // A returned name like "X-Y" shows "X" and sets specialIndustry to "Y"; a plain
                // "X" shows "X" and clears specialIndustry. With "X-Y-Z" only "Y" is kept.
                String[] split = twoScopeName.split("-");
                if (split.length > 1) {
                    specialIndustry = split[1];
                } else specialIndustry = "";

                businessScopeTwo.setText(split[0]);
                businessScopeTwo.setTag(twoScopeKey);
                break;

            case 105: //进件类型
                String entryName = data.getStringExtra("sys_Name");
                String entryCode = data.getStringExtra("sys_Value");

                entryTypeView.setRightText(entryName);
                // The entry code lives on the right text view's tag, which the submit reads back
                // as merchant_type.
                entryTypeView.getRightTv().setTag(entryCode);
                break;
            case 106: //账户类型
                String accountName = data.getStringExtra("sys_Name");
                accountTypeCode = data.getStringExtra("sys_Value");

                // Choosing a different account type clears card, account name, bank, area, branch
                // and interbank number, since they belonged to the old type. Choosing the same
                // name again keeps them.
                if (!TextUtils.equals(accountTypeView.getRightText(), accountName)) {
                    bankCardInput.clearText();
                    openAccountInput.clearText();
                    openBankInput.clearText();
                    openAreaView.setRightText("");
                    branchNameView.setRightText("");
                    interbankNumberView.setEditContent("");
                }
                accountTypeView.setRightText(accountName);
                accountTypeView.getRightTv().setTag(accountTypeCode);

                showAccountTypeFields(accountTypeCode);
                break;
            case 107: //业务产品选择
                String bpName = data.getStringExtra("sys_Name");
                String bpId = data.getStringExtra("sys_Value");

                // Updates the row at clickedPosition both in the adapter and in
                // changeBusinessInfos at the same index. This relies on fillMerchantInfo having
                // built that list in the same order.
                AcqMerDetailInfo.DataBean.ProductListBean productListBean = productAdapter.getData().get(clickedPosition);
                productListBean.setCurrBpName(bpName);
                productListBean.setCurrBpId(bpId);
                productAdapter.notifyDataSetHasChanged();

                //更新商户更改的业务产品信息
                changeBusinessInfos.get(clickedPosition).setNewBpId(bpId);

                break;
        }

    }

    //控制账户类型显示隐藏
    private void showAccountTypeFields(@NonNull String accountType) {
        if (TextUtils.equals(accountType, "2")) { //对公账户
            interbankNumberView.setVisibility(View.VISIBLE);
            branchNameView.setVisibility(View.GONE);
            openBankInput.setHintText("请输入开户行全称");
            openBankInput.setEnableEdit(true);
            bankCardInput.getEditText().setOnFocusChangeListener(null);
        } else {//对私账户
            interbankNumberView.setVisibility(View.GONE);
            branchNameView.setVisibility(View.VISIBLE);
            openBankInput.setHintText(getString(R.string.auto_hint));
            openBankInput.setEnableEdit(false);
            bankCardInput.getEditText().setOnFocusChangeListener(this);
        }
    }

    //校验
    private boolean validateForm() {
        //进件类型
        String merchantEntryTypeValue = entryTypeView.getRightText();
        if (TextUtils.isEmpty(merchantEntryTypeValue) || TextUtils.equals("请选择收单商户进件类型", merchantEntryTypeValue)) {
            showError("请选择进件类型");
            return false;
        }

        // Only when editing (flag not "0"): every product row must have a current product id. An
        // empty or missing product list passes.
        if (!TextUtils.equals(merchantEntryFlag, "0")) {
            //业务产品
            List<AcqMerDetailInfo.DataBean.ProductListBean> products = productAdapter.getData();
            if (products != null && !products.isEmpty()) {
                for (AcqMerDetailInfo.DataBean.ProductListBean productListBean : products) {
                    if (TextUtils.isEmpty(productListBean.getCurrBpId())) {
                        showError("请选择更改的业务产品");
                        return false;
                    }
                }
            }
        }

        //一级类目
        String oneScope = businessScopeOne.getText().toString().trim();
        if (TextUtils.isEmpty(oneScope)) {
            showError("请选择一级类目");
            return false;
        }

        //二级类目
        String twoScope = businessScopeTwo.getText().toString().trim();
        if (TextUtils.isEmpty(twoScope)) {
            showError("请选择二级级类目");
            return false;
        }

        //省市区
        String province = businessAreaView.getRightText();
        if (TextUtils.isEmpty(province) || TextUtils.equals("请选择省市区", province)) {
            showError("请选择经营地区");
            return false;
        }

        //详细地址
        String detailAddress = businessAddressInput.getEditContent();
        if (TextUtils.isEmpty(detailAddress)) {
            showError("请输入详细地址");
            return false;
        }

        //法人姓名
        String legalPersonName = legalPersonNameInput.getEditContent();
        // The name must match a pattern of 1 to 10 characters taken from a CJK range, letters and
        // underscore.
        if (TextUtils.isEmpty(legalPersonName) || !RegexUtil.matches(legalPersonName, "[一-龥_a-zA-Z]{1,10}")) {
            showError("请填写有效的法人姓名");
            return false;
        }

        //法人身份证号
        String legalPersonIdNo = legalPersonIdInput.getEditContent();
        // A masked ID skips the format check, because the server already holds the real value
        // behind legalPersonIdMd5.
        if (!legalPersonIdNo.contains("*")) { //如果包含*说明没做更改,走md5参数
            if (BankCardUtils.getInstance().isIdCardInvalid(legalPersonIdNo)) {
                showError("请填写有效的身份证号");
                return false;
            }
        }

        //身份证有效期
        String idValidStart = this.idValidStart.getText().toString().trim();
        String idValidEnd = this.idValidEnd.getText().toString().trim();
        if (TextUtils.isEmpty(idValidStart) || TextUtils.isEmpty(idValidEnd)) {
            showError("身份证有效期不能为空");
            return false;
        }

        // Start must come before end. Only a compareDates result of exactly -1 passes; any other
        // result is rejected.
        int compareStr1 = DateUtil.compareDates(idValidStart, idValidEnd);
        if (compareStr1 != -1) {
            showError("请填写有效的身份证有效期");
            return false;
        }

        //账户类型
        String accountType = accountTypeView.getRightText();
        if (TextUtils.isEmpty(accountType) || TextUtils.equals("请选择账户类型", accountType)) {
            showError("请选择账户类型");
            return false;
        }

        //银行卡号
        String bankcardNumber = bankCardInput.getEditContent();
        // Private accounts need a valid card number unless it is still masked. Corporate accounts
        // only need a non-empty number.
        if (TextUtils.equals("1", accountTypeCode)) { //对私
            if (!bankcardNumber.contains("*")) { //如果包含*说明没做更改,走md5参数
                if (!BankCardUtils.getInstance().isValidBankCard(bankcardNumber)) {
                    showError("请输入有效的银行卡号");
                    return false;
                }
            }
        } else {
            if (TextUtils.isEmpty(bankcardNumber)) {
                showError("请输入有效的银行卡号");
                return false;
            }
        }

        //开户名称
        String openAccount = openAccountInput.getEditContent();
        if (TextUtils.isEmpty(openAccount)) {
            showError("请输入开户名称");
            return false;
        }

        // Rejected when the name fails the letters, digits and CJK pattern, or when it matches the
        // second pattern.
        if (!RegexUtil.matches(openAccount, "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$")
                || RegexUtil.matches(openAccount, "^([A-Za-z]+)|([0-9]+)$")) {
            showError(mContext.getResources().getString(R.string.mer_name_rex));
            return false;
        }

        //开户地区
        String provinceCityDistrict = openAreaView.getRightText();
        if (TextUtils.isEmpty(provinceCityDistrict) || TextUtils.equals("请选择开户地区", provinceCityDistrict)) {
            showError("请选择开户地区");
            return false;
        }

        //开户银行
        String openBank = openBankInput.getEditContent();
        if (TextUtils.isEmpty(openBank)) {
            showError("请输入开户银行");
            return false;
        }

        //对私账户need input branchName
        if (TextUtils.equals("1", accountTypeCode) && branchNameView.getVisibility() == View.VISIBLE) {
            String branchName = branchNameView.getRightText();
            if (TextUtils.isEmpty(branchName) || TextUtils.equals(branchName, "请选择所属支行")) {
                showError("请选择所属支行");
                return false;
            }
        }

        //营业执照名称
        String licenseName = businessLicenseNameInput.getEditContent();
        if (TextUtils.isEmpty(licenseName)) {
            showError("请输入营业执照名称");
            return false;
        }

        //营业执照编号
        String licenseNo = businessLicenseNoInput.getEditContent();
        if (TextUtils.isEmpty(licenseNo)) {
            showError("请输入营业执照编号");
            return false;
        }

        //营业执照有效期
        String licenseStart = businessLicenseStart.getText().toString().trim();
        String licenseEnd = businessLicenseEnd.getText().toString().trim();
        if (TextUtils.isEmpty(licenseStart) || TextUtils.isEmpty(licenseEnd)) {
            showError("请选择营业执照有效期");
            return false;
        }

        int compareStr2 = DateUtil.compareDates(licenseStart, licenseEnd);
        if (compareStr2 != -1) {
            showError("请填写有效的营业执照有效期");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_entry_type:

                Bundle bundle = new Bundle();
                // The name and code arrays come from resources as parallel lists. The picker
                // returns the chosen pair as sys_Name and sys_Value.
                String[] receiveTypeName = getResources().getStringArray(R.array.receivingmerchant_type);
                String[] receiveTypeCode = getResources().getStringArray(R.array.receivingmerchant_type_value);

                bundle.putStringArray("select_key", receiveTypeName);
                bundle.putStringArray("select_key_value", receiveTypeCode);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);

                break;
            case R.id.hiv_business_area:
                KeyboardUtils.hideKeyboard(this);
                // The keyboard is hidden so the picker is not covered.
                PickerUtils.showThreeLevelCityPicker(mContext, new PickerUtils.OnAddressSelectListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String district) {
                        EditReceivingmerchantEntryActivity.this.province = province;
                        EditReceivingmerchantEntryActivity.this.city = city;
                        EditReceivingmerchantEntryActivity.this.district = district;

                        // Province "P", city "C" and empty district show as "P-C"; with district
                        // "D" the text is "P-C-D".
                        String show = TextUtils.isEmpty(district) ?
                                String.format("%s-%s", province, city) :
                                String.format("%s-%s-%s", province, city, district);
                        businessAreaView.setRightText(show);
                    }
                });
                break;
            case R.id.hiv_account_type:

                bundle = new Bundle();
                String[] accountTypeName = getResources().getStringArray(R.array.account_type);
                String[] accountTypeCode = getResources().getStringArray(R.array.account_type_value);

                bundle.putStringArray("select_key", accountTypeName);
                bundle.putStringArray("select_key_value", accountTypeCode);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 106);

                break;

            case R.id.hiv_open_area:
                KeyboardUtils.hideKeyboard(this);
                // Picks the account area and clears the branch, because branches are searched by
                // this area's city.
                PickerUtils.showThreeLevelCityPicker(mContext, new PickerUtils.OnAddressSelectListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String district) {
                        accountProvince = province;
                        accountCity = city;
                        accountDistrict = district;

                        String show = TextUtils.isEmpty(district) ?
                                String.format("%s-%s", province, city) :
                                String.format("%s-%s-%s", province, city, district);
                        openAreaView.setRightText(show);

                        //清空开户支行
                        branchNameView.setRightText("");
                    }
                });
                break;

            case R.id.hiv_branch_name:
                // A branch lookup needs a valid card number (a masked one is accepted) and an
                // account city. The first check that fails stops it.
                String bankcardNumber = bankCardInput.getEditContent();
                if (!bankcardNumber.contains("*")){
                    if (!BankCardUtils.getInstance().isValidBankCard(bankcardNumber)) {
                        showError("请输入有效的银行卡号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户行地区");
                    return;
                }
                queryBankCnap(bankcardNumber, accountCity);
                break;

            case R.id.hiv_interbank_number: //联行行号查询
                bundle = new Bundle();
                bundle.putString("title", "联行行号查询");
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", "canps_query");
                goActivity("/config/path/WebViewActivity", bundle);
                break;

            case R.id.btn_into_entry:
                // Submit: validates, copies every input into a new record, adds the MD5 and change
                // data, and opens the photo step with it.
                if (!validateForm()) return;

                // Code stored on the tag by request code 105 or by prefill.
                String merchantEntryTypeCode = (String) entryTypeView.getRightTv().getTag();

                AcqMerDetailInfo.DataBean.AcqMerInfoBean mAcqMerInfoModel = new AcqMerDetailInfo.DataBean.AcqMerInfoBean();
                mAcqMerInfoModel.setMerchant_type(merchantEntryTypeCode);
                mAcqMerInfoModel.setMerchant_name(merchantNameInput.getEditContent());
                mAcqMerInfoModel.setLegal_person(legalPersonNameInput.getEditContent());
                mAcqMerInfoModel.setLegal_person_id(legalPersonIdInput.getEditContent());
                mAcqMerInfoModel.setLegal_person_id_md5(legalPersonIdMd5);
                // Unchanged (masked) ID: the new MD5 is sent empty. Otherwise the new MD5 is the
                // hash of the typed number, while legal_person_id_md5 keeps the old value either
                // way.
                if (legalPersonIdInput.getEditContent().contains("*")) { //如果未做修改
                    mAcqMerInfoModel.setUp_legal_person_id_md5("");
                } else {
                    mAcqMerInfoModel.setUp_legal_person_id_md5(HashUtil.md5(legalPersonIdInput.getEditContent()));
                    mAcqMerInfoModel.setLegal_person_id(legalPersonIdInput.getEditContent());
                }

                mAcqMerInfoModel.setId_valid_start(idValidStart.getText().toString().trim());
                mAcqMerInfoModel.setId_valid_end(idValidEnd.getText().toString().trim());

                mAcqMerInfoModel.setProvince(province);
                mAcqMerInfoModel.setCity(city);
                mAcqMerInfoModel.setDistrict(district);
                mAcqMerInfoModel.setAddress(businessAddressInput.getEditContent());

                mAcqMerInfoModel.setOne_scope((String) businessScopeOne.getTag());
                mAcqMerInfoModel.setOne_scope_name(businessScopeOne.getText().toString().trim());
                mAcqMerInfoModel.setTwo_scope((String) businessScopeTwo.getTag());
                mAcqMerInfoModel.setSpecialIndustry(specialIndustry);
                mAcqMerInfoModel.setTwo_scope_name(businessScopeTwo.getText().toString().trim());
                mAcqMerInfoModel.setCharter_name(businessLicenseNameInput.getEditContent());
                mAcqMerInfoModel.setCharter_no(businessLicenseNoInput.getEditContent());
                mAcqMerInfoModel.setCharter_valid_start(businessLicenseStart.getText().toString().trim());
                mAcqMerInfoModel.setCharter_valid_end(businessLicenseEnd.getText().toString().trim());
                mAcqMerInfoModel.setAccount_type((String) accountTypeView.getRightTv().getTag());

                mAcqMerInfoModel.setBank_no(bankCardInput.getEditContent());
                mAcqMerInfoModel.setBank_no_md5(bankNoMd5);
                // Same rule for the card number: empty new MD5 when masked, otherwise the MD5 of
                // the typed number.
                if (bankCardInput.getEditContent().contains("*")) { //如果未做修改
                    mAcqMerInfoModel.setUp_bank_no_md5("");
                } else {
                    mAcqMerInfoModel.setUp_bank_no_md5(HashUtil.md5(bankCardInput.getEditContent()));
                    mAcqMerInfoModel.setBank_no(bankCardInput.getEditContent());
                }

                mAcqMerInfoModel.setAccount_name(openAccountInput.getEditContent());
                mAcqMerInfoModel.setAccount_bank(openBankInput.getEditContent());
                mAcqMerInfoModel.setAccount_province(accountProvince);
                mAcqMerInfoModel.setAccount_city(accountCity);
                mAcqMerInfoModel.setAccount_district(accountDistrict);

                mAcqMerInfoModel.setBank_branch(branchNameView.getRightText());
                mAcqMerInfoModel.setLine_number(interbankNumberView.getEditContent());

                // Only flags "1" and "2" carry the application number.
                if (TextUtils.equals(merchantEntryFlag, "1")
                        || TextUtils.equals(merchantEntryFlag, "2")) { //初始进件不使用进件单号
                    mAcqMerInfoModel.setAcq_into_no(acqIntoNo);
                }
                mAcqMerInfoModel.setAgent_no(UserSession.getInstance().getAgentNo());
                mAcqMerInfoModel.setOne_agent_no(UserSession.getInstance().getOneAgentNo());

                //业务产品变更
                if (!TextUtils.isEmpty(merchantNo)) {
                    Map<String, List<AcqMerDetailInfo.DataBean.ChangeBusinessInfo>> merBusinessInfoMap = new HashMap<>();
                    merBusinessInfoMap.put("changeBusinessInfo", changeBusinessInfos);
                    String jsonStr = new Gson().toJson(merBusinessInfoMap);
                    mAcqMerInfoModel.setChange_mer_business_info(jsonStr);
                }
                mAcqMerInfoModel.setMerchant_no(merchantNo);

                // The photo step gets the flag, the record, the intent flag and the status, plus
                // the file list for flags "1" and "2".
                Bundle bundle1 = new Bundle();
                bundle1.putString("merchantEntryFlag", merchantEntryFlag);
                bundle1.putSerializable("AcqMerInfoModel", mAcqMerInfoModel);
                bundle1.putString("intent_flag", intentFlag);
                if (TextUtils.equals(merchantEntryFlag, "1")
                        || TextUtils.equals(merchantEntryFlag, "2")) {
                    bundle1.putSerializable("AcqMerFileInfoModelList", (Serializable) fileInfoList);
                }
                bundle1.putString("acqMerStatus", acqMerStatus);

                CommonUtils.addActivity(this);
                goActivity("/merchant/EditNaturalPhotosActivity", bundle1);
                break;
        }
    }

    /**
     * 根据银行卡号查询开户支行信息
     */
    private void queryBankCnap(String bankcardNumber, String city) {
        // Drops the city's last character; for example, a three-character city name is sent as its
        // first two. The caller has already rejected an empty city. isMD5 is "0" for a masked card
        // and "1" otherwise, so the presenter knows which kind of number it got.
        String replace = city.substring(0, city.length() - 1);
        String isMD5 = bankCardInput.getEditContent().contains("*") ? "0" : "1";
        bankCnapPresenter.loadBankCnap(replace, bankcardNumber, isMD5, merchantNo, acqIntoNo);
    }

    /**
     * 根据银行卡号查询开户行名称
     */
    private void queryBankName(String bankcardNumber) {
        // Called from onFocusChange once a private-account card passes validation; the result
        // arrives in showBankName.
        bankNamePresenter.queryBankName(bankcardNumber);
    }

    //回填商户信息
    private void fillMerchantInfo(AcqMerDetailInfo.DataBean.AcqMerInfoBean mAcqMerInfoModel,
                                  List<AcqMerDetailInfo.DataBean.ProductListBean> productList) {
        // With no record nothing is filled. Otherwise the numbers and MD5 values needed by submit
        // and by lookups are stored first.
        if (mAcqMerInfoModel == null) return;

        acqIntoNo = mAcqMerInfoModel.getAcq_into_no();
        merchantNo = mAcqMerInfoModel.getMerchant_no();
        legalPersonIdMd5 = mAcqMerInfoModel.getLegal_person_id_md5();
        bankNoMd5 = mAcqMerInfoModel.getBank_no_md5();
        // The replacement list is shown and the change list built only when both a merchant number
        // and products exist.
        if (!TextUtils.isEmpty(merchantNo) && productList != null && !productList.isEmpty()) {

            productAdapter.replaceAll(productList);
            recyclerView.setAdapter(productAdapter);

            changeBusinessInfos = new ArrayList<>();
            for (AcqMerDetailInfo.DataBean.ProductListBean productListBean : productList) {
                // Each entry pairs the product's original id with its current id, so an unchanged
                // row sends the same id twice.
                changeBusinessInfos.add(new AcqMerDetailInfo.DataBean.ChangeBusinessInfo(productListBean.getBpId(), productListBean.getCurrBpId()));
            }
        }

        // Merchant type "1" maps to the first resource entry and "2" to the second. Anything else,
        // including a missing value read as "null", leaves the row and its tag empty.
        String[] receiveTypeName = getResources().getStringArray(R.array.receivingmerchant_type);
        if (TextUtils.equals(String.valueOf(mAcqMerInfoModel.getMerchant_type()), "1")) {
            entryTypeView.setRightText(receiveTypeName[0]);
            entryTypeView.getRightTv().setTag(String.valueOf(mAcqMerInfoModel.getMerchant_type()));

        } else if (TextUtils.equals(String.valueOf(mAcqMerInfoModel.getMerchant_type()), "2")) {
            entryTypeView.setRightText(receiveTypeName[1]);
            entryTypeView.getRightTv().setTag(String.valueOf(mAcqMerInfoModel.getMerchant_type()));
        } else {
            entryTypeView.setRightText("");
            entryTypeView.getRightTv().setTag("");
        }


        merchantNameInput.setEditContent(mAcqMerInfoModel.getMerchant_name());

        businessScopeOne.setText(mAcqMerInfoModel.getOne_scope_name());
        businessScopeOne.setTag(mAcqMerInfoModel.getOne_scope());
        businessScopeTwo.setText(mAcqMerInfoModel.getTwo_scope_name());
        businessScopeTwo.setTag(mAcqMerInfoModel.getTwo_scope());

        province = mAcqMerInfoModel.getProvince();
        city = mAcqMerInfoModel.getCity();
        district = mAcqMerInfoModel.getDistrict();
        // Prefill always joins three parts with "-", unlike the picker, which drops an empty
        // district.
        businessAreaView.setRightText(String.format("%s-%s-%s", province, city, district));
        businessAddressInput.setEditContent(mAcqMerInfoModel.getAddress());

        legalPersonNameInput.setEditContent(mAcqMerInfoModel.getLegal_person());
        legalPersonIdInput.setEditContent(mAcqMerInfoModel.getLegal_person_id());
        idValidStart.setText(mAcqMerInfoModel.getId_valid_start());
        idValidEnd.setText(mAcqMerInfoModel.getId_valid_end());

        // Maps account type to its resource name the same way as merchant type, and keeps the code
        // in accountTypeCode for the checks.
        accountTypeCode = String.valueOf(mAcqMerInfoModel.getAccount_type());
        String[] accountTypeName = getResources().getStringArray(R.array.account_type);
        if (TextUtils.equals(accountTypeCode, "1")) {
            accountTypeView.setRightText(accountTypeName[0]);
            accountTypeView.getRightTv().setTag(accountTypeCode);
        } else if (TextUtils.equals(accountTypeCode, "2")) {
            accountTypeView.setRightText(accountTypeName[1]);
            accountTypeView.getRightTv().setTag(accountTypeCode);
        } else {
            accountTypeView.setRightText("");
            accountTypeView.getRightTv().setTag("");
        }

        // Run before the card number is filled, so field visibility and the card focus listener
        // match the loaded account type.
        showAccountTypeFields(accountTypeCode);

        // A card number returned masked with "*" is treated as unchanged until the user edits it.
        bankCardInput.setEditContent(mAcqMerInfoModel.getBank_no());
        openAccountInput.setEditContent(mAcqMerInfoModel.getAccount_name());
        openBankInput.setEditContent(mAcqMerInfoModel.getAccount_bank());
        accountProvince = mAcqMerInfoModel.getAccount_province();
        accountCity = mAcqMerInfoModel.getAccount_city();
        accountDistrict = mAcqMerInfoModel.getAccount_district();
        openAreaView.setRightText(String.format("%s-%s-%s", accountProvince, accountCity, accountDistrict));

        branchNameView.setRightText(mAcqMerInfoModel.getBank_branch());
        interbankNumberView.setEditContent(mAcqMerInfoModel.getLine_number());

        businessLicenseNameInput.setEditContent(mAcqMerInfoModel.getCharter_name());
        businessLicenseNoInput.setEditContent(mAcqMerInfoModel.getCharter_no());
        businessLicenseStart.setText(mAcqMerInfoModel.getCharter_valid_start());
        businessLicenseEnd.setText(mAcqMerInfoModel.getCharter_valid_end());
    }

    private void initInputHints() {
    }

    private void initDateInputs() {
        // Each date field opens a date picker and receives the chosen date as yyyy-MM-dd. The loop
        // variable is final so each listener writes to its own field.
        for (final EditText dateInput : new EditText[]{idValidStart, idValidEnd, businessLicenseStart, businessLicenseEnd}) {
            dateInput.setOnClickListener(v -> PickerUtils.showDatePickerWithColor(mContext,
                    (date, view) -> dateInput.setText(PickerUtils.formatDate(date, "yyyy-MM-dd"))));
        }
    }

    private void setupScopeEdits(EditText editText1, EditText editText2, String... hittxt) {
        // Gives both fields a white background and their hints, and makes them non-focusable by
        // touch so a tap only runs the click listener. hittxt must hold at least two hints.
        editText1.setBackgroundColor(getResources().getColor(R.color.white));
        editText1.setHint(hittxt[0]);
        editText1.setFocusableInTouchMode(false);

        editText2.setBackgroundColor(getResources().getColor(R.color.white));
        editText2.setHint(hittxt[1]);
        editText2.setFocusableInTouchMode(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String bankcardNumber = bankCardInput.getEditContent();
            // An invalid number shows an error and skips the lookup, so the bank name stays as it
            // was.
            if (!BankCardUtils.getInstance().isValidBankCard(bankcardNumber)) {
                showError("请输入有效的银行卡号");
                return;
            }
            queryBankName(bankcardNumber);
        } else {
            // A masked number cannot be partly edited, so it is cleared when the field gains
            // focus.
            if (bankCardInput.getEditContent().contains("*")) {
                bankCardInput.clearText();
            }
        }
    }
}
