/*
 * Shows one merchant's detail screen. A load keyed by the merchantNo extra fills the header, the
 * trade totals, a seven-day or half-year line chart, the business-product rows and the
 * bound-hardware rows. Presenter callbacks drive the screen: showMerchantDetail renders the
 * detail, and showBpList opens a dialog whose submit ends in replaceBpPresenter.changeBp.
 * showAcqMerDetail and showAcqMerStatus both open the special-merchant entry screen, each with its
 * own flags. The chart buffers, the replaceable-product list and the cached detail are fields
 * shared between these callbacks and the click handlers.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.merchant.acqinfo.AcqIntoView;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerDetailPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerStatusPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerStatusView;
import com.albeza.albeza_v2.ui.merchant.BpChangePresenter;
import com.albeza.albeza_v2.ui.merchant.BpChangeView;
import com.albeza.albeza_v2.ui.merchant.BpListPresenter;
import com.albeza.albeza_v2.ui.merchant.BpListView;
import com.albeza.albeza_v2.ui.merchant.MerchantDetailPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantDetailView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen reached by this route path; it binds five presenters and implements their view callbacks,
 * the permission callbacks and a click listener used for the status tag.
 */
@Route(path = "/menchant/MenchantdetailedAct")
@PresenterBinding(presenter = {MerchantDetailPresenter.class, BpListPresenter.class, BpChangePresenter.class, AcqMerDetailPresenter.class, AcqMerStatusPresenter.class})
public class MenchantdetailedAct extends BaseMvpActivity implements MerchantDetailView, BpListView, BpChangeView, AcqIntoView, AcqMerStatusView, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    // Chart x labels, rebuilt by showTradeChart on every range switch; cleared first so repeated
    // toggles never append to stale points.
    ArrayList<String> xLabels = new ArrayList<>();
    // Chart y values as strings, parallel to xLabels; after scaling they hold values in units of
    // ten thousand instead of yuan.
    ArrayList<String> yValues = new ArrayList<>();
    // Scratch buffer for the scaled y values; cleared before each fill, then copied back into
    // yValues.
    List<String> scaledValues = new ArrayList<>();
    @InjectPresenter
    private MerchantDetailPresenter merchantDetailPresenter;
    @InjectPresenter
    private BpListPresenter updateBpPresenter;
    // Replaceable products for whichever current product is selected in the dialog; written when
    // the dialog opens and on each reselection, and read by the update row's click handler.
    List<BpInfo.DataBean.CanReplaceBpListBean> canReplaceBps;
    @InjectPresenter
    BpChangePresenter replaceBpPresenter;
    // Merchant number taken from the launch extras and reused for the product list and product
    // change requests; the local of the same name in showMerchantDetail does not write it.
    String merchantNo;
    @InjectPresenter
    private AcqMerDetailPresenter acqIntoPresenter;

    @InjectPresenter
    private AcqMerStatusPresenter specialMerPresenter;
    // Special-merchant status from the last loaded detail; starts empty so the first status check
    // has a non-null value, and is forwarded to the status load and the entry screen.
    private String acqMerStatus = "";
    @BindView(R.id.iv_merchant_tag)
    ImageView iv_merchant_tag;
    @BindView(R.id.marklayout_group)
    RadioGroup marklayout_group;
    @BindView(R.id.blc_view01)
    BroLineChart blc_view01;
    // Raw series kept so the radio group can switch ranges without reloading the detail.
    List<MenchantDetailInfo.DataBean.SevenDayDatasBean> sevenDayDatas;
    List<MenchantDetailInfo.DataBean.HalfYearDatasBean> halfYearDatas;
    @BindView(R.id.rl_merchant_name)
    RelativeLayout rl_merchant_name;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_merchant_name_show)
    TextView tv_merchant_name_show;
    @BindView(R.id.stv_merchant_no)
    SuperTextView stv_merchant_no;
    @BindView(R.id.stv_merchant_phone)
    SuperTextView stv_merchant_phone;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_merchant_type)
    TextView tv_merchant_type;
    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;
    @BindView(R.id.stv_sum_trade)
    SuperTextView stv_sum_trade;
    @BindView(R.id.stv_current_trade)
    SuperTextView stv_current_trade;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;
    // Last detail rendered; the tag click handler reads its flags, so it must be set by
    // showMerchantDetail before that click can act.
    private MenchantDetailInfo.DataBean merchantDetail;

    @Override
    protected int getContentView() {
        return R.layout.activity_menchantdetailed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // With no extras nothing is loaded and the screen stays empty; a missing merchantNo key
        // yields the empty string, which is still sent to the presenter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            merchantNo = extras.getString("merchantNo", "");
            merchantDetailPresenter.loadMerchantDetail(merchantNo);
        }
    }

    @Override
    protected void eventOnClick() {
        iv_merchant_tag.setOnClickListener(this);
        // Any checked button whose text is not exactly the seven-day label "近七日" shows the
        // half-year series, so adding a third button would fall into the half-year branch.
        marklayout_group.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = group.findViewById(checkedId);
            String trim = radioButton.getText().toString();
            if (TextUtils.equals(trim, "近七日")) {
                showTradeChart(true);
            } else {
                showTradeChart(false);
            }
        });
        // Copies the merchant number stored as the row's tag in showMerchantDetail, not the
        // visible "商户编号：" text, then reports "已复制" (copied) through showError.
        stv_merchant_no.setOnSuperTextViewClickListener(stv -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            String tag = (String) stv_merchant_no.getTag();
            cmb.setText(tag);
            showError("已复制");
        });
    }

    @Override
    protected String setTitle() {
        return "商户详情";
    }

    @Override
    public void showMerchantDetail(MenchantDetailInfo.DataBean dataBean) {
        // A null payload leaves every view as it was, including any rows from an earlier load.
        if (dataBean == null) {
            return;
        }
        merchantDetail = dataBean;
        boolean directMerchant = dataBean.isDirectMerchant();
        PubDataInfo.DataBean dataBean1 = UserSession.getInstance().getPubDataBean();
        // Revealing the full phone number is allowed only when the session's public data has
        // funCode077 set; missing public data counts as not allowed.
        boolean funCode = dataBean1 == null ? false : dataBean1.isFunCode077();
        acqMerStatus = dataBean.getAcqMerStatus();
        MenchantDetailInfo.DataBean.MerchantInfoBean merchantInfo = dataBean.getMerchantInfo();
        if (dataBean.isShowApplyAcqMerButton()) {
            // 添加申请特约商户按钮
            setRightTitle("申请特约商户", v -> {
                specialMerPresenter.loadAcqMerStatus(merchantInfo.getMerchantNo(), acqMerStatus);
            });
        }
        iv_merchant_tag.setVisibility(View.VISIBLE);
        // Status codes 1 to 4 each pick a tag image; any other value hides the tag.
        switch (acqMerStatus) {
            case "1" :
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tysh);
                break;
            case "2" :
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshshbtg);// 审核不通过
                break;
            case "3" :
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshshz);// 审核中
                break;
            case "4" :
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshysx);// 已失效
                break;
            default :
                iv_merchant_tag.setVisibility(View.GONE);
                break;
        }
        // Direct merchants get a name, a copyable number and a phone row, and the change-product
        // button is shown. Other merchants use the masked phone as the title and show the agent
        // instead.
        if (directMerchant) {
            btn_confirm.setVisibility(View.VISIBLE);

            String merchantName = merchantInfo.getMerchantName();
            // Names of 15 or more characters are cut to their first 14 plus "..."; a 20-character
            // name shows as 14 characters and the ellipsis.
            if (!TextUtils.isEmpty(merchantName) && merchantName.length() >= 15) {
                merchantName = merchantName.substring(0, 14) + "...";
            }

            tv_merchant_name.setText(merchantName);
            tv_merchant_name.setTextSize(15);
            tv_merchant_name_show.setVisibility(View.GONE);
            tv_merchant_type.setText("正常");

            String merchantNo = merchantInfo.getMerchantNo();
            stv_merchant_no.setVisibility(View.VISIBLE);
            stv_merchant_no.setLeftString(String.format("商户编号：%s", merchantNo));
            // The raw number is kept as the tag so the copy handler gets it without the label
            // prefix.
            stv_merchant_no.setTag(merchantNo);

            String mobilePhone = merchantInfo.getMobilephone();
            stv_merchant_phone.setLeftString(String.format("手机号码：%s", CommonUtils.maskPhone(mobilePhone)));
            stv_merchant_phone.setTag(mobilePhone);
            // The centre text view is visible only when revealing is allowed, and it is hidden
            // again once the number has been revealed.
            stv_merchant_phone.getCenterTextView().setVisibility(funCode ? View.VISIBLE : View.GONE);
            stv_merchant_phone.setOnSuperTextViewClickListener(stv -> {
                if (!funCode) {
                    return;
                }
                // Replaces the masked number with the full one; there is no path back to the
                // masked form until the detail is rendered again.
                stv_merchant_phone.setLeftString(String.format("手机号码：%s", mobilePhone));
                stv_merchant_phone.getCenterTextView().setVisibility(View.GONE);
            });
            stv_agent_name.setVisibility(View.GONE);
        } else {
            btn_confirm.setVisibility(View.GONE);
            stv_merchant_no.setVisibility(View.GONE);
            stv_merchant_phone.setVisibility(View.GONE);

            String mobilePhone = merchantInfo.getMobilephone();
            tv_merchant_name.setText(CommonUtils.maskPhone(mobilePhone));
            tv_merchant_name.setTextSize(19);
            tv_merchant_name_show.setVisibility(funCode ? View.VISIBLE : View.GONE);
            tv_merchant_type.setText("正常");
            // Tapping the title area reveals the full phone number in place of the masked one,
            // under the same funCode rule as the phone row.
            rl_merchant_name.setOnClickListener(v -> {
                if (!funCode) {
                    return;
                }
                tv_merchant_name.setText(mobilePhone);
                tv_merchant_name_show.setVisibility(View.GONE);
            });

            stv_agent_name.setVisibility(View.VISIBLE);
            String agentName = merchantInfo.getAgentName();
            stv_agent_name.setLeftString(String.format("所属代理：%s", agentName));
        }

        String currentTransMoney = dataBean.getCurrentTransMoney();
        String allTransMoney = dataBean.getAllTransMoney();

        // Each amount is first formatted to two decimals and then passed through formatAmount,
        // then prefixed with the yuan sign.
        stv_current_trade.setCenterBottomString("¥" + NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(currentTransMoney)));
        stv_sum_trade.setCenterBottomString("¥" + NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(allTransMoney)));

        sevenDayDatas = dataBean.getSevenDayDatas();
        halfYearDatas = dataBean.getHalfYearDatas();

        // Resets the range selector to seven days on every load, so a reload also redraws the
        // chart from the new series.
        selectWeekRange();

        // Rows are cleared before rebuilding so a repeated load does not append duplicates.
        view2.removeAllViews();
        List<MenchantDetailInfo.DataBean.BpDatasBean> bpDatas = dataBean.getBpDatas();
        for (int i = 0; i < bpDatas.size(); i++) {
            MenchantDetailInfo.DataBean.BpDatasBean bpDatasBean = bpDatas.get(i);
            addBpView(bpDatasBean);
        }

        view3.removeAllViews();
        List<MenchantDetailInfo.DataBean.HardwaresBean> hardwares = dataBean.getHardwares();
        if (hardwares == null || hardwares.isEmpty()) {
            //机具未绑定
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(String.format("%s ", "机具未绑定")).setForegroundColor(getResources().getColor(R.color.unify_text_color13)).setFontSize(14, true)
                    .create();
            TextView textView = new TextView(mContext);
            // This placeholder row is 30dp high with padding given in raw pixels, unlike the 40dp
            // rows with dp padding used for real entries.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30F));
            textView.setPadding(15, 15, 15, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(spannableStringBuilder);
            view3.addView(textView);
        } else {
            for (int i = 0; i < hardwares.size(); i++) {
                MenchantDetailInfo.DataBean.HardwaresBean hardwaresBean = hardwares.get(i);
                addHardwareView(hardwaresBean);
            }
        }
    }

    // Adds one text row to the hardware container: the value in the normal text colour followed by
    // the description in the app main colour, with the hardware key kept as the view tag.
    private void addHardwareView(MenchantDetailInfo.DataBean.HardwaresBean hardwaresBean) {
        String key = hardwaresBean.getKey();
        String value = hardwaresBean.getValue();
        String description = hardwaresBean.getDescription();

        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(String.format("%s ", value)).setForegroundColor(getResources().getColor(R.color.unify_text_color13)).setFontSize(14, true)
                .append(String.format(" %s", description)).setForegroundColor(getResources().getColor(R.color.app_main_color)).setFontSize(14, true).create();

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40F));
        textView.setPadding(DensityUtils.dp2px(10F), DensityUtils.dp2px(10F), DensityUtils.dp2px(10F), DensityUtils.dp2px(10F));
        textView.setLayoutParams(params);
        textView.setTag(key);
        textView.setText(spannableStringBuilder);
        view3.addView(textView);

    }

    // Adds one row to the product container. Status 1, 2 or 3 becomes a plain text row with a
    // status label, and in that case the inflated view is discarded. Any other status, null
    // included, shows the name and the formatted trade amount.
    private void addBpView(MenchantDetailInfo.DataBean.BpDatasBean bpDatasBean) {
        String bpId = bpDatasBean.getBpId();
        String bpName = bpDatasBean.getBpName();
        String bpStatus = bpDatasBean.getBpStatus();
        String transAmount = bpDatasBean.getTransAmount();

        // Inflated with no parent, so the row gets its layout parameters from the container it is
        // added to.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_children, null);
        SuperTextView stvView = inflate.findViewById(R.id.stv_children);
        stvView.setTag(bpId);

        if ("3".equals(bpStatus)) {
            // 审核失败
            addBpStatusView(bpName, "审核失败");
        } else if ("2".equals(bpStatus)) {
            // 待平台审核
            addBpStatusView(bpName, "待平台审核");
        } else if ("1".equals(bpStatus)) {
            // 待一审
            addBpStatusView(bpName, "待一审");
        } else {
            stvView.setLeftTopString(bpName);
            // Amount formatted as in the header totals: two decimals, then formatAmount, prefixed
            // "交易量 ¥" (trade volume).
            stvView.setLeftBottomString(String.format("交易量 ¥%s", NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(transAmount))));
            stvView.setDividerLineType(0);
            stvView.getLeftTopTextView().setTextSize(14);
            stvView.getLeftTopTextView().setGravity(Gravity.LEFT);
            stvView.getLeftBottomTextView().setTextSize(14);
            stvView.getLeftBottomTextView().setGravity(Gravity.LEFT);

            stvView.setLeftTopTextColor(getResources().getColor(R.color.unify_text_color13));
            stvView.setLeftBottomTextColor(getResources().getColor(R.color.unify_text_color13));
            view2.addView(stvView);
        }
    }

    // Builds a 40dp status row: the product name in the normal text colour, then the status label
    // in unify_text_color3.
    private void addBpStatusView(String bpName, String centerText) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(String.format("%s ", bpName)).setForegroundColor(getResources().getColor(R.color.unify_text_color13)).setFontSize(14, true)
                .append(String.format(" %s", centerText)).setForegroundColor(getResources().getColor(R.color.unify_text_color3)).setFontSize(14, true).create();

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40F));
        textView.setPadding(DensityUtils.dp2px(10F), DensityUtils.dp2px(10F), DensityUtils.dp2px(10F), DensityUtils.dp2px(10F));
        textView.setLayoutParams(params);
        textView.setText(spannableStringBuilder);
        view2.addView(textView);
    }

    @OnClick(R.id.btn_confirm)
    public void onClickUpdatebiz() {
        // The response arrives in showBpList.
        updateBpPresenter.loadBpList(merchantNo);
    }

    @Override
    public void showBpList(final List<BpInfo.DataBean> dataBeans) {
        // An empty list only shows "暂无可更改业务产品" (no changeable product) and opens no dialog.
        if (dataBeans.isEmpty()) {
            showError("暂无可更改业务产品");
            return;
        }

        final CommomDialog dialog = CommomDialog.with(mContext);
        dialog.setView(R.layout.listcanreplacebpinfo).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
                SuperTextView stvCurrentBp = view.findViewById(R.id.stv_current);
                SuperTextView stvUpdateBp = view.findViewById(R.id.stv_update);

                // The dialog starts with the first entry as the current product and with its
                // replaceable list.
                String bpId = dataBeans.get(0).getBpId();
                String bpName = dataBeans.get(0).getBpName();
                canReplaceBps = dataBeans.get(0).getCanReplaceBpList();

                if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15) {
                    // Here names of 15 or more characters keep 15 characters before "...", one
                    // more than the merchant-name cut in the header.
                    bpName = bpName.substring(0, 15) + "...";
                }
                stvCurrentBp.setRightString(bpName).setTag(bpId);

                if (CommonUtils.isListEmpty(canReplaceBps)) {
                    // Only the greyed colour is set on open; the non-empty colour is applied only
                    // after a reselection.
                    stvUpdateBp.setRightTextColor(getResources().getColor(R.color.unify_text_color6));
                }

                TextView cancel = view.findViewById(R.id.cancel);
                TextView submit = view.findViewById(R.id.submit);
                cancel.setOnClickListener(v -> dialog.dismiss());
                // Sends the current and chosen product ids from the row tags. Within this method
                // the update row's tag is set only when a replacement is picked from its popup.
                // The dialog closes right after the request is sent, before any result arrives.
                submit.setOnClickListener(v -> {
                    String currentBpId = (String) stvCurrentBp.getTag();
                    String updateBpId = (String) stvUpdateBp.getTag();
                    replaceBpPresenter.changeBp(merchantNo, currentBpId, updateBpId);
                    dialog.dismiss();
                });

                // 点击更改业务
                stvCurrentBp.setOnSuperTextViewClickListener(stv -> PopupUtils.showBpFilter(mContext, stvCurrentBp, dataBeans, (position, dataInfo) -> {
                    // Picking another current product swaps in its replaceable list, so the update
                    // row's popup always offers replacements for the product shown.
                    String newBpId = dataInfo.getBpId();
                    String newBpName = dataInfo.getBpName();
                    canReplaceBps = dataInfo.getCanReplaceBpList();
                    if (!TextUtils.isEmpty(newBpName) && newBpName.length() >= 15) {
                        newBpName = newBpName.substring(0, 15) + "...";
                    }
                    stvCurrentBp.setRightString(newBpName).setTag(newBpId);

                    if (CommonUtils.isListEmpty(canReplaceBps)) {
                        stvUpdateBp.setRightTextColor(getResources().getColor(R.color.unify_text_color6));
                    } else {
                        stvUpdateBp.setRightTextColor(getResources().getColor(R.color.unify_text_color4));
                    }
                }));

                // 点击更新业务
                stvUpdateBp.setOnSuperTextViewClickListener(stv -> {
                    // Uses the shared list from the latest current-product choice; an empty or
                    // null list shows the no-product message and opens no popup.
                    if (canReplaceBps == null || canReplaceBps.isEmpty()) {
                        showError("暂无可更改业务产品");
                        return;
                    }

                    PopupUtils.showCanReplaceBpList(mContext, stvUpdateBp, canReplaceBps, (p, t) -> {
                        String newBpId = t.getBpId();
                        String newBpName = t.getBpName();

                        if (!TextUtils.isEmpty(newBpName) && newBpName.length() >= 15) {
                            newBpName = newBpName.substring(0, 15) + "...";
                        }
                        stvUpdateBp.setRightString(newBpName).setTag(newBpId);
                    });
                });
            }
        }).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A settings dialog is offered only when at least one permission was permanently denied; a
        // plain denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("此功能需要拨打电话权限，否则无法正常使用，是否打开设置").setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }

    @SuppressLint("MissingPermission")
    private void callMerchantPhone(String telPhone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Without CALL_PHONE this branch only asks for it with request code 1 and places no call;
        // the call is placed by a later invocation once the permission is held.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "接下来需要获取拨打电话权限", 1, Manifest.permission.CALL_PHONE);
        } else {
            // ACTION_CALL dials the number directly instead of opening the dialer.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telPhone)));
        }
    }

    // Redraws the chart: true means the seven-day series with date labels, false means the
    // half-year series with month labels. An empty or null series returns after clearing the
    // buffers, without calling setChartData, so the chart keeps whatever it last showed.
    private void showTradeChart(boolean flag) {
        xLabels.clear();
        yValues.clear();
        //近七日
        if (flag) {
            if (sevenDayDatas == null || sevenDayDatas.isEmpty()) {
                return;
            }
            for (int i = 0; i < sevenDayDatas.size(); i++) {
                MenchantDetailInfo.DataBean.SevenDayDatasBean sevenDayDatasBean = sevenDayDatas.get(i);
                String key = sevenDayDatasBean.getKey();
                String value = sevenDayDatasBean.getValue();
                xLabels.add(key);
                yValues.add(value);
            }

            //数值比较
            double maxValue = NumberUtils.getMaxValue(yValues);
            String yTitle = "交易量(元)";
            if (maxValue >= 100000) {
                yTitle = "交易量(万元)";
            }
            blc_view01.setxLabel("日期");
            blc_view01.setyLabel(yTitle);

            if (maxValue >= 100000) {
                scaledValues.clear();
                //数组数值缩小
                for (int i = 0; i < yValues.size(); i++) {
                    String valueStr = yValues.get(i);
                    // Empty strings count as zero; a non-numeric string makes Double.parseDouble
                    // throw NumberFormatException.
                    double valueDB = TextUtils.isEmpty(valueStr) ? 0D : Double.parseDouble(valueStr);
                    String scaledValue = NumberUtils2.formatDouble(valueDB / 10000);
                    scaledValues.add(scaledValue);
                }
                yValues.clear();
                yValues.addAll(scaledValues);
            }
            // The chart takes an array, so the possibly scaled list is copied into one sized to
            // its length.
            String[] strings = new String[yValues.size()];
            yValues.toArray(strings);
            setChartData(blc_view01, xLabels, strings);
        } else {
            if (halfYearDatas == null || halfYearDatas.isEmpty()) {
                return;
            }
            for (int i = 0; i < halfYearDatas.size(); i++) {
                MenchantDetailInfo.DataBean.HalfYearDatasBean halfYearDatasBean = halfYearDatas.get(i);
                String key = halfYearDatasBean.getKey();
                String value = halfYearDatasBean.getValue();
                xLabels.add(key);
                yValues.add(value);
            }

            //数值比较
            double maxValue = NumberUtils.getMaxValue(yValues);
            String yTitle = "交易量(元)";
            if (maxValue >= 100000) {
                yTitle = "交易量(万元)";
            }
            blc_view01.setxLabel("月份");
            blc_view01.setyLabel(yTitle);
            if (maxValue >= 100000) {
                scaledValues.clear();
                //数组数值缩小
                for (int i = 0; i < yValues.size(); i++) {
                    String valueStr = yValues.get(i);
                    double valueDB = TextUtils.isEmpty(valueStr) ? 0D : Double.parseDouble(valueStr);
                    String scaledValue = NumberUtils2.formatDouble(valueDB / 10000);
                    scaledValues.add(scaledValue);
                }
                yValues.clear();
                yValues.addAll(scaledValues);
            }
            String[] strings = new String[yValues.size()];
            yValues.toArray(strings);
            setChartData(blc_view01, xLabels, strings);
        }
    }

    private void selectWeekRange() {
        // Checking the button fires the group listener if it is registered and the button was not
        // already checked. The explicit call below draws the chart in either case, and the cleared
        // buffers keep a second run from duplicating points.
        RadioButton nearly7daysRb = marklayout_group.findViewById(R.id.tv_nearly7days);
        nearly7daysRb.setChecked(true);
        showTradeChart(true);
    }

    private void setChartData(BroLineChart lineChart, List<String> xVales, String[] yValues) {
        // The same array is used to set the scale and the plotted data, so the axis range always
        // matches the points shown.
        lineChart.setMax(yValues);
        lineChart.setDatas(yValues);
        lineChart.setXString(xVales);
        lineChart.setShowGrid(true);
    }

    @Override
    public void showBpSwitch(boolean openAgentUpdateBpSwitch) {
        // Shares the button with showMerchantDetail, so whichever of the two callbacks runs last
        // decides its visibility.
        if (openAgentUpdateBpSwitch) {
            btn_confirm.setVisibility(View.VISIBLE);
        } else {
            btn_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_merchant_tag:
                // The tag acts only when the apply button is not offered and the status is "2",
                // the rejected case; it loads the existing application by its into-number, and the
                // result returns through showAcqMerDetail.
                if (!merchantDetail.isShowApplyAcqMerButton() && TextUtils.equals(merchantDetail.getAcqMerStatus(), "2")) {
                    acqIntoPresenter.loadAcqMerDetail(merchantDetail.getAcq_into_no());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean dataBean) {
        // Opens the entry screen for a rejected application, which gives entry flag "1".
        openSpecialMerEdit(dataBean, "SpecialMer_SHBTG");
    }

    @Override
    public void showAcqMerStatus(AcqMerDetailInfo.DataBean dataBean) {
        // Opens the entry screen for a first application, which gives entry flag "2".
        openSpecialMerEdit(dataBean, "initApplySpecialMer");
    }

    private void openSpecialMerEdit(AcqMerDetailInfo.DataBean dataBean, String intentFlag) {
        if (dataBean == null) {
            return;
        }
        // Rebuilds the bundle field on each call so earlier extras are not carried over.
        bundle = new Bundle();
        // Only the flag "initApplySpecialMer" maps to entry flag "2"; every other flag maps to
        // "1".
        boolean b = TextUtils.equals(intentFlag, "initApplySpecialMer");
        String merchantEntryFlag = b ? "2" : "1";
        bundle.putString("merchantEntryFlag", merchantEntryFlag);
        bundle.putString("intent_flag", intentFlag);
        bundle.putString("acqMerStatus", acqMerStatus);

        ArrayList<AcqMerFileInfoModel> acqMerFileInfoModelsList = null;
        // Each file entry is cast to AcqMerFileInfoListBean and wrapped in AcqMerFileInfoModel.
        // When the source list is null the extra is put as null rather than as an empty list.
        if (dataBean.getAcqMerFileInfoList() != null) {
            acqMerFileInfoModelsList = new ArrayList<>(dataBean.getAcqMerFileInfoList().size());
            for (int i = 0; i < dataBean.getAcqMerFileInfoList().size(); i++) {
                acqMerFileInfoModelsList.add(new AcqMerFileInfoModel((AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean) dataBean.getAcqMerFileInfoList().get(i)));
            }
        }
        bundle.putSerializable("AcqMerInfoModel", dataBean.getAcqMerInfo());
        bundle.putSerializable("AcqMerFileInfoModelList", acqMerFileInfoModelsList);
        bundle.putSerializable("ProductList", (Serializable) dataBean.getProductList());
        // Registered before navigating and removed in onDestroy, so each registration made here
        // has a matching removal.
        CommonUtils.addActivity(this);
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the CommonUtils registration made in openSpecialMerEdit
        // before the base class tears down.
        CommonUtils.removeActivity(this);
        super.onDestroy();
    }
}
