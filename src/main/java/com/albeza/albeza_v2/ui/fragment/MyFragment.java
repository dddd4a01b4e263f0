/*
 * Builds the "my" screen: profile details from UserSession, the profit and subsidy balances, a
 * message icon in the title bar, and shortcuts to other screens. Balances are requested from the
 * presenter in onResume and whenever the fragment is shown to the user, and they arrive through
 * showBalance. The title bar icon is rebuilt on each onVisible and on message-count events of type
 * 3. The two withdraw buttons first record withdrawType and run isSafeSetupDone, which sets
 * securityStep; the security dialog then reads both fields to decide where its positive button
 * leads.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.i.MessageCount;
import com.albeza.albeza_v2.i.MessageType;
import com.albeza.albeza_v2.callback.profit.ProfitBalancePresenter;
import com.albeza.albeza_v2.callback.profit.ProfitBalanceView;
import com.albeza.albeza_v2.ui.view.CircleImageView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

/**
 * 我的菜单
 */
@PresenterBinding(presenter = {ProfitBalancePresenter.class})
@Route(path = "/home/MyFragment")
public class MyFragment extends BaseFragment implements ProfitBalanceView {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_my_phone)
    TextView tv_my_phone;
    @BindView(R.id.tv_my_merName)
    TextView tv_my_merName;
    @BindView(R.id.tv_agentNo)
    TextView tv_agentNo;
    @BindView(R.id.civ_icon)
    CircleImageView civ_icon;
    @BindView(R.id.iv_label_admin)
    ImageView iv_label_admin;
    @BindView(R.id.iv_label_sale)
    ImageView iv_label_sale;
    @BindView(R.id.stv_settleCard)
    SuperTextView stv_settleCard;
    @BindView(R.id.tv_profit_account)
    TextView tv_profit_account;//分润余额
    @BindView(R.id.tv_activity_subsidy)
    TextView tv_activity_subsidy;//活动补贴
    @BindView(R.id.btn_profit_tx)
    TextView btn_profitTx;
    @BindView(R.id.btn_subsidy_tx)
    TextView btn_subsidy_tx;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.stv_superpush_profit)
    SuperTextView stv_superpush_profit;
    @InjectPresenter
    ProfitBalancePresenter presenter;

    private CommomDialog withdrawDialog;
    // Written only by isSafeSetupDone and read by the dialog's positive button, so it must be set
    // before the dialog is shown.
    private int securityStep = 0; //0未设置安全手机 1安全密码项
    /**
     * 累计收益
     */
    private String accumulatedIncome = "0.00";
    private String defaultAmount = "0.00";
    /**
     * 本月收益
     */
    private String monthIncome = "0.00";
    /**
     * 分润余额
     */
    private String shareAccount = "0.00";
    /**
     * 补贴收益
     */
    private String activitySubsidy = "0.00";
    // "1" when the profit button was tapped and "2" for the subsidy button; it is passed on as
    // "select_key" to the withdraw and safe-phone screens.
    private String withdrawType = "1";

    /**
     * 安全设置是否已完成，未完成时记录需要进行的设置项
     */
    private boolean isSafeSetupDone() {
        // With no public info the check returns true, and the withdraw screen opens without the
        // dialog.
        PubDataInfo.DataBean bean = UserSession.getInstance().getPubInfo();
        if (bean != null) {
            if (TextUtils.isEmpty(UserSession.getInstance().getPubInfo().getAgent_safe_phone())) {//是否设置安全手机
                securityStep = 0;
                return false;
            } else if (UserSession.getInstance().getPubInfo().isIs_safe_password()) {
                securityStep = 1;
                return false;
            }
        }
        return true;
    }


    // Can run repeatedly, since each call resets the icon and the listener. The right icon is the
    // "new" variant only when notice_new_flag equals "1"; any other flag, or missing public info,
    // gives the plain icon.
    private void setupTitleBar() {
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        PubDataInfo.DataBean bean = UserSession.getInstance().getPubInfo();
        if (bean != null) {
            if (TextUtils.equals("1", bean.getNotice_new_flag())) {
                titleBar.setRightResource(R.mipmap.msg_new_black);
            } else {
                titleBar.setRightResource(R.mipmap.msg_black);
            }
        } else {
            titleBar.setRightResource(R.mipmap.msg_black);
        }
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View view) {
                navigate("/home/NewsCenterActivity");
            }
        });
    }

    private void showSecuritySetupDialog() {
        // The dialog is built once and then reused. The listener set below reads securityStep and
        // withdrawType only when the button is pressed, so it acts on the values from the latest
        // tap.
        if (withdrawDialog == null) {
            withdrawDialog = CommomDialog.with(context);
            withdrawDialog.setMessage("为了您的资金安全，请先完成安全设置后再进行提现。")
                    .setPositiveButton("立即设置");
            withdrawDialog.setTitleVisible(false);
        }
        withdrawDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onNegativeClick(View v) {

            }

            @Override
            public void onPositiveClick(View v) {
                // Step 0 opens the safe-phone setup and passes the withdraw type along; step 1
                // opens the password page; any other value does nothing.
                switch (securityStep) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putString("select_key", withdrawType);
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        navigate("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        navigate("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        withdrawDialog.show();
    }

    @Override
    public void showBalance(ProfitBalanceInfo.DataBean profitInfo) {
        // A null result is ignored, and the previous values and text stay.
        if (profitInfo == null) {
            return;
        }
        accumulatedIncome = profitInfo.getAccumulated_income();
        monthIncome = profitInfo.getMonth_income();
        shareAccount = profitInfo.getShare_account();
        activitySubsidy = profitInfo.getActivity_subsidy();

        // All four values are stored, but only the share account and the subsidy are displayed
        // here.
        tv_profit_account.setText(shareAccount);
        tv_activity_subsidy.setText(activitySubsidy);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myfragment;
    }

    @Override
    protected void initView() {
        titleBar.setTitleBg(R.color.white);
        //初始化数据
        tv_my_merName.setText(UserSession.getInstance().getMerName());
        // The phone is shown masked, and only when one is present.
        if (!TextUtils.isEmpty(UserSession.getInstance().getPhone()))
            tv_my_phone.setText(CommonUtils.maskPhone(UserSession.getInstance().getPhone()));
        // A user type other than "1" or "0" leaves the labels and the account section as the
        // layout defines them.
        if (TextUtils.equals("1", UserSession.getInstance().getUserType())) {//代理商
            iv_label_admin.setVisibility(View.VISIBLE);
            iv_label_sale.setVisibility(View.GONE);
            ll_account.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("0", UserSession.getInstance().getUserType())) {//业务员
            iv_label_admin.setVisibility(View.GONE);
            iv_label_sale.setVisibility(View.VISIBLE);
            ll_account.setVisibility(View.GONE);
        }
        String agentNo = UserSession.getInstance().getAgentNo();
        tv_agentNo.setText(String.format("代理商编号：%s", agentNo));
        // The tag holds the bare number, so the copy action copies it without the label text.
        tv_agentNo.setTag(agentNo);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        setupTitleBar();

    }

    @Subscribe
    public void onRefreshEvent(MessageCount data) {
        // Other message types leave the title bar unchanged.
        if (data.getMessType() == 3) {
            setupTitleBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, in addition to the request made when the fragment is shown to
        // the user.
        presenter.loadBalance();
    }

    @OnClick({R.id.tv_agentNo, R.id.btn_profit_tx, R.id.btn_subsidy_tx, R.id.stv_income_details, R.id.stv_setting, R.id.stv_settleCard, R.id.stv_superpush_profit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agentNo:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the tag, not the displayed text.
                cmb.setText((String) tv_agentNo.getTag());
                ToastUtils.show("已复制");
                break;
            case R.id.btn_profit_tx:
                withdrawType = "1";
                // Until both security checks pass, tapping withdraw shows the dialog instead of
                // opening the withdraw screen; the subsidy case below follows the same path with
                // type "2".
                if (!isSafeSetupDone()) {
                    showSecuritySetupDialog();
                } else {
                    bundle = new Bundle();
                    bundle.putString("select_key", withdrawType);
                    navigate("/my/WithDrawAct", bundle);
                }
                break;
            case R.id.btn_subsidy_tx:
                withdrawType = "2";
                if (!isSafeSetupDone()) {
                    showSecuritySetupDialog();
                } else {
                    bundle = new Bundle();
                    bundle.putString("select_key", withdrawType);
                    navigate("/my/WithDrawAct", bundle);
                }
                break;
            case R.id.stv_setting:
                navigate("/my/SettingAct");
                break;
            case R.id.stv_income_details:
                navigate("/my/IncomeAct");
                break;
            case R.id.stv_settleCard:
                navigate("/my/MySettleCardAct");
                break;
            case R.id.stv_superpush_profit:
                navigate("/my/CjtInComeActivity");
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Posts a type-2 message on the app bus when this page is shown, then fetches the
            // balance again.
            AppBus.getInstance().post(new MessageType(2));
            presenter.loadBalance();
        }
    }
}
