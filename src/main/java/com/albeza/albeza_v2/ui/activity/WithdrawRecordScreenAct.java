/*
 * Lets the user choose withdrawal record filters (bank card, settlement status, start and end
 * date) and hands them back to the calling screen. On start it restores the earlier choices from
 * bundle, makes sure a bank configuration list is cached, then loads the user's bank cards and
 * gives them logos and backgrounds. The card picker, radio group and date pickers update fields
 * that Confirm packs into the result Intent after checking that both dates or neither are set.
 * Reset returns every field to its default, and Cancel finishes without a result.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.ui.view.BankCardPickerBuilder;
import com.albeza.albeza_v2.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.withdraw.BankCardView;
import com.albeza.albeza_v2.withdraw.BankListPresenter;
import com.albeza.albeza_v2.withdraw.BankListView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提现记录-筛选页面
 */

@Route(path = "/my/WithdrawRecordScreenAct")
@PresenterBinding(presenter = {BankCardPresenter.class, BankListPresenter.class})
public class WithdrawRecordScreenAct extends BaseMvpActivity implements BankCardView, BankListView, View.OnClickListener, BankCardPickerBuilder.OnCardSelectListener {
    @BindView(R.id.ctl_select_card)
    ConstraintLayout ctl_select_card;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_successed)
    RadioButton rbtn_successed;
    @BindView(R.id.rbtn_doing)
    RadioButton rbtn_doing;
    @BindView(R.id.rbtn_failed)
    RadioButton rbtn_failed;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_accountInfo)
    TextView tv_accountInfo;

    private LinearLayout entryLayout;
    private EditText startDateInput;
    private EditText endDateInput;

    private BankCardPickerBuilder cardPicker;
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;

    // Used both as restoreFilter modes (restore from bundle, or reset to defaults) and, for
    // statusAll, as the settleStatus value meaning no status filter.
    private final int statusAll = 0;
    private final int statusNone = -1;

    private List<BankCardInfo.DataBean> cards = new ArrayList<>();
    // Replaced by restoreFilter during initData; after a reset it is empty, which is sent as the
    // card filter.
    private String selectedCardId = "-1";
    private String cardInfo = "";
    private String bankIconUrl = "";
    @InjectPresenter
    BankCardPresenter presenter;
    @InjectPresenter
    BankListPresenter bankPresenter;
    // 0 for all statuses, otherwise 1, 2 or 3 as set by onStatusChecked.
    private int settleStatus = 0;
    private String startTime = "";
    private String endTime = "";

    // 重置
    private void onResetClick(View v) {
        restoreFilter(statusNone);
    }

    // 开始日期选择器
    private void onStartDateClick(android.view.View view) {
        PickerUtils.showDatePickerWithColor(mContext, (date, view1) -> onStartDatePicked(date, view1));
    }

    // 结束日期选择器
    private void onEndDateClick(android.view.View view) {
        PickerUtils.showDatePickerWithColor(mContext, (date, view1) -> onEndDatePicked(date, view1));
    }

    // 状态-单选按钮
    private void onStatusChecked(RadioGroup group, int checkedId) {

        // Maps each radio button to the status code sent back: successed 1, doing 2, failed 3.
        // clearCheck reports -1, which falls to default and leaves settleStatus as restoreFilter
        // set it.
        switch (checkedId) {
            case R.id.rbtn_doing:
                settleStatus = 2;
                break;
            case R.id.rbtn_failed:
                settleStatus = 3;
                break;
            case R.id.rbtn_successed:
                settleStatus = 1;
                break;
            default:
                break;
        }
    }

    // 开始日期选择器
    private void onStartDatePicked(Date date, android.view.View v) {
        // The yyyy-MM-dd text shown here is what Confirm reads back and returns; WithdrawRecordAct
        // appends the time of day to it.
        String dateText = PickerUtils.formatDate(date, "yyyy-MM-dd");
        startDateInput.setText(dateText);
    }

    // 结束日期选择器
    private void onEndDatePicked(Date date, android.view.View v) {
        String dateText = PickerUtils.formatDate(date, "yyyy-MM-dd");
        endDateInput.setText(dateText);
    }

    // 恢复过滤条件设置
    private void restoreFilter(int filterMode) {
        // In statusAll mode each field comes from the extras Confirm returned before, with the
        // reset values as defaults for absent keys; any other mode resets to all cards, label 全部,
        // no icon, status 0 and empty dates.
        selectedCardId = filterMode == statusAll ? bundle.getString("cardId", "") : "";
        cardInfo = filterMode == statusAll ? bundle.getString("cardInfoStr", "全部") : "全部";
        bankIconUrl = filterMode == statusAll ? bundle.getString("bankIconUrl", "") : "";
        settleStatus = filterMode == statusAll ? bundle.getInt("settleStatus", 0) : 0;
        startTime = filterMode == statusAll ? bundle.getString("createTimeStart", "") : "";
        endTime = filterMode == statusAll ? bundle.getString("createTimeEnd", "") : "";


        tv_accountInfo.setText(cardInfo);
        // The icon shows only when restoring a filter that has an icon URL; Glide shows the
        // default bank icon while loading.
        iv_bank_icon.setVisibility(filterMode == statusAll && !TextUtils.isEmpty(bankIconUrl) ? View.VISIBLE : View.GONE);
        if (filterMode == statusAll && !TextUtils.isEmpty(bankIconUrl)) {
            Glide.with(mContext)
                    .load(bankIconUrl)
                    .placeholder(R.mipmap.default_bank_icon)
                    .into(iv_bank_icon);
        }
        startDateInput.setText(startTime);
        endDateInput.setText(endTime);

        // settleStatus is already assigned above, so the outcome does not depend on the radio
        // listener being attached; the radio state only has to match it.
        if (filterMode != statusAll || settleStatus == statusAll) {
            radioGroup.clearCheck();
            return;
        }

        // Relies on the radio children being in status order, so status 2 clicks child index 1;
        // performClick checks that button and runs onStatusChecked with its id.
        radioGroup.getChildAt(settleStatus - 1).performClick();
    }

    @Override
    public void showEmptyBankList() {
        // Cards still load without a bank list, but the logo loop in showBankCards is then
        // skipped.
        presenter.loadBankCards();
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> cards) {
        // An empty result keeps the cards already held; with none held, tapping the card area does
        // nothing.
        if (CommonUtils.isListEmpty(cards))
            return;


        if (!CommonUtils.isListEmpty(bankList)) {
            for (BankCardInfo.DataBean one : cards) {
                for (BankListInfo.DataBean.BankInfoListBean temp : bankList) {
                    // A card takes the logo and background of the bank entry with the same bank
                    // code; unmatched cards keep what they had.
                    if (TextUtils.equals(one.getBank_code(), temp.getBankCode())) {
                        one.setIconUrl(temp.getLogo());
                        one.setBgUrl(temp.getBackgroundImg());
                    }
                }
            }
        }

        // Contents are replaced in place, so the cards list object stays the same.
        this.cards.clear();
        this.cards.addAll(cards);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        restoreFilter(statusAll);
    }

    @Override
    protected void initView() {
        entryLayout = (LinearLayout) getViewById(R.id.entry_date);
        startDateInput = entryLayout.findViewById(R.id.input_1);
        endDateInput = entryLayout.findViewById(R.id.input_2);
        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始时间");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束时间");
        // Not focusable in touch mode, so a tap reaches the click listener and opens the date
        // picker instead of the keyboard.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);

        //判断本地是否有银行配置信息
        bankList = PreferenceUtils.getList("bankInfoList");
        if (CommonUtils.isListEmpty(bankList))
            //获取银行配置列表
            bankPresenter.loadBankList();
        else
            presenter.loadBankCards();
    }

    @Override
    protected void eventOnClick() {
        ctl_select_card.setOnClickListener(this);
        setRightTitle("重置", v -> onResetClick(v));
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        startDateInput.setOnClickListener(v -> onStartDateClick(v));
        endDateInput.setOnClickListener(v -> onEndDateClick(v));
        radioGroup.setOnCheckedChangeListener((g, i) -> onStatusChecked(g, i));
    }

    @Override
    protected String setTitle() {
        return "筛选";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record_screen;
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> bankList) {
        if (CommonUtils.isListEmpty(bankList))
            return;

        // Caches the list for both screens before loading cards, so showBankCards can match logos.
        this.bankList = bankList;
        PreferenceUtils.putList(bankList, "bankInfoList");
        presenter.loadBankCards();
    }


    @Override
    public void onCardSelect(BankCardInfo.DataBean cardInfo) {
        if (cardInfo == null) return;

        // Updates the selection that Confirm returns; the label has the form bank name(account
        // name account number) and goes back as cardInfoStr so it can be restored next time.
        selectedCardId = cardInfo.getId();
        bankIconUrl = cardInfo.getIconUrl();
        iv_bank_icon.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(bankIconUrl)
                .placeholder(R.mipmap.default_bank_icon)
                .into(iv_bank_icon);
        this.cardInfo = cardInfo.getBank_name() + "(" + cardInfo.getAccount_name() + " " + cardInfo.getAccount_no() + ")";
        tv_accountInfo.setText(this.cardInfo);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ctl_select_card:
                if (CommonUtils.isListEmpty(cards)) return;
                // Built once, on the first tap after cards have loaded, and reused for later taps.
                if (cardPicker == null)
                    cardPicker = BankCardPickerBuilder.with(this)
                            .setData(cards)
                            .setOnSelectListener(this)
                            .setTargetView(ctl_select_card)
                            .Build();
                cardPicker.show();
                break;
            case R.id.btn_confirm:
                startTime = startDateInput.getText().toString();
                endTime = endDateInput.getText().toString();
                // A date range needs both ends: start without end, or end without start, shows an
                // error and keeps the screen open, while both empty is accepted.
                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    showError("请选择提现结束时间");
                    return;
                }

                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    showError("请选择提现开始时间");
                    return;
                }

                // cardInfoStr and bankIconUrl serve only to restore this screen; WithdrawRecordAct
                // reads cardId, settleStatus and the dates and keeps the whole bundle for the next
                // opening.
                Intent intent = new Intent();
                intent.putExtra("cardId", selectedCardId);
                intent.putExtra("cardInfoStr", cardInfo);
                intent.putExtra("bankIconUrl", bankIconUrl);
                intent.putExtra("settleStatus", settleStatus);
                intent.putExtra("createTimeStart", startTime);
                intent.putExtra("createTimeEnd", endTime);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_cancel:
                // Finishing without setResult gives the caller a null Intent, so its filters stay
                // as they were.
                finish();
                break;
        }
    }
}
