/*
 * Drives a withdrawal screen. On start it takes the bank list from preferences, or fetches it when
 * none is cached, then loads the user's cards, picks a default card and requests withdrawal
 * figures for the current select key. Those figures fill the available, frozen, pre-frozen,
 * retention and fee texts, and each edit of the amount field recomputes the fee hint. The submit
 * button checks the card, the data, the amount and, when shown, the ID number, then runs an
 * optional data load and a password popup. The encrypted password comes back through
 * showWithdrawResult, which submits the request, and showBindResult closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.textpassword.PassValitationPopwindow;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.withdraw.BankCardView;
import com.albeza.albeza_v2.withdraw.BankListPresenter;
import com.albeza.albeza_v2.withdraw.BankListView;
import com.albeza.albeza_v2.withdraw.ConfirmActionPresenter;
import com.albeza.albeza_v2.withdraw.ConfirmActionView;
import com.albeza.albeza_v2.withdraw.DataLoadPresenter;
import com.albeza.albeza_v2.withdraw.DataLoadView;
import com.albeza.albeza_v2.withdraw.WithdrawPresenter;
import com.albeza.albeza_v2.withdraw.WithdrawView;
import com.albeza.albeza_v2.ui.view.BankCardPickerBuilder;
import com.albeza.albeza_v2.util.WithdrawFeeUtil;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the five presenters in use; WithdrawPresenter is the base type reached through
 * getPresenter(), and the other four are injected into the fields marked with InjectPresenter.
 */
@PresenterBinding(presenter = {WithdrawPresenter.class, BankCardPresenter.class, BankListPresenter.class, ConfirmActionPresenter.class, DataLoadPresenter.class})
@Route(path = "/my/WithDrawAct")
public class WithDrawAct extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView, BankCardView, BankListView, ConfirmActionView, DataLoadView,
        View.OnClickListener, BankCardPickerBuilder.OnCardSelectListener, BankCardPickerBuilder.OnCardAddListener {

    @BindView(R.id.tv_txmoney)
    TextView tv_txmoney; // 可提现金额
    @BindView(R.id.tv_txretentionmoney)
    TextView tv_txretentionmoney; // 留存金额
    @BindView(R.id.tv_freezeAmount)
    TextView tv_freezeAmount; // 已冻结金额
    @BindView(R.id.tv_preFreezeAmount)
    TextView tv_preFreezeAmount; // 预冻结金额
    @BindView(R.id.tv_tixian_all)
    TextView tv_tixian_all;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    @BindView(R.id.rl_tixian_back)
    RelativeLayout rlTixianBack;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_all_name)
    TextView tvAllName;
    @BindView(R.id.ll_checkIDCardLayout)
    LinearLayout llCheckIDCardLayout;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_idcardhint)
    TextView tvIdcardhint;

    // Read from the intent's select_key extra: "1" picks the profit-share title, "3" makes the
    // default card the first with account type "1", and "2" allows the retention line. It is also
    // passed to the withdraw-cash request, the submit call and the card picker.
    private String selectKey;
    // Zero amount used to reset the fee hint; showFeeHint parses it as a double, so it has to stay
    // numeric.
    private String defaultAmount = "0.00";

    // Set by showWithdrawCash and null until the first response, which is why the text watcher,
    // submit and all-amount paths check it. showWithdrawInfo replaces its available balance with
    // the net amount after retention.
    private WithdrawCashInfo withdrawCashInfo = null;

    private List<BankCardInfo.DataBean> bankCards = new ArrayList<>();
    // Set in showBankCards or onCardSelect; stays null when no cards arrived or, for select key
    // "3", when no card has account type "1".
    private BankCardInfo.DataBean selectedCard = null;
    // Built on the first tap of the card row and reused; showActionSuccess dismisses and nulls it,
    // so the next tap builds a new one.
    private BankCardPickerBuilder cardPicker;
    // Used only to copy logo and background URLs onto cards whose bank code matches; cached in
    // preferences under bankInfoList.
    private List<BankListInfo.DataBean.BankInfoListBean> bankInfos;

    @InjectPresenter
    BankCardPresenter bankCardPresenter;
    @InjectPresenter
    BankListPresenter bankListPresenter;
    @InjectPresenter
    ConfirmActionPresenter confirmActionPresenter;
    @InjectPresenter
    DataLoadPresenter dataLoadPresenter;

    // 0 means no safe phone and 1 means the safe-password flag is set; stays -1 until
    // checkSafeSetting returns false. The dialog's positive button routes on this value when
    // clicked.
    private int safeSettingType = -1;
    private CommomDialog safeSettingDialog;

    // Returns true when there is no session or both checks pass; a missing safe phone is checked
    // first, so it wins over the password flag.
    private boolean checkSafeSetting() {
        if (UserSession.getInstance() != null) { // 登录信息不为空
            if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAgent_safe_phone())) { // 没有设置安全手机号
                safeSettingType = 0;
                return false;
            } else if (UserSession.getInstance().getUserInfo().isIs_safe_password()) {
                safeSettingType = 1;
                return false;
            }
        }
        return true;
    }

    // The ID section shows only for ID status "0" with a selected card whose id is "-1" and
    // account type is "2". With no selected card the visibility is left unchanged.
    private void updateIdCardLayout(WithdrawCashInfo cashInfoResponse) {
        String idCardStatus = cashInfoResponse.getIdCardStatus();
        if (null != selectedCard){
            String id = selectedCard.getId();
            String account_type = selectedCard.getAccount_type();

            if (TextUtils.equals(idCardStatus,"0") && TextUtils.equals(id,"-1") && TextUtils.equals(account_type,"2")){
                //身份认证layout显示
                llCheckIDCardLayout.setVisibility(View.VISIBLE);
            }else {
                llCheckIDCardLayout.setVisibility(View.GONE);
            }
        }
    }

    // Net available amount is balance minus retention, floored at zero: a balance of 100.00 with
    // retention 30 gives 70.00, and a balance of 20.00 with retention 30 gives 0.0.
    private void showWithdrawInfo(WithdrawCashInfo withdrawCashInfo) {
        BigDecimal avaliBalance = withdrawCashInfo.getAvaliBalance();
        // retain_amount comes as a string and goes through a double before becoming a BigDecimal.
        // A null or empty value counts as zero; a non-numeric value throws here.
        BigDecimal retainAmount = BigDecimal.valueOf(NumberUtils2.parseDouble(withdrawCashInfo.getRetain_amount()));
        BigDecimal txMoney;
        if (avaliBalance.compareTo(retainAmount) < 0) {
            txMoney = BigDecimal.valueOf(0.0);
        } else {
            txMoney = avaliBalance.subtract(retainAmount);
        }

        SpannableStringBuilder str = SpanUtils.getBuilder(mContext, "可提现金额:").append(NumberUtils2.formatTwoDecimals(txMoney.toString())).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
        // From showWithdrawCash the parameter and the field are the same object. Storing the net
        // figure means the all-amount button and the over-limit check on submit use it, not the
        // raw balance.
        this.withdrawCashInfo.setAvaliBalance(txMoney);
        tv_txmoney.setText(str);
        // The frozen and pre-frozen lines become visible only when nonzero and are not hidden
        // again here, so a later zero response keeps the earlier text.
        if (withdrawCashInfo.getFreeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            SpannableStringBuilder freezeAmount = SpanUtils.getBuilder(mContext, "已冻结:")
                    .append(NumberUtils2.formatTwoDecimals(withdrawCashInfo.getFreeze_amount().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元")
                    .create();
            tv_freezeAmount.setVisibility(View.VISIBLE);
            tv_freezeAmount.setText(freezeAmount);
        }
        if (withdrawCashInfo.getPre_freeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            SpannableStringBuilder preFreezeAmount = SpanUtils.getBuilder(mContext, "预冻结金额:")
                    .append(NumberUtils2.formatTwoDecimals(withdrawCashInfo.getPre_freeze_amount().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元")
                    .create();
            tv_preFreezeAmount.setVisibility(View.VISIBLE);
            tv_preFreezeAmount.setText(preFreezeAmount);
        }
        // Resets the hint to zero fee and zero arrival without clearing whatever is typed in the
        // amount field.
        showFeeHint(defaultAmount, defaultAmount);
        showRetentionAmount(withdrawCashInfo.getDefault_status(), withdrawCashInfo.getRetain_amount());
    }

    @Override
    protected String setTitle() {
        return "提现";
    }


    @Override
    protected void eventOnClick() {
        btn_tx.setOnClickListener(this);
        tv_tixian_all.setOnClickListener(this);
        rlTixianBack.setOnClickListener(this);
        setRightTitle("提现记录", (v) -> openWithdrawRecord(v));
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." resets the hint to zero. Other non-numeric text
                // makes new BigDecimal throw.
                String money = s.toString().trim();
                if (!TextUtils.isEmpty(money) && !TextUtils.equals(money, ".")) {
                    // Before withdrawal data arrives, typing leaves the hint as it was.
                    if (withdrawCashInfo != null) {
                        BigDecimal inputMoney = new BigDecimal(money);
                        BigDecimal feeAmount = WithdrawFeeUtil.calculateFee(withdrawCashInfo, inputMoney);

                        // showFeeHint subtracts the fee from the typed amount: an amount of 100
                        // with a fee of 2 shows 98 arriving.
                        showFeeHint(feeAmount.toString(), inputMoney.toString());
                    }
                } else {
                    showFeeHint(defaultAmount, defaultAmount);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        // Without extras, selectKey stays null and the title from setTitle() remains.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectKey = bundle.getString("select_key", "");
            if ("1".equals(selectKey)) {
                setTitle("分润提现");
            } else {
                setTitle("活动补贴提现");
            }
        }

        // A cached list skips the bank-list request and goes straight to loading cards; otherwise
        // showBankList stores the fetched list and then loads the cards.
        bankInfos = PreferenceUtils.getList("bankInfoList");
        if (CommonUtils.isListEmpty(bankInfos)) {
            bankListPresenter.loadBankList();
        } else {
            bankCardPresenter.loadBankCards();
        }
    }

    private void openWithdrawRecord(View v) {
        goActivity("/my/WithdrawRecordAct");
    }

    // The entered password is encrypted before loadWithdrawResult; any exception on that path is
    // only printed, so the user sees nothing.
    private void showPasswordPopup() {
        KeyboardUtils.hideSoftInput(this);
        new PassValitationPopwindow(mContext, btn_tx, new PassValitationPopwindow.OnInputNumberCodeCallback() {
            @Override
            public void onInputNumberCodeSuccess(String password) {
                try {
                    password = PasswordEncryptor.encrypt(password);
                    getPresenter().loadWithdrawResult(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Visible only for default status "1" with select key "2"; otherwise INVISIBLE, which keeps
    // its space in the layout. If the amount is empty while the line is visible, the previous text
    // stays.
    private void showRetentionAmount(String defaultStatus, String retianAmount) {
        if (!TextUtils.isEmpty(defaultStatus)
                && TextUtils.equals(defaultStatus, "1") && TextUtils.equals(selectKey, "2")) {
            tv_txretentionmoney.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(retianAmount)) {
                SpannableStringBuilder str_textView7 = SpanUtils.getBuilder(mContext, "留存金额:").append(NumberUtils2.formatTwoDecimals(retianAmount)).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
                tv_txretentionmoney.setText(str_textView7);
            }
        } else {
            tv_txretentionmoney.setVisibility(View.INVISIBLE);
        }
    }

    // Both arguments must parse as doubles. The arrival figure is amount minus fee, worked out in
    // double: "50" and "1.5" give 48.5. The fee text is formatted from the original string.
    private void showFeeHint(String feeRateValue,String str_tv_txmoney) {
        BigDecimal bigDecimal = new BigDecimal(0);
        double doubleValue = Double.parseDouble(str_tv_txmoney);
        double doubleValue1 = Double.parseDouble(feeRateValue);

        bigDecimal = bigDecimal.valueOf(doubleValue - doubleValue1);
        String hint = String.format("提现手续费为%s元,到账金额为%s元", NumberUtils2.formatTwoDecimals(feeRateValue), NumberUtils2.formatDouble(bigDecimal.doubleValue()));
        SpannableStringBuilder kqText = SpanUtils.getBuilder(mContext, hint).setForegroundColor(getResources().getColor(R.color.unify_text_color17)).create();
        tv_hint.setText(kqText);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> list) {
        // The fetched list is stored for later launches before cards load, so showBankCards can
        // map icons now and next time.
        bankInfos = list;
        PreferenceUtils.putList(list, "bankInfoList");
        //加载银行卡
        bankCardPresenter.loadBankCards();
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> datas) {
        // An empty list returns before clearing, leaving earlier cards and the current selection
        // in place.
        if (CommonUtils.isListEmpty(datas)) { // 也许没绑定
            return;
        }
        bankCards.clear();
        bankCards.addAll(datas);

        // 银行列表
        if (!CommonUtils.isListEmpty(bankInfos)) {
            // Matches each card against every bank by bank code; if several banks match, the last
            // one's URLs are kept.
            for (BankCardInfo.DataBean bankCardInfo : bankCards) {
                for (BankListInfo.DataBean.BankInfoListBean bankListInfo : bankInfos) {
                    if (TextUtils.equals(bankCardInfo.getBank_code(), bankListInfo.getBankCode())) {
                        // 图标
                        bankCardInfo.setIconUrl(bankListInfo.getLogo());
                        bankCardInfo.setBgUrl(bankListInfo.getBackgroundImg());
                    }
                }
            }
        }

        // 类型为3时取账户类型为1的卡，否则取第一张
        if ("3".equals(selectKey)) {
            for (BankCardInfo.DataBean cardInfo : bankCards) {
                if ("1".equals(cardInfo.getAccount_type())) {
                    selectedCard = cardInfo;
                    break;
                }
            }
        } else {
            // The early return guarantees the list is nonempty here.
            selectedCard = bankCards.get(0);
        }

        if (selectedCard != null) {
            String bankName = selectedCard.getBank_name();
            String accountInfo = selectedCard.getAccount_name() + " " + selectedCard.getAccount_no();
            tvAllName.setText(bankName + "(" + accountInfo + ")");
            // 银行icon
            Glide.with(mContext).load(selectedCard.getIconUrl()).placeholder(R.mipmap.default_bank_icon).into(ivBankIcon);
            // Withdrawal figures are requested only once a card is chosen, because
            // updateIdCardLayout needs selectedCard to decide.
            getPresenter().loadWithdrawCash(selectKey);
        }

    }

    @Override
    public void showWithdrawCash(WithdrawCashInfo cashInfoResponse) {
        if (cashInfoResponse == null) {
            return;
        }
        // 身份证号校验
        updateIdCardLayout(cashInfoResponse);
        withdrawCashInfo = cashInfoResponse;
        showWithdrawInfo(cashInfoResponse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        // 100 is the request code showActionSuccess uses when opening the new-card screen; a
        // result without data skips this refresh.
        if (requestCode == 100) { // 刷新银行卡
            bankCardPresenter.loadBankCards();
        }
    }

    @Override
    public void onCardAdd() {
        // Adding a card needs safe settings. When they pass, the presenter confirms and
        // showActionSuccess opens the bind screen; otherwise the dialog explains what is missing.
        if (checkSafeSetting()) {
            confirmActionPresenter.confirmAction();
        } else {
            showSafeSettingDialog();
        }
    }

    @Override
    public void showActionSuccess() {
        if (this.cardPicker != null) {
            cardPicker.dismiss();
            cardPicker = null;
        }
        goActivityForResult("/my/BindNewSettleCardAct", 100);
    }

    private void showSafeSettingDialog() {
        // Built once and reused. The listener is set again on each call but reads safeSettingType
        // only when clicked, so it follows the latest check.
        if (safeSettingDialog == null) {
            safeSettingDialog = CommomDialog.with(this)
                    .setMessage("为了您的资金安全\n" +
                            "请先完成安全设置后再进行新增\n\n")
                    .setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setTitleVisible(false)
                    .setPositiveButton("立即设置");
        }
        safeSettingDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                switch (safeSettingType) {
                    case 0:
                        // bundle is a field, not a local, so both branches overwrite the
                        // activity's stored bundle before navigating.
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });

        // Shown only while the activity is alive and the dialog is not already open, so repeated
        // taps don't stack it.
        if (mContext != null && !isFinishing() && !safeSettingDialog.isShowing()) {
            safeSettingDialog.show();
        }
    }

    @Override
    public void onCardSelect(BankCardInfo.DataBean cardInfo) {
        if (cardInfo == null) {
            return;
        }
        selectedCard = cardInfo;

        String bankName = selectedCard.getBank_name();
        String accountInfo = selectedCard.getAccount_name() + " " + selectedCard.getAccount_no();
        tvAllName.setText(bankName + "(" + accountInfo + ")");

        Glide.with(mContext).load(selectedCard.getIconUrl()).placeholder(R.mipmap.default_bank_icon).into(ivBankIcon);

        // 提现数据未加载时不刷新身份证校验
        if (withdrawCashInfo != null) {
            updateIdCardLayout(withdrawCashInfo);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_tixian_back: // 选择提现银行卡
                if (cardPicker == null) {
                    // The picker gets the same card list, this activity as select and add
                    // listener, and the select key.
                    cardPicker = BankCardPickerBuilder.with(this)
                            .setData(bankCards)
                            .setOnSelectListener(this)
                            .setShowAdd(this)
                            .setTargetView(rlTixianBack)
                            .setType(selectKey)
                            .Build();
                }
                cardPicker.show(); // 展示数据
                break;
            case R.id.btn_tx: {
                // Checks run in order: card, withdrawal data, empty amount, fee, available limit,
                // then the ID number. The first failure shows an error and stops.
                if (selectedCard == null) {
                    showError("请选择提现银行卡");
                    return;
                }
                if (withdrawCashInfo == null) {
                    showError("提现数据异常,请稍后重试!");
                    return;
                }

                String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showError("提现金额不能为空");
                    return;
                }
                // A non-numeric amount such as "1.2.3" makes new BigDecimal throw here.
                BigDecimal txFreeAmount = new BigDecimal(money);
                BigDecimal feeAmount = WithdrawFeeUtil.calculateFee(withdrawCashInfo, txFreeAmount);
                if (!TextUtils.isEmpty(feeAmount.toString())) {
                    double txMoney = Double.parseDouble(money);
                    // The amount must be strictly larger than the fee: 2.00 against a fee of 2 is
                    // rejected.
                    if (txMoney <= Double.parseDouble(feeAmount.toString())) {
                        showError("提现金额需大于手续费");
                        return;
                    }
                }

                // Compared against the net available amount that showWithdrawInfo stored.
                if (Double.parseDouble(money) > Double.parseDouble(withdrawCashInfo.getAvaliBalance().toString())) {
                    showError("提现金额超过可提现金额");
                    return;
                }

                if (llCheckIDCardLayout.getVisibility() == View.VISIBLE){//验证身份证
                    String idCardStr = etIdcard.getText().toString().trim();

                    if (TextUtils.isEmpty(idCardStr)){
                        showError("请输入身份证号！");
                        return;
                    }

                    // Format is checked only after the empty check, so each case gets its own
                    // message.
                    if (BankCardUtils.getInstance().isIdCardInvalid(idCardStr)) {
                        showError("请填写有效的身份证号");
                        return;
                    }
                }

                String accountType = selectedCard == null ? "" : selectedCard.getAccount_type();
                // Account type "1" first runs a data load whose showData callback opens the
                // password popup; other types open the popup directly.
                if (TextUtils.equals(accountType, "1")) {
                    dataLoadPresenter.loadData();
                } else {
                    showPasswordPopup();
                }
                break;
            }
            case R.id.tv_tixian_all:
                if (withdrawCashInfo == null) {
                    return;
                }
                // Fills in the net available amount; setText fires the text watcher, so the fee
                // hint updates as well.
                et_money.setText(NumberUtils2.formatTwoDecimals(withdrawCashInfo.getAvaliBalance().toString()));
                et_money.setSelection(et_money.getText().length());
                //解决edittext默认获取焦点弹出键盘
                et_money.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
                // Focus is cleared so the keyboard stays down, then focusability is restored so
                // the user can still tap in and edit.
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                break;
        }
    }

    @Override
    public void showData(String data) {
        showPasswordPopup();
    }

    @Override
    public void showWithdrawResult(String data, String password) {
        // Submits with the selected card id, the select key, the encrypted password, the amount
        // re-read from the field, and the ID number only when that section is visible, otherwise
        // an empty string.
        String money = et_money.getText().toString().trim();

        String idCardStr = "";
        if (llCheckIDCardLayout.getVisibility() == View.VISIBLE){
            idCardStr = etIdcard.getText().toString().trim();
        }

        getPresenter().submitBindCard(selectedCard.getId(), selectKey, password, money,idCardStr);
    }

    @Override
    public void showBindResult(String data) {
        ToastUtils.showToast(data);
        // 延迟关闭页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void showBindFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    // Even with an empty bank list, cards are still loaded; they just get no icon mapping.
    @Override
    public void showEmptyBankList() {
        // 刷新数据
        bankCardPresenter.loadBankCards();
    }
}
