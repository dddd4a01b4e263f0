/*
 * Edits one agent profit-share rate record passed in the extra "profit_info" and submits the new
 * values through the presenter. initView configures the three numeric inputs and fills the
 * read-only rows from the record. eventOnClick wires the history link and a date picker for the
 * effective time. The confirm button gathers the inputs and the effective time and calls
 * submitShareRate, and showSubmitResult toasts the presenter's message and closes the screen.
 * shareRateInfo, set in initView, is the record that both the history link and the submit depend
 * on.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.agent.AgentRateSubmitPresenter;
import com.albeza.albeza_v2.agent.AgentRateSubmitView;
import com.albeza.albeza_v2.util.DecimalInputFilter;
import com.albeza.albeza_v2_sqb.R;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/agent/ProfitSetActivity")
@PresenterBinding(presenter = AgentRateSubmitPresenter.class)
public class ProfitSetActivity extends BaseMvpActivity<AgentRateSubmitPresenter> implements AgentRateSubmitView {

    @BindView(R.id.tv_servicename)
    SuperTextView tv_servicename;
    @BindView(R.id.tv_separatemode)
    SuperTextView tv_separatemode;
    @BindView(R.id.tv_availabilitydate)
    SuperTextView tv_availabilitydate;
    @BindView(R.id.let_cost)
    LabelEditText let_cost;
    @BindView(R.id.let_separate)
    LabelEditText let_separate;
    @BindView(R.id.let_poundage)
    LabelEditText let_poundage;
    @BindView(R.id.ll_max_poundage)
    LinearLayout ll_max_poundage;
    @BindView(R.id.tv_tipcost)
    TextView tv_tipcost;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Record from the intent extras; it stays null when the activity starts without extras.
     */
    private AgentShareRateInfo shareRateInfo;


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_profit_set;
    }

    @Override
    protected String setTitle() {
        return "修改分润";
    }

    @Override
    protected void eventOnClick() {

        // Opens the change history for this record by its id; this needs shareRateInfo to have
        // been set in initView.
        setRightTitle("修改记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = shareRateInfo.getId();
                Bundle bundle = new Bundle();
                bundle.putLong("shareId", id);
                goActivity("/agent/UpdateProfitRecordAct", bundle);
            }
        });

        tv_availabilitydate.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                PickerUtils.showFullDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen time must be at least 4 minutes after now. At 10:00:00 the
                        // limit is 10:04:00, so 10:03 is rejected with an error, while 10:05 is
                        // accepted and shown with the pattern yyyy-MM-dd HH:mm:ss.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, 4);
                        Date laterDate = calendar.getTime();
                        long limitTime = laterDate.getTime();
                        long currentSelectTime = date.getTime();
                        if (currentSelectTime < limitTime) {
                            String errMsg = "生效时间必须大于5分钟";
                            showError(errMsg);
                            return;
                        }
                        String time = PickerUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                        // The text on this row is what the confirm button later sends as
                        // effectTime.
                        tv_availabilitydate.setRightString(time);
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // Each amount field gets one line, a decimal number keyboard and a DecimalInputFilter;
        // setFilters replaces any filters the field already had.
        let_cost.getEditText().setMaxLines(1);
        let_separate.getEditText().setMaxLines(1);
        let_poundage.getEditText().setMaxLines(1);

        let_cost.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        let_separate.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        let_poundage.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        let_cost.getEditText().setFilters(new InputFilter[]{new DecimalInputFilter()});
        let_separate.getEditText().setFilters(new InputFilter[]{new DecimalInputFilter()});
        let_poundage.getEditText().setFilters(new InputFilter[]{new DecimalInputFilter()});


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareRateInfo = (AgentShareRateInfo) bundle.getSerializable("profit_info");

            String costRateType = shareRateInfo.getCostRateType();
            // Only costRateType "5" shows the capped-fee row. Its hint shows the allowed range
            // from upCapping to merCapping, both formatted to two decimals.
            if (!TextUtils.isEmpty(costRateType) && costRateType.equals("5")) {
                ll_max_poundage.setVisibility(View.VISIBLE);
                String upCapping = shareRateInfo.getUpCapping();
                String merCapping = shareRateInfo.getMerCapping();
                // When both bounds format to the same value, the range is a single amount, so the
                // field is prefilled with it.
                if (TextUtils.equals(NumberUtils2.formatTwoDecimals(upCapping), NumberUtils2.formatTwoDecimals(merCapping))) {
                    let_poundage.setEditContent(NumberUtils2.formatTwoDecimals(upCapping));
                }
                let_poundage.setHintText(String.format("%s元≤封顶手续费≤%s", NumberUtils2.formatTwoDecimals(upCapping), NumberUtils2.formatTwoDecimals(merCapping)));

            } else {
                ll_max_poundage.setVisibility(View.GONE);
            }
            String serviceName = shareRateInfo.getServiceName();
            tv_servicename.setRightString(serviceName);

            String profitTypeZh = shareRateInfo.getProfitTypeZh();
            // Null or short text is shown as it is; a 20-character value shows its first 15
            // characters followed by "...".
            if (TextUtils.isEmpty(profitTypeZh) || profitTypeZh.length() <= 15) {
                tv_separatemode.setRightString(profitTypeZh);
            } else {
                tv_separatemode.setRightString(profitTypeZh.substring(0, 15) + "...");
            }

            String serviceType = shareRateInfo.getServiceType();
            // The unit shown beside the cost is "元" for these two service types and "%" for all
            // others; serviceType must be non-null here.
            if (serviceType.equals("10000") || serviceType.equals("10001")) {
                tv_tipcost.setText("元");
            } else {
                tv_tipcost.setText("%");
            }
        }

    }

    @OnClick({R.id.btn_confirm})
    public void onClickUpdateAgentShare() {
        // Nothing is submitted when no record arrived with the intent.
        if (shareRateInfo == null) {
            return;
        }

        String agentNo = shareRateInfo.getAgentNo();
        long id = shareRateInfo.getId();

        String profitType = shareRateInfo.getProfitType();

        //生效时间
        String effectTime = tv_availabilitydate.getRightString();

        String profitcost = let_cost.getEditContent();
        String profitseparate = let_separate.getEditContent();
        String profitpoundage = let_poundage.getEditContent();

        // The cost rate type and cap bounds are read again from the intent extras, so they are the
        // received values, not anything typed on screen.
        Bundle bundle = getIntent().getExtras();
        AgentShareRateInfo info = (AgentShareRateInfo) bundle.getSerializable("profit_info");
        String costRateType = info.getCostRateType();
        String upCapping = info.getUpCapping();
        String merCapping = info.getMerCapping();

        String serviceType = info.getServiceType();

        // The argument order follows the presenter's parameter list; the edited cost, share and
        // fee are passed as raw field text.
        getPresenter().submitShareRate(agentNo, String.valueOf(id), profitcost, profitseparate, effectTime,
                profitType, profitpoundage, costRateType, upCapping, merCapping, serviceType);
    }

    @Override
    public void showSubmitResult(String msg) {
        ToastUtils.showToast(msg);
        finish();
    }
}
