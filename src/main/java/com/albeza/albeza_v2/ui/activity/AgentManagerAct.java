/*
 * Collects filter criteria for an agent search and hands them back to the calling screen instead
 * of running the search itself. The agent and the "include subordinates" choices come from other
 * screens, which answer through onActivityResult under request codes 103 and 100. The dates come
 * from a date picker, and the radio group keeps open9Points current. On confirm, an optional phone
 * number is checked, every value is packed into result extras and the activity finishes with
 * RESULT_OK. eventOnClick uses the date inputs that initView assigns, so initView has to run
 * first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;

/**
 * 代理商管理
 */
@Route(path = "/agent/AgentManagerAct")
public class AgentManagerAct extends BaseMvpActivity {

    /**
     * Displays the chosen agent's name; the tag on its right TextView holds the agent number that
     * is read on submit.
     */
    @BindView(R.id.let_agentNo)
    HorizontalItemView let_agentNo;

    /**
     * Displays the chosen subordinate option's label; the tag on its right TextView holds the
     * matching value, which is also copied into hasChild.
     */
    @BindView(R.id.let_islowerlevel)
    HorizontalItemView let_islowerlevel;

    /**
     * Optional phone filter; it is only validated on submit when it is non-empty.
     */
    @BindView(R.id.let_agentphone)
    LabelEditText let_agentphone;

    @BindView(R.id.btn_confirm)
    Button btn_confirm; //提交按钮
    /**
     * Its checked label sets open9Points, but that value is only sent while ll_dpos is visible.
     */
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * Visible only when the session user's getOpenFloor9Points() is 1, and its visibility decides
     * whether openFloor9Points goes into the result.
     */
    @BindView(R.id.ll_dpos)
    LinearLayout ll_dpos;
    /**
     * Looked up inside the create_date layout in initView, so it stays null until that method
     * runs.
     */
    private EditText startDateInput;
    private EditText endDateInput;
    private LinearLayout createDateLayout;
    /**
     * Sent as has_child unless a choice from request 100 replaces it.
     */
    private String hasChild="OTHERALL";
    /**
     * Starts at 1, so 1 is sent if the radio selection never changes.
     */
    private int open9Points=1;  //1 已开通  0 未开通

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_manager;
    }

    @Override
    protected String setTitle() {
        return "代理商管理";
    }

    @Override
    protected void eventOnClick() {

        // 所属代理商
        let_agentNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("all",false);
                // Request code 103 routes the picked agent to case 103 in onActivityResult.
                goActivityForResult("/agent/ListAgentInfoAct",bundle,103);
            }
        });

        // 创建开始时间
        startDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written as year-month-day with zero-padded month and
                        // day.
                        String time = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        startDateInput.setText(time);
                    }
                });
            }
        });

        // 创建结束时间
        endDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Filled the same way as the start date; the two dates are sent as
                        // separate strings.
                        String time = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endDateInput.setText(time);
                    }
                });
            }
        });

        // 包含下级
        let_islowerlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The labels and values are parallel arrays that the shared selection screen pairs
                // by index; its answer returns under request code 100.
                String [] keys = getResources().getStringArray(R.array.extend_type);
                String [] values = getResources().getStringArray(R.array.extend_type_value);
                bundle.putString("title","包含下级");
                bundle.putStringArray("select_key",keys);
                bundle.putStringArray("select_key_value",values);
                goActivityForResult("/home/path/CommonSelectViewActivity",bundle, 100);
            }
        });
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //通过group的findViewById() 获取当前选中项
                RadioButton radio = (RadioButton) group.findViewById(checkedId);
                // Matching is on the button's visible text, so any label other than the exact
                // "已开通" string gives 0.
                if (TextUtils.equals(radio.getText().toString(),"已开通")){//1 已开通  0 未开通
                    open9Points=1;
                }else{
                    open9Points=0;
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A section shown here is also what makes onbtnConfirmClick add openFloor9Points.
        if (UserSession.getInstance().getUser().getOpenFloor9Points()==1){
            ll_dpos.setVisibility(View.VISIBLE);
        }else{
            ll_dpos.setVisibility(View.GONE);
        }
        createDateLayout = (LinearLayout) getViewById(R.id.create_date);
        // input_1 and input_2 are the two fields of the reused create_date layout, used as start
        // and end.
        startDateInput = (EditText) createDateLayout.findViewById(R.id.input_1);
        endDateInput = (EditText) createDateLayout.findViewById(R.id.input_2);
        // With touch focus off, a tap fires the click listener that opens the picker, instead of
        // focusing the field for typing.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);
        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始日期");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束日期");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen closed without a result intent lands here and leaves every field unchanged;
        // resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100: // 包含下级
                String sys_Name = data.getStringExtra("sys_Name");
                String sys_Value = data.getStringExtra("sys_Value");

                let_islowerlevel.setRightText(sys_Name);
                // The tag, not the displayed label, carries the value used later.
                let_islowerlevel.getRightTv().setTag(sys_Value);
                hasChild = sys_Value;
                break;
            case 103: // 所属代理商
                String agentNo = data.getStringExtra("agentNo");
                String agentNode = data.getStringExtra("agentNode");
                String agentName = data.getStringExtra("agentName");
                let_agentNo.setRightText(agentName);
                // If no agent is ever picked this tag stays unset, and the agentNo extra is sent
                // as null.
                let_agentNo.getRightTv().setTag(agentNo);
                break;
            default:
                break;
        }
    }

    /**
     * 提交查询
     */
    @OnClick(R.id.btn_confirm)
    public void onbtnConfirmClick() {
        String agent_phone = let_agentphone.getEditContent();
        // An empty phone skips the check and is sent as an empty string.
        if (!TextUtils.isEmpty(agent_phone)) {
            // The pattern needs a leading 1, at least one digit, then nine more digits, so at
            // least 11 digits in all; for example "13800000000" fits it.
            if (!RegexUtil.isMatch(agent_phone, "^[1][0-9]+\\d{9}")) {
                showError("请输入正确手机号");
                return;
            }
        }
        Bundle extras = new Bundle();
        // agent_name is always sent empty from this screen.
        extras.putString("agent_name","");
        extras.putString("agentNo",(String) let_agentNo.getRightTv().getTag());
        extras.putString("create_start_time",startDateInput.getText().toString().trim());
        extras.putString("create_end_time",endDateInput.getText().toString().trim());
        extras.putString("has_child",hasChild);
        extras.putString("mobilephone",agent_phone);
        // The extra is left out entirely, not sent as 0, when the section is hidden.
        if (ll_dpos.getVisibility()==View.VISIBLE){
            extras.putInt("openFloor9Points",open9Points);
        }
        Intent it = new Intent();
        it.putExtras(extras);
        setResult(RESULT_OK, it);
        finish();
    }
}
