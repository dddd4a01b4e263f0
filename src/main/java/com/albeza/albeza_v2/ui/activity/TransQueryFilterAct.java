/*
 * Collects the filter criteria for a transaction query and hands them back to the caller as a
 * TransQueryInfo under the key "trans_query". initData loads a previous TransQueryInfo from that
 * same key into the fields and views, unless TransDetailFragment.resetPending is set, in which
 * case it clears everything instead. Each list-style row opens a picker route with its own request
 * code. onActivityResult then stores the returned code and display name in a field pair and shows
 * the name on the row. Free-text inputs are read back only when confirm is pressed. The product
 * row first goes through ProductPresenter, which calls back into showProducts before the picker
 * opens, and picking a team replaces the sub-team list and resets the sub-team choice.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtil;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.OnTimeSelectListener2;
import com.albeza.common.lib.view.TimePickerView2;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.ui.merchant.ProductPresenter;
import com.albeza.albeza_v2.ui.merchant.ProductView;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易查询过滤器
 */
@PresenterBinding(presenter = ProductPresenter.class)
@Route(path = "/TransCollect/TransQueryFilterAct")
public class TransQueryFilterAct extends BaseMvpActivity implements ProductView, View.OnClickListener {

    /**
     * Start and end date fields that only display dates chosen through the date picker; see
     * initView and the input_1 and input_2 cases in onClick.
     */
    @BindView(R.id.input_1)
    EditText et_startTime;
    @BindView(R.id.input_2)
    EditText et_endTime;
    /**
     * Shows the team chosen under request code 104 and keeps the team id in its right text view's
     * tag; the product choice is shown by hiv_bp instead.
     */
    @BindView(R.id.hiv_products)
    HorizontalItemView hiv_products;
    /**
     * Sub-team row; it opens a picker only when teamEntries holds entries, and its id is kept in
     * the right text view's tag.
     */
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;
    @BindView(R.id.hiv_bp)
    HorizontalItemView hiv_bp;
    @BindView(R.id.hiv_card_type)
    HorizontalItemView hiv_card_type;
    /**
     * Free-text inputs such as this card number, the phone, the order number and the device serial
     * are read only in returnFilterResult, not tracked while typing.
     */
    @BindView(R.id.let_card_no)
    LabelEditText let_card_no;
    @BindView(R.id.hiv_trans_state)
    HorizontalItemView hiv_trans_state;
    @BindView(R.id.let_trade_phone)
    LabelEditText let_trade_phone;
    @BindView(R.id.hiv_merchant_key)
    HorizontalItemView hiv_merchant_key;
    /**
     * Minimum and maximum amount inputs; their text is trimmed and copied into minTransAmount and
     * maxTransAmount only on confirm.
     */
    @BindView(R.id.tv_minTransAmount)
    EditText tv_minTransAmount;
    @BindView(R.id.tv_maxTransAmount)
    EditText tv_maxTransAmount;
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;
    @BindView(R.id.hiv_settle_status)
    HorizontalItemView hiv_settle_status;
    @BindView(R.id.hiv_trans_type)
    HorizontalItemView hiv_trans_type;
    @BindView(R.id.let_orderNo)
    LabelEditText let_orderNo;
    @BindView(R.id.let_sno)
    LabelEditText let_sno;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Presenter bound through PresenterBinding; here it is used only to load products for the
     * hiv_bp row.
     */
    @InjectPresenter
    private ProductPresenter presenter;

    /**
     * Filter object restored from the launching bundle in initData and rebuilt from scratch in
     * returnFilterResult.
     */
    private TransQueryInfo queryInfo;

    /**
     * Filter values are held as pairs: a code sent in the query and a name shown on a row. All
     * start empty, so an untouched filter is returned as empty strings.
     */
    private String agentNo = "";
    private String agentName = "";
    private String startCreateTime = "";
    private String endCreateTime = "";
    private String minTransAmount = "";
    private String maxTransAmount = "";
    private String teamId = "";
    private String teamName = "";
    private String bpId = "";
    private String bpName = "";
    private String cardType = "";
    private String cardTypeName = "";

    private String accountNo = "";
    private String transStatus = "";
    private String transStatusName = "";
    private String mobileNo = "";   //交易手机号
    private String merchantKey = "";  //商户唯一标识
    private String merchantKeyStr = "";  //商户名称
    private String payMethod = "";
    private String payMethodStr = "";
    private String orderNo = "";   //交易订单号
    private String settleStatus = "";
    private String settleStatusStr = "";
    private String deviceSn = "";   //sn
    /**
     * Copy of the latest product list from the presenter, cleared and refilled on each non-empty
     * showProducts call.
     */
    private List<ProductInfo> productInfos = new ArrayList<>();

    private String entryTeam = "";  //所属子组织代号
    private String entryTeamName = "全部";  //所属子组织名称
    /**
     * Sub-teams of the chosen team, filled from the team picker result or the restored query and
     * passed to the sub-team picker; while it is empty, the sub-team row shows a no-data message.
     */
    private List<AgentTeamsInfo.TeamEntryBean> teamEntries = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_trans_query_filter;
    }

    @Override
    protected String setTitle() {
        return "交易超级查询";
    }

    @Override
    public void showProducts(List<ProductInfo> productInfoList) {
        // A null or empty list leaves the product choice unchanged and opens no picker.
        if (productInfoList == null || productInfoList.isEmpty()) {
            return;
        }
        productInfos.clear();
        productInfos.addAll(productInfoList);
        // Builds parallel arrays so that index i pairs a display name with its id. For products A
        // with id 3 and B with id 7, the picker gets names {A, B} and values {"3", "7"}.
        String[] name = new String[productInfos.size()];
        String[] value = new String[productInfos.size()];
        for (int i = 0; i < productInfos.size(); i++) {
            name[i] = productInfos.get(i).getBpName();
            value[i] = String.valueOf(productInfos.get(i).getBpId());
        }
        // Replaces the inherited bundle with the picker arguments; request code 101 routes the
        // choice back to bpName and bpId in onActivityResult.
        bundle = new Bundle();
        bundle.putString("title","业务产品");
        bundle.putStringArray("select_key", name);
        bundle.putStringArray("select_key_value", value);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);

    }

    /**
     * Turning off focus in touch mode keeps a tap from focusing the date fields and raising the
     * keyboard, so the click listeners set in eventOnClick open the date picker instead.
     */
    @Override
    protected void initView() {
        et_startTime.setBackgroundColor(this.getResources().getColor(R.color.white));
        et_startTime.setHint("开始时间");
        et_endTime.setBackgroundColor(this.getResources().getColor(R.color.white));
        et_endTime.setHint("结束时间");
        et_startTime.setFocusableInTouchMode(false);
        et_endTime.setFocusableInTouchMode(false);
    }

    @Override
    protected void eventOnClick() {
        // The right title button clears every filter without closing the screen; the cleared
        // values are returned only once confirm is pressed.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
        hiv_agentName.setOnClickListener(this);
        et_startTime.setOnClickListener(this);
        et_endTime.setOnClickListener(this);
        hiv_products.setOnClickListener(this);
        hiv_subteamId.setOnClickListener(this);
        hiv_bp.setOnClickListener(this);
        hiv_card_type.setOnClickListener(this);
        hiv_trans_state.setOnClickListener(this);
        hiv_settle_status.setOnClickListener(this);
        hiv_trans_type.setOnClickListener(this);
        hiv_merchant_key.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // When the detail screen has flagged a pending reset, the filters start empty and any
        // passed query is ignored.
        if (TransDetailFragment.resetPending) {
            resetFilters();
            return;
        }
        // Reads the query the caller passed under "trans_query", the same key returnFilterResult
        // writes, so reopening the screen shows the previous choices; with no query, the rows keep
        // their layout defaults.
        queryInfo = (TransQueryInfo) bundle.getSerializable("trans_query");
        if (queryInfo == null) {
            return;
        }
        // Every value is copied over, so a restored query replaces each default empty string,
        // including fields the user never touched.
        agentNo = queryInfo.getAgentNo();
        agentName = queryInfo.getAgentName();
        startCreateTime = queryInfo.getStartCreateTime();
        endCreateTime = queryInfo.getEndCreateTime();
        minTransAmount = queryInfo.getMinTransAmount();
        maxTransAmount = queryInfo.getMaxTransAmount();
        teamId = queryInfo.getTeamId();
        teamName = queryInfo.getTeamName();
        bpId = queryInfo.getBpId();
        bpName = queryInfo.getBpName();
        cardType = queryInfo.getCardType();
        cardTypeName = queryInfo.getCardTypeName();
        transStatus = queryInfo.getTransStatus();
        transStatusName = queryInfo.getTransStatusName();
        accountNo = queryInfo.getAccountNo();
        mobileNo = queryInfo.getMobileNo();
        merchantKey = queryInfo.getMerchantKey();
        merchantKeyStr = queryInfo.getMerchantKeyStr();
        settleStatus = queryInfo.getSettleStatus();
        settleStatusStr = queryInfo.getSettleStatusStr();
        payMethod = queryInfo.getPayMethod();
        payMethodStr = queryInfo.getPayMethodStr();
        orderNo = queryInfo.getOrderNo();
        deviceSn = queryInfo.getDeviceSn();

        entryTeam = queryInfo.getEntryTeam();
        entryTeamName = queryInfo.getEntryTeamName();
        teamEntries = queryInfo.getTeam_entry();

        // An empty or null sub-team name shows as "全部"; the id goes into the tag whether or not it
        // is empty.
        hiv_subteamId.setRightText(TextUtils.isEmpty(entryTeamName) ? "全部" : entryTeamName);
        hiv_subteamId.getRightTv().setTag(entryTeam);

        // Rows keep their layout text when the stored name is empty, while the text inputs below
        // are set without any check.
        if (!TextUtils.isEmpty(agentName)) {
            hiv_agentName.setRightText(agentName);
        }
        et_startTime.setText(startCreateTime);
        et_endTime.setText(endCreateTime);

        // The team row is filled only when a team id exists; it then shows teamName and tags the
        // id.
        if (!TextUtils.isEmpty(teamId)) {
            hiv_products.setRightText(teamName);
            hiv_products.getRightTv().setTag(teamId);
        }
        if (!TextUtils.isEmpty(bpName)) {
            hiv_bp.setRightText(bpName);
        }
        tv_minTransAmount.setText(minTransAmount);
        tv_maxTransAmount.setText(maxTransAmount);

        if (!TextUtils.isEmpty(cardTypeName)) {
            hiv_card_type.setRightText(cardTypeName);
        }
        let_card_no.setEditContent(accountNo);

        if (!TextUtils.isEmpty(merchantKeyStr)) {
            hiv_merchant_key.setRightText(merchantKeyStr);
        }
        let_trade_phone.setEditContent(mobileNo);

        if (!TextUtils.isEmpty(transStatusName)) {
            hiv_trans_state.setRightText(transStatusName);
        }
        if (!TextUtils.isEmpty(settleStatusStr)) {
            hiv_settle_status.setRightText(settleStatusStr);
        }
        if (!TextUtils.isEmpty(payMethodStr)) {
            hiv_trans_type.setRightText(payMethodStr);
        }
        let_orderNo.setEditContent(orderNo);
        let_sno.setEditContent(deviceSn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing; otherwise the request code tells which field pair
        // the returned extras belong to.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // The agent list result uses its own extra keys, agentNo and agentName.
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
            case 101:
                // Generic selector results (101, 102, 103, 105, 106) return the chosen name as
                // sys_Name and its value as sys_Value.
                bpName = data.getStringExtra("sys_Name");
                bpId = data.getStringExtra("sys_Value");
                hiv_bp.setRightText(bpName);
                break;
            case 102:
                cardTypeName = data.getStringExtra("sys_Name");
                cardType = data.getStringExtra("sys_Value");
                hiv_card_type.setRightText(cardTypeName);
                break;
            case 103:
                transStatusName = data.getStringExtra("sys_Name");
                transStatus = data.getStringExtra("sys_Value");
                hiv_trans_state.setRightText(transStatusName);
                break;

            case 104:
                // Team picker result: the id and name go to the hiv_products row, and the id is
                // also kept as its tag.
                teamId = data.getStringExtra("team_id");
                teamName = data.getStringExtra("team_name");
                hiv_products.setRightText(teamName);
                hiv_products.getRightTv().setTag(teamId);

                //所属子组织列表
                teamEntries = (List<AgentTeamsInfo.TeamEntryBean>) data.getSerializableExtra("team_entry_list");
                //初始化
                entryTeam = "";
                // A new team brings a new sub-team list, so the earlier sub-team choice drops back
                // to an empty id and "全部" instead of staying paired with a team it may not belong
                // to.
                entryTeamName = "全部";
                hiv_subteamId.setRightText(entryTeamName);
                hiv_subteamId.getRightTv().setTag(entryTeam);
                break;
            case 105:
                settleStatusStr = data.getStringExtra("sys_Name");
                settleStatus = data.getStringExtra("sys_Value");
                hiv_settle_status.setRightText(settleStatusStr);
                break;
            case 106:
                payMethodStr = data.getStringExtra("sys_Name");
                payMethod = data.getStringExtra("sys_Value");
                hiv_trans_type.setRightText(payMethodStr);
                break;
            case 107:
                // The merchant result maps merName to the display name and merchant_no to the
                // merchant key.
                merchantKeyStr = data.getStringExtra("merName");
                merchantKey = data.getStringExtra("merchant_no");
                hiv_merchant_key.setRightText(merchantKeyStr);
                break;
            case 108:
                // Sub-team picked from the list sent with request code 108; the name and id update
                // the row the same way initData does.
                entryTeam = data.getStringExtra("team_entry_id");
                entryTeamName = data.getStringExtra("team_entry_name");
                hiv_subteamId.setRightText(entryTeamName);
                hiv_subteamId.getRightTv().setTag(entryTeam);

                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Each row opens its own picker with a distinct request code from 100 to 108, and
        // onActivityResult switches on the same codes.
        switch (v.getId()) {
            case R.id.btn_confirm:
                returnFilterResult();
                break;
            case R.id.input_1:
                // An out-of-range date shows an error and returns before dismiss, so the picker
                // stays open for another choice.
                PickerUtils.showCustomDatePicker(mContext, new OnTimeSelectListener2() {
                    @Override
                    public void onTimeSelect(Date date, TimePickerView2 pickerView) {
                        if (isOutOfQueryRange(date)) {
                            showError("交易时间仅支持查询近180天");
                            return;
                        }
                        // Stored as yyyy-MM-dd text, the same format isOutOfQueryRange compares
                        // and initData later writes back into the field.
                        startCreateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        et_startTime.setText(startCreateTime);
                        pickerView.dismiss();
                    }
                });
                break;
            case R.id.input_2:
                PickerUtils.showCustomDatePicker(mContext, new OnTimeSelectListener2() {
                    @Override
                    public void onTimeSelect(Date date, TimePickerView2 pickerView) {
                        if (isOutOfQueryRange(date)) {
                            showError("交易时间仅支持查询近180天");
                            return;
                        }
                        // Same window check and format as the start date; the start and end dates
                        // are picked and stored independently.
                        endCreateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        et_endTime.setText(endCreateTime);
                        pickerView.dismiss();
                    }
                });
                break;
            case R.id.hiv_products:
                // Team selection; its result under code 104 also supplies the sub-team list.
                goActivityForResult("/agent/AgentTeamsAct", 104);
                break;
            case R.id.hiv_subteamId:
                // Sub-teams can be picked only after a team result or a restored query has filled
                // teamEntries; otherwise the no-data message is shown.
                if (teamEntries != null && !teamEntries.isEmpty()) {
                    bundle = new Bundle();
                    bundle.putString("title", "所属子组织");
                    bundle.putSerializable("team_entry_list", (Serializable) teamEntries);
                    goActivityForResult("/agent/AgentSubTeamsAct", bundle, 108);
                } else {
                    showError(getString(R.string.shownodata));
                }
                break;
            case R.id.hiv_bp:
                // Opens no picker directly: the presenter loads the products and calls
                // showProducts, which launches the selector with code 101.
                presenter.loadProducts();
                break;
            case R.id.hiv_card_type:
                bundle = new Bundle();
                // Labels and codes come from two separate resource arrays passed side by side, as
                // in showProducts, so their order has to match for a label to map to its code.
                String[] cardTypeKeys = this.getResources().getStringArray(R.array.card_type);
                String[] cardTypeValues = this.getResources().getStringArray(R.array.card_type_value);
                bundle.putString("title","卡片种类");
                bundle.putStringArray("select_key", cardTypeKeys);
                bundle.putStringArray("select_key_value", cardTypeValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 102);
                break;
            case R.id.hiv_trans_state:
                bundle = new Bundle();
                String[] stateKeys = this.getResources().getStringArray(R.array.trans_state_type);
                String[] stateValues = this.getResources().getStringArray(R.array.trans_state_value);
                bundle.putString("title","交易状态");
                bundle.putStringArray("select_key", stateKeys);
                bundle.putStringArray("select_key_value", stateValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 103);
                break;

            case R.id.hiv_settle_status:
                bundle = new Bundle();
                String[] settleKeys = this.getResources().getStringArray(R.array.settle_state);
                String[] settleValues = this.getResources().getStringArray(R.array.settle_state_value);
                bundle.putString("title", "结算状态");
                bundle.putStringArray("select_key", settleKeys);
                bundle.putStringArray("select_key_value", settleValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);
                break;

            case R.id.hiv_trans_type:
                bundle = new Bundle();
                // Whatever the local variable names suggest, these read the payMethod arrays, and
                // the result under 106 fills payMethod and payMethodStr.
                String[] settleTypeKeys = this.getResources().getStringArray(R.array.payMethod);
                String[] settleTypeValues = this.getResources().getStringArray(R.array.payMethod_value);
                bundle.putString("title", "交易方式");
                bundle.putStringArray("select_key", settleTypeKeys);
                bundle.putStringArray("select_key_value", settleTypeValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 106);
                break;
            case R.id.hiv_merchant_key:
                // The merchant list returns its choice under code 107.
                goActivityForResult("/merchant/ListMerchantInfoAct", 107);
                break;
            case R.id.hiv_agentName:
                // The agent list returns its choice under code 100.
                goActivityForResult("/agent/ListAgentInfoAct", 100);
                break;
        }
    }

    /**
     * Formats the picked day as yyyy-MM-dd and compares it with two bounds from
     * DateUtil.getDateByOffset. A result of -1 against the earliest bound or 1 against the latest
     * bound means the day is outside; any other result, including equality, keeps it allowed. The
     * error shown for an outside day says only the recent 180 days can be queried.
     */
    private boolean isOutOfQueryRange(Date date) {
        String selectDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
        String earliestAllowDate = DateUtil.getDateByOffset(1, 180);
        String latestAllowDate = DateUtil.getDateByOffset(0, 0);
        return -1 == DateUtil.compareDate(selectDate, earliestAllowDate)
                || 1 == DateUtil.compareDate(selectDate, latestAllowDate);
    }

    /**
     * Called by the reset button and by initData when a reset is pending; it clears state and
     * views but does not return a result.
     */
    private void resetFilters() {
        // Clears the existing list in place, so the sub-team row then reports no data until a team
        // is chosen again.
        if (teamEntries != null && !teamEntries.isEmpty()) {
            teamEntries.clear();
        }
        // Every filter field is set to the empty string, including entryTeamName.
        agentNo = "";
        agentName = "";
        startCreateTime = "";
        endCreateTime = "";
        minTransAmount = "";
        maxTransAmount = "";
        teamId = "";
        entryTeam = "";
        entryTeamName = "";
        teamName = "";
        bpId = "";
        bpName = "";
        cardType = "";
        cardTypeName = "";
        transStatus = "";
        transStatusName = "";
        accountNo = "";
        mobileNo = "";
        merchantKey = "";
        merchantKeyStr = "";
        settleStatus = "";
        settleStatusStr = "";
        payMethod = "";
        payMethodStr = "";
        orderNo = "";
        deviceSn = "";

        // Rows show "全部" while text inputs are emptied; row text is never read back, so only the
        // fields above decide what gets returned.
        hiv_agentName.setRightText("全部");
        et_startTime.setText("");
        et_endTime.setText("");
        hiv_products.setRightText("全部");
        hiv_subteamId.setRightText("全部");
        hiv_bp.setRightText("全部");
        tv_minTransAmount.setText("");
        tv_maxTransAmount.setText("");
        hiv_card_type.setRightText("全部");

        let_card_no.setEditContent("");
        hiv_merchant_key.setRightText("");
        let_trade_phone.setEditContent("");

        hiv_settle_status.setRightText("全部");
        hiv_trans_type.setRightText("全部");
        hiv_trans_state.setRightText("全部");

        let_orderNo.setEditContent("");
        let_sno.setEditContent("");
    }

    /**
     * Builds a fresh TransQueryInfo. Picker-backed values come straight from the fields, while the
     * amounts, card number, phone, order number and device serial are read from their inputs at
     * this moment and also stored back into their fields.
     */
    private void returnFilterResult() {
        queryInfo = new TransQueryInfo();
        queryInfo.setEntryTeam(entryTeam);
        queryInfo.setEntryTeamName(entryTeamName);
        queryInfo.setTeam_entry(teamEntries);
        queryInfo.setAgentNo(agentNo);
        queryInfo.setAgentName(agentName);
        queryInfo.setStartCreateTime(startCreateTime);
        queryInfo.setEndCreateTime(endCreateTime);
        // Amounts are trimmed, so "  100 " is sent as "100" and blank input as an empty string.
        minTransAmount = tv_minTransAmount.getText().toString().trim();
        queryInfo.setMinTransAmount(minTransAmount);
        maxTransAmount = tv_maxTransAmount.getText().toString().trim();
        queryInfo.setMaxTransAmount(maxTransAmount);
        queryInfo.setTeamId(teamId);
        queryInfo.setTeamName(teamName);
        queryInfo.setBpName(bpName);
        queryInfo.setBpId(bpId);
        queryInfo.setCardTypeName(cardTypeName);
        queryInfo.setCardType(cardType);
        accountNo = let_card_no.getEditContent();
        queryInfo.setAccountNo(accountNo);
        queryInfo.setTransStatusName(transStatusName);
        queryInfo.setTransStatus(transStatus);
        mobileNo = let_trade_phone.getEditContent();
        queryInfo.setMobileNo(mobileNo);
        queryInfo.setMerchantKey(merchantKey);
        queryInfo.setMerchantKeyStr(merchantKeyStr);
        queryInfo.setSettleStatus(settleStatus);
        queryInfo.setSettleStatusStr(settleStatusStr);
        queryInfo.setPayMethod(payMethod);
        queryInfo.setPayMethodStr(payMethodStr);
        orderNo = let_orderNo.getEditContent();
        queryInfo.setOrderNo(orderNo);
        deviceSn = let_sno.getEditContent();
        queryInfo.setDeviceSn(deviceSn);

        // Returned under "trans_query", the key initData reads. The result is set before finish so
        // the caller receives it with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("trans_query", queryInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
