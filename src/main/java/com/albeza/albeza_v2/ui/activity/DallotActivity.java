/*
 * Collects the filters for a search of adjusted orders and hands them to the list screen. Six
 * option rows each open the shared option-picker screen with a dictionary key; the picked label
 * and value come back in onActivityResult, and the value is kept as the tag of the row's right
 * text. The agent field holds either a node picked from the agent list or free text, and agentNode
 * tracks which of the two applies. The confirm button reads every field into one
 * SelectBySyskeyInfo and sends it as a serializable extra. The reset action puts every field back
 * to its empty or "全部" state.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;

/**
 * 调单管理
 *
 */
@Route(path = "/dallot/DallotActivity")
public class DallotActivity extends BaseMvpActivity<BasePresenter> implements View.OnClickListener {
    private TitleBar titleBar;
    private EditText etAgentInput;
    private TextView tvSelectAgent;

    private HorizontalItemView hivDallotType;
    private HorizontalItemView hivBusinessType;
    private HorizontalItemView hivReplyStatus;
    private HorizontalItemView hivProcessingStatus;
    private HorizontalItemView hivTradeType;
    private HorizontalItemView hivTradeStatus;

    private LabelEditText labelAgentNo;
    private LabelEditText labelOrder;
    private LabelEditText labelSystemNo;
    private LabelEditText labelCardNum;
    private TextView tvChecked;
    private TextView tvUnchecked;

    private LinearLayout layoutSendDate;
    private EditText etSendStartDate;
    private EditText etSendEndDate;

    private LinearLayout layoutEndDate;
    private EditText etEndStartDate;
    private EditText etEndEndDate;

    private Button btnConfirm;


    /**
     * Node of the agent picked from the agent list, or empty when the field holds typed text;
     * confirm sends it instead of the name whenever it is non-empty.
     */
    private String agentNode = "";
    /**
     * Value of the checked/unchecked choice, "1" or "0"; it is set only through updateCheckIcons
     * and is sent as the query flag.
     */
    private String checkedFlag = "1";


    @Override
    protected int getContentView() {
        return R.layout.activity_dallot;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The right title action clears every filter without leaving the screen.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
        etAgentInput = getViewById(R.id.et_agent_input);
        // Limits typed agent names to 10 characters; case 106 of onActivityResult widens this to
        // 13 so that a shortened name plus "..." can be shown.
        etAgentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etAgentInput.setMaxLines(1);
        etAgentInput.setSingleLine(true);
        tvSelectAgent = getViewById(R.id.tv_select_agent);
        hivDallotType = getViewById(R.id.hiv_dallottype);
        hivBusinessType = getViewById(R.id.hiv_businesstype);
        hivReplyStatus = getViewById(R.id.hiv_replystatus);
        hivProcessingStatus = getViewById(R.id.hiv_processingstatus);
        hivTradeType = getViewById(R.id.hiv_tradetype);
        hivTradeStatus = getViewById(R.id.hiv_tradestatus);

        labelAgentNo = getViewById(R.id.let_agentno);
        labelOrder = getViewById(R.id.let_order);
        labelSystemNo = getViewById(R.id.let_systemno);
        labelCardNum = getViewById(R.id.let_card_num);
        tvChecked = getViewById(R.id.tv_checked);
        tvUnchecked = getViewById(R.id.tv_unchecked);

        layoutSendDate = getViewById(R.id.send_date);
        // Both date rows reuse the same child ids input_1 and input_2, so each pair is looked up
        // inside its own container and not through the activity.
        etSendStartDate = layoutSendDate.findViewById(R.id.input_1);
        etSendEndDate = layoutSendDate.findViewById(R.id.input_2);

        // Turning off focus in touch mode means a tap runs the click listener that opens the date
        // picker, instead of showing the keyboard for free typing.
        etSendStartDate.setFocusableInTouchMode(false);
        etSendEndDate.setFocusableInTouchMode(false);
        etSendStartDate.setBackgroundColor(getResources().getColor(R.color.white));
        etSendStartDate.setHint("开始日期");
        etSendEndDate.setBackgroundColor(getResources().getColor(R.color.white));
        etSendEndDate.setHint("结束日期");


        layoutEndDate = getViewById(R.id.end_date);
        etEndStartDate = layoutEndDate.findViewById(R.id.input_1);
        etEndEndDate= layoutEndDate.findViewById(R.id.input_2);

        etEndStartDate.setFocusableInTouchMode(false);
        etEndEndDate.setFocusableInTouchMode(false);
        etEndStartDate.setBackgroundColor(getResources().getColor(R.color.white));
        etEndStartDate.setHint("开始日期");
        etEndEndDate.setBackgroundColor(getResources().getColor(R.color.white));
        etEndEndDate.setHint("结束日期");

        btnConfirm = getViewById(R.id.btn_confirm);

    }

    /**
     * Keeps the two radio-like text views and checkedFlag in step: the chosen option shows the
     * check icon and the other shows the uncheck icon.
     */
    private void updateCheckIcons(boolean isChecked) {
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.check);
        Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.uncheck);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // each icon's minimum size first; without this step no icon would appear.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
        if (isChecked) {
            checkedFlag = "1";
            tvChecked.setCompoundDrawables(drawableLeft, null, null, null);
            tvUnchecked.setCompoundDrawables(drawableLeft2, null, null, null);
        } else {
            checkedFlag = "0";
            tvChecked.setCompoundDrawables(drawableLeft2, null, null, null);
            tvUnchecked.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    /**
     * Returns the form to its first state: the checked option, no agent, empty text fields, every
     * option row on "全部" with an empty tag, and no dates.
     */
    private void resetFilters() {
        updateCheckIcons(true);

        etAgentInput.setText("");
        agentNode = "";

        labelAgentNo.setEditContent("");
        labelOrder.setEditContent("");
        labelSystemNo.setEditContent("");
        labelCardNum.setEditContent("");

        hivDallotType.setRightText("全部");
        // An empty tag is the "no choice" value; on confirm, TextUtils.isEmpty turns it into an
        // empty string in the query.
        hivDallotType.getRightTv().setTag("");
        hivBusinessType.setRightText("全部");
        hivBusinessType.getRightTv().setTag("");
        hivReplyStatus.setRightText("全部");
        hivReplyStatus.getRightTv().setTag("");
        hivProcessingStatus.setRightText("全部");
        hivProcessingStatus.getRightTv().setTag("");
        hivTradeType.setRightText("全部");
        hivTradeType.getRightTv().setTag("");
        hivTradeStatus.setRightText("全部");
        hivTradeStatus.getRightTv().setTag("");

        etSendStartDate.setText("");
        etSendEndDate.setText("");

        etEndStartDate.setText("");
        etEndEndDate.setText("");
    }

    @Override
    protected void eventOnClick() {
        // Every view registered here goes to the single onClick below, which dispatches on the
        // view id.
        tvSelectAgent.setOnClickListener(this);
        hivDallotType.setOnClickListener(this);
        hivBusinessType.setOnClickListener(this);
        hivReplyStatus.setOnClickListener(this);
        hivProcessingStatus.setOnClickListener(this);
        hivTradeType.setOnClickListener(this);
        hivTradeStatus.setOnClickListener(this);
        tvChecked.setOnClickListener(this);
        tvUnchecked.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);


        //输入框失去焦点时处理
        etAgentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when the field loses focus, so the shown text is trimmed and shortened
                // once the user has finished typing.
                if (!b) {
                    // Reformatting the shown text is not an edit, so keep the picked agent node.
                    String node = agentNode;
                    String temp = etAgentInput.getText().toString().trim();
                    if (temp.length() > 10) {
                        // For example, "ABCDEFGHIJKL" is shown as "ABCDEFGHIJ...", ten characters
                        // plus the ellipsis.
                        etAgentInput.setText(temp.substring(0, 10) + "...");
                    } else {
                        etAgentInput.setText(temp);
                    }
                    // setText above fires the text watcher, which empties agentNode, so the saved
                    // node is written back here.
                    agentNode = node;
                }
            }
        });

        //监听输入内容，用来处理搜索代理商时，输入和选择代理商之后再修改内容的情况
        etAgentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the text, whether typed or set from code, drops the picked node,
                // so confirm falls back to searching by the typed name.
                agentNode = "";
            }

            @Override
            public void afterTextChanged(Editable editable) {
                agentNode = "";
            }
        });

        etSendStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four date fields opens the same picker and writes the chosen day
                // back as yyyy-MM-dd, such as 2020-01-31.
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        String dateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        etSendStartDate.setText(dateTime);
                    }
                });
            }
        });
        etSendEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        String dateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        etSendEndDate.setText(dateTime);
                    }
                });
            }
        });
        etEndStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        String dateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        etEndStartDate.setText(dateTime);
                    }
                });
            }
        });
        etEndEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        String dateTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        etEndEndDate.setText(dateTime);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectTitle;
        String selectValue;
        String selectKey;

        // A cancelled picker changes nothing; only RESULT_OK results update a field.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Codes 100 to 105 are the values 0x64 to 0x69 passed in onClick, one for each option
            // row.
            case 100:
                selectTitle = data.getStringExtra("select_title");
                // sys_Name is the label shown on the row, and sys_Value is stored as the row's tag
                // so confirm can read the code behind the label.
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivDallotType.setRightText(selectKey);
                hivDallotType.getRightTv().setTag(selectValue);
                break;
            case 101:
                selectTitle = data.getStringExtra("select_title");
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivBusinessType.setRightText(selectKey);
                hivBusinessType.getRightTv().setTag(selectValue);
                break;
            case 102:
                selectTitle = data.getStringExtra("select_title");
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivReplyStatus.setRightText(selectKey);
                hivReplyStatus.getRightTv().setTag(selectValue);
                break;
            case 103:
                selectTitle = data.getStringExtra("select_title");
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivProcessingStatus.setRightText(selectKey);
                hivProcessingStatus.getRightTv().setTag(selectValue);
                break;
            case 104:
                selectTitle = data.getStringExtra("select_title");
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivTradeType.setRightText(selectKey);
                hivTradeType.getRightTv().setTag(selectValue);
                break;
            case 105:
                selectTitle = data.getStringExtra("select_title");
                selectKey = data.getStringExtra("sys_Name");
                selectValue = data.getStringExtra("sys_Value");
                hivTradeStatus.setRightText(selectKey);
                hivTradeStatus.getRightTv().setTag(selectValue);
                break;
            // Code 106 (0x6a) is the result of the agent list, which returns the agent's number,
            // name and node.
            case 106:
                String agentNo = data.getStringExtra("agentNo");
                String agentName = data.getStringExtra("agentName");

                // A name longer than 10 characters is cut to 10 and followed by "...", which is 13
                // characters, so the length filter is raised to 13 first; the cursor is then
                // placed at the end.
                if (agentName.length() > 10) {
                    etAgentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                    etAgentInput.setText(agentName.substring(0, 10) + "...");
                    etAgentInput.setSelection(etAgentInput.getText().length());
                } else {
                    // A short name puts the limit back to 10, so a name that was shortened earlier
                    // does not leave the wider limit in place.
                    etAgentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    etAgentInput.setText(agentName);
                }
                // After setText, whose text watcher clears agentNode.
                agentNode = data.getStringExtra("agentNode");
                break;
            default:
                break;
        }
    }

    @Override
    protected String setTitle() {
        return "调单管理";
    }

    @Override
    public void onClick(View v) {
        // One bundle serves every option row; each case clears it before filling it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_select_agent:
                // 0x6a is 106, the code that onActivityResult handles for a picked agent.
                goActivityForResult("/agent/ListAgentInfoAct", 0x6a);
                break;
            case R.id.tv_checked:
                updateCheckIcons(true);
                break;
            case R.id.tv_unchecked:
                updateCheckIcons(false);
                break;
            case R.id.hiv_dallottype://调单类型
                bundle.clear();
                bundle.putString("select_title", "调单类型");
                // select_key tells the picker screen which option list to load; intent_flag comes
                // back to this screen as select_title.
                bundle.putString("select_key", "ORDER_TYPE_CODE");
                bundle.putString("intent_flag", "ORDER_TYPE_CODE");
                // 0x64 is 100, the code that onActivityResult maps back to the order-type row; the
                // rows below use 0x65 to 0x69 in the same way.
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x64);
                break;
            case R.id.hiv_businesstype://业务类型
                bundle.clear();
                bundle.putString("select_title", "业务类型");
                bundle.putString("select_key", "ORDER_SERVICE_CODE");
                bundle.putString("intent_flag", "ORDER_SERVICE_CODE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x65);
                break;
            case R.id.hiv_replystatus://回复状态
                bundle.clear();
                bundle.putString("select_title", "回复状态");
                bundle.putString("select_key", "REPLY_STATUS_CODE");
                bundle.putString("intent_flag", "REPLY_STATUS_CODE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x66);
                break;
            case R.id.hiv_processingstatus://处理状态
                bundle.clear();
                bundle.putString("select_title", "处理状态");
                bundle.putString("select_key", "ORDER_DEAL_STATUS");
                bundle.putString("intent_flag", "ORDER_DEAL_STATUS");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x67);
                break;
            case R.id.hiv_tradetype://交易方式
                bundle.clear();
                bundle.putString("select_title", "交易方式");
                bundle.putString("select_key", "PAY_METHOD_TYPE");
                bundle.putString("intent_flag", "PAY_METHOD_TYPE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x68);
                break;
            case R.id.hiv_tradestatus://交易状态
                bundle.clear();
                bundle.putString("select_title", "交易状态");
                bundle.putString("select_key", "TRANS_STATUS");
                bundle.putString("intent_flag", "TRANS_STATUS");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 0x69);
                break;
            case R.id.btn_confirm:

                // Builds the whole query from the current state of the form; an empty field is
                // sent as an empty string.
                SelectBySyskeyInfo selectBySyskeyInfo = new SelectBySyskeyInfo();
                String temp;
                // A picked node replaces the name, so the agent is matched by node and the
                // shortened display name is never sent.
                if (!TextUtils.isEmpty(agentNode)) {
                    selectBySyskeyInfo.setAgent_node(agentNode);
                    selectBySyskeyInfo.setAgent_name("");
                } else {
                    selectBySyskeyInfo.setAgent_node("");
                    temp = etAgentInput.getText().toString().trim();
                    // Typed or shortened text is cut back to 10 characters, so a shown
                    // "ABCDEFGHIJ..." is sent as "ABCDEFGHIJ".
                    if (temp.length() > 10) {
                        temp = temp.substring(0, 10);
                    }
                    selectBySyskeyInfo.setAgent_name(temp);
                }
                selectBySyskeyInfo.setAcq_merchant_no(labelAgentNo.getEditContent());
                selectBySyskeyInfo.setOrder_no(labelOrder.getEditContent());
                selectBySyskeyInfo.setAcq_reference_no(labelSystemNo.getEditContent());
                selectBySyskeyInfo.setTrans_account_no(labelCardNum.getEditContent());

                // A row that was never picked has a null tag, and after a reset it has an empty
                // tag; both become an empty string.
                temp = (String) hivDallotType.getRightTv().getTag();
                selectBySyskeyInfo.setOrder_type_code(TextUtils.isEmpty(temp) ? "" : temp);
                temp = (String) hivBusinessType.getRightTv().getTag();
                selectBySyskeyInfo.setOrder_service_code(TextUtils.isEmpty(temp) ? "" : temp);
                temp = (String) hivReplyStatus.getRightTv().getTag();
                selectBySyskeyInfo.setReply_status(TextUtils.isEmpty(temp) ? "" : temp);
                temp = (String) hivProcessingStatus.getRightTv().getTag();
                selectBySyskeyInfo.setAgent_issue_deal_status(TextUtils.isEmpty(temp) ? "" : temp);
                temp = (String) hivTradeType.getRightTv().getTag();
                selectBySyskeyInfo.setPay_method(TextUtils.isEmpty(temp) ? "" : temp);
                temp = (String) hivTradeStatus.getRightTv().getTag();
                selectBySyskeyInfo.setTrans_status(TextUtils.isEmpty(temp) ? "" : temp);

                // "1" or "0", as last set by updateCheckIcons.
                selectBySyskeyInfo.setFlag(checkedFlag);
                // Dates are sent as the yyyy-MM-dd text from the picker or as an empty string;
                // nothing here checks that a start date comes before its end date.
                selectBySyskeyInfo.setCreate_time_start(etSendStartDate.getText().toString().trim());
                selectBySyskeyInfo.setCreate_time_end(etSendEndDate.getText().toString().trim());
                selectBySyskeyInfo.setReply_end_time_start(etEndStartDate.getText().toString().trim());
                selectBySyskeyInfo.setReply_end_time_end(etEndEndDate.getText().toString().trim());

                Bundle bundleInfo = new Bundle();
                bundleInfo.putSerializable("selectBySyskeyInfo", selectBySyskeyInfo);
                // The list screen reads the query from the extra named "selectBySyskeyInfo".
                goActivity("/dallot/DallotListActivity", bundleInfo);
                break;
        }
    }
}
