/*
 * Lets a handler submit a decision on an application record, with an optional comment and, in one
 * case, a required serial number. The record id, the two agent numbers, the merchant number and
 * the status come from the launching intent's extras, each defaulting to an empty string. The SN
 * field is shown only when the two agent numbers differ and the status is "2" or 待一级处理. That same
 * condition makes the SN required on submit. The injected RecordStatusPresenter handles
 * submission, and its reply message is shown as a toast.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.mvp.terminal.RecordStatusPresenter;
import com.albeza.albeza_v2.mvp.terminal.RecordStatusView;
import com.albeza.albeza_v2_sqb.R;

@PresenterBinding(presenter = RecordStatusPresenter.class)
@Route(path = "/config/HandleApplyForActivity")
public class HandleApplyForActivity extends BaseMvpActivity implements RecordStatusView{
    private RadioGroup rgpHandle;
    @InjectPresenter
    private RecordStatusPresenter presenter;
    private EditText etHandleContent;
    private Button btnHandle;
    private String recordId;
    private String agentNoParent;
    private String agentNoOne;
    private LabelEditText letSno;
    private String merchantNo;
    private String status;

    @Override
    protected int getContentView() {
        return R.layout.activity_handle_apply_for;
    }

    @Override
    protected String setTitle() {
        return "处理申请";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getExtras returns null when the intent carries no extras, so this screen must be
        // launched with a bundle.
        Bundle extras = getIntent().getExtras();
        recordId = extras.getString("record_id", "");
        agentNoParent = extras.getString("agent_no_parent", "");
        agentNoOne = extras.getString("agentNoOne", "");
        merchantNo = extras.getString("merchantNo", "");
        status = extras.getString("status", "");
        rgpHandle = (RadioGroup) getViewById(R.id.rgp_handle);
        etHandleContent = (EditText) getViewById(R.id.et_handlecontent);
        letSno = (LabelEditText) getViewById(R.id.let_sno);
        letSno.setFilter(24);
        btnHandle = (Button) getViewById(R.id.btn_handle);
        // If the two agent numbers are equal, including when both are empty, the SN field is
        // hidden whatever the status.
        if(TextUtils.equals(agentNoParent,agentNoOne)){
            letSno.setVisibility(View.GONE);
        }else{
            if(status.equals("2") || status.equals("待一级处理")){
                letSno.setVisibility(View.VISIBLE);
            }else{
                letSno.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void eventOnClick() {
        btnHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etContent = etHandleContent.getText().toString().trim();
                String serialNo = letSno.getEditContent();
                // This is the same status test as in initView, so the SN requirement applies only
                // while the field is visible.
                if(status.equals("2") || status.equals("待一级处理")){
                    //显示SN输入框时，SN号不能为空
                    if(!TextUtils.equals(agentNoParent,agentNoOne) && TextUtils.isEmpty(serialNo)){
                        showError("SN号不能为空,请重新输入！");
                        return;
                    }
                }
                // The status argument is fixed at "1". The SN field's content is sent even when
                // the field is hidden.
                presenter.updateRecordStatus(recordId,"1",etContent,serialNo,merchantNo);
            }
        });
    }

    @Override
    public void showRecordStatus(String msg) {
        ToastUtils.showToast(msg);
    }
}
