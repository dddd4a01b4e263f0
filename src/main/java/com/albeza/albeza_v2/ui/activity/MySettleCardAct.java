/*
 * Shows the user's settlement bank cards and lets them add a card, unbind one or make one the
 * default. On start it first gets a bank catalogue, from the preference cache under "bankInfoList"
 * or from cardPresenter. Only then does it load the cards, so each card can take the matching
 * bank's logo and background. Adding a card passes a safe-phone and safe-password check, then a
 * confirm request, then opens the bind screen for a result. Setting a default, unbinding, and a
 * bind that returns RESULT_OK all reload the list through settleCardPresenter.loadBankCards.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.BankCardAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.withdraw.BankCardView;
import com.albeza.albeza_v2.withdraw.BankListPresenter;
import com.albeza.albeza_v2.withdraw.BankListView;
import com.albeza.albeza_v2.withdraw.CardInfoPresenter;
import com.albeza.albeza_v2.withdraw.CardInfoView;
import com.albeza.albeza_v2.withdraw.ConfirmActionPresenter;
import com.albeza.albeza_v2.withdraw.ConfirmActionView;
import com.albeza.albeza_v2.withdraw.UnbindCardPresenter;
import com.albeza.albeza_v2.withdraw.UnbindCardView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * Each presenter here pairs with one of the view interfaces below. The field names do not follow
 * the presenter types: cardPresenter holds the BankListPresenter, for example.
 */
@PresenterBinding(presenter = {BankCardPresenter.class, CardInfoPresenter.class, UnbindCardPresenter.class,
        BankListPresenter.class, ConfirmActionPresenter.class})
@Route(path = "/my/MySettleCardAct")
public class MySettleCardAct extends BaseMvpActivity implements BankCardView, CardInfoView, UnbindCardView,
        BankListView, ConfirmActionView, BankCardAdapter.OnBankCardActionListener {

    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @InjectPresenter
    BankCardPresenter settleCardPresenter;
    @InjectPresenter
    CardInfoPresenter bankCardPresenter;
    @InjectPresenter
    UnbindCardPresenter cardListPresenter;
    @InjectPresenter
    BankListPresenter cardPresenter;
    @InjectPresenter
    ConfirmActionPresenter safeSettingPresenter;
    private BankCardAdapter cardAdapter;
    // The bank catalogue used to decorate cards. It is read from preferences at start and replaced
    // by showBankList when a non-empty catalogue arrives.
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;
    // isSafeSettingDone sets this to the first missing safety item and never resets it to
    // SET_DEFAULT. SET_DEFAULT matches no case in the dialog's positive click.
    private int safeSettingStatus = SET_DEFAULT;
    private static final int SET_DEFAULT = -1;
    private static final int SET_SAFE_PHONE = 0;
    private static final int SET_SAFE_PASSWORD = 1;
    private CommomDialog safeSettingDialog, unbindDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_card_list;
    }

    @Override
    protected String setTitle() {
        return "我的结算卡";
    }

    @Override
    protected void initView() {
        mRightTitle.setTextColor(getResources().getColor(R.color.gray_txt_color_1));
        setRightDrawableLeft(R.mipmap.card_add);
    }

    @Override
    protected void initData() {
        cardAdapter = new BankCardAdapter(this, null, R.layout.item_my_card_listview, this);
        listView.setAdapter(cardAdapter);
        // With a cached catalogue no catalogue request is made. With none cached, the cards load
        // only after showBankList or showEmptyBankList reports back.
        bankList = PreferenceUtils.getList("bankInfoList");
        if (!CommonUtils.isListEmpty(bankList)) {
            settleCardPresenter.loadBankCards();
        } else {
            cardPresenter.loadBankList();
        }
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("添加", view -> {
            onAddCardClick(view);
        });
    }

    private void onAddCardClick(View view) {
        if (isSafeSettingDone()) { //跳转到绑定卡
            safeSettingPresenter.confirmAction();
        } else { //判断安全设置项是否设置，
            showSafeSettingDialog();
        }
    }

    /**
     * 判断安全设置项是否设置，
     */
    private boolean isSafeSettingDone() {
        // With no session the check counts as passed, and adding goes straight to the confirm
        // request.
        if (UserSession.getInstance() == null) return true;
        // The phone is checked first. A user missing both items therefore gets SET_SAFE_PHONE, and
        // the password flag is never read.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAgent_safe_phone())) {
            safeSettingStatus = SET_SAFE_PHONE;
            return false;
        }
        // 支付密码设置
        if (UserSession.getInstance().getUserInfo().isIs_safe_password()) {
            safeSettingStatus = SET_SAFE_PASSWORD;
            return false;
        }
        return true;
    }

    /**
     * 显示安全设置对话框
     */
    private void showSafeSettingDialog() {
        if (safeSettingDialog == null) {
            safeSettingDialog = CommomDialog.with(this)
                    .setMessage("为了您的资金安全\n请先完成安全设置后再进行新增\n\n")
                    .setMessageGravity(Gravity.CENTER)
                    .setTitleVisible(false)
                    .setPositiveButton("立即设置");
        }
        // The listener is set again on each call, though the dialog is built once, so the switch
        // reads the latest safeSettingStatus.
        safeSettingDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                bundle = new Bundle();
                switch (safeSettingStatus) {
                    case SET_SAFE_PHONE: //设置安全绑定手机
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case SET_SAFE_PASSWORD: //设置安全密码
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

        // The dialog is not shown when the activity is finishing or the dialog is already up. This
        // avoids showing on a dying window and a double show from repeated taps.
        if (mContext != null && !isFinishing() && !safeSettingDialog.isShowing()) {
            safeSettingDialog.show();
        }
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> resultList) {
        // An empty result (the last card unbound) empties the list.
        if (CommonUtils.isListEmpty(resultList)) {
            cardAdapter.clear();
            return;
        }
        // The first card returned is always the one marked selected.
        resultList.get(0).setSelected(true);
        if (!CommonUtils.isListEmpty(bankList)) {
            // Every card is compared with every catalogue entry by bank code, so 3 cards against
            // 20 banks make 60 comparisons. When several entries share a code the last one wins.
            for (BankCardInfo.DataBean myCardInfo : resultList) {
                for (BankListInfo.DataBean.BankInfoListBean bankInfo : bankList) {
                    if (TextUtils.equals(myCardInfo.getBank_code(), bankInfo.getBankCode())) {
                        myCardInfo.setIconUrl(bankInfo.getLogo());
                        myCardInfo.setBgUrl(bankInfo.getBackgroundImg());
                    }
                }
            }
        }
        // Clearing first makes each reload replace the list rather than append to it.
        cardAdapter.clear();
        cardAdapter.addAll(resultList);
    }

    @Override
    public void showEmptyBankList() {
        settleCardPresenter.loadBankCards();
    }

    @Override
    public void onSetDefault(BankCardInfo.DataBean myCardInfo) {
        // Only a card whose status is "0" sends the request; a tap on any other card does nothing.
        if (TextUtils.equals("0", myCardInfo.getStatus())) {
            bankCardPresenter.loadCardInfo(myCardInfo.getId());
        }
    }

    @Override
    public void onUnbind(BankCardInfo.DataBean myCardInfo) {
        if (unbindDialog == null) {
            unbindDialog = CommomDialog.with(this)
                    .setMessage("是否解除绑定")
                    .setMessageGravity(Gravity.CENTER)
                    .setTitleVisible(false);
        }
        // The listener is replaced on each call, so confirming unbinds the card tapped last, not
        // the one that first built the dialog.
        unbindDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) throws Exception {
                cardListPresenter.unbindCard(myCardInfo.getId());
            }

            @Override
            public void onNegativeClick(View v) {
            }
        });

        if (mContext != null && !isFinishing() && !unbindDialog.isShowing()) {
            unbindDialog.show();
        }
    }

    @Override
    public void showCardInfo(String msg) {
        // The returned message is shown, then the cards reload so the list reflects the change.
        showError(msg);
        settleCardPresenter.loadBankCards();
    }

    @Override
    public void showUnbindResult(String msg) {
        showError(msg);
        settleCardPresenter.loadBankCards();
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> resultList) {
        // An empty catalogue returns here without caching or loading cards. For that case the
        // cards load from showEmptyBankList.
        if (CommonUtils.isListEmpty(resultList)) return;
        bankList = resultList;
        PreferenceUtils.putList(resultList, "bankInfoList");
        settleCardPresenter.loadBankCards(); //请求结算卡列表
    }

    @Override
    public void showActionSuccess() {
        // 100 is the request code, though onActivityResult never checks it.
        goActivityForResult("/my/BindNewSettleCardAct", null, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is examined, so any screen started for result that returns RESULT_OK
        // reloads the cards.
        switch (resultCode) {
            case RESULT_OK:
                settleCardPresenter.loadBankCards(); //请求结算卡列表
                break;

        }
    }
}
