/*
 * Shows one device record as a column of label/value rows and lets the user copy its serial
 * number. initData reads the record from the activity's bundle and fills each row's right-hand
 * text. The copy button reads the serial row's text back, so it copies whatever initData placed
 * there.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_sqb.R;

@Route(path = "/devicesManage/DeviceDetailsAct")
public class DeviceDetailsAct extends BaseMvpActivity {


    @BindView(R.id.lrt_device_sn)
    LeftRightText lrt_device_sn;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.lrt_psam)
    LeftRightText lrt_psam;
    @BindView(R.id.lrt_terminal)
    LeftRightText lrt_terminal;
    @BindView(R.id.lrt_device_state)
    LeftRightText lrt_device_state;
    @BindView(R.id.lrt_device_model)
    LeftRightText lrt_device_model;
    @BindView(R.id.lrt_start_time)
    LeftRightText lrt_start_time;
    @BindView(R.id.lrt_put_time)
    LeftRightText lrt_put_time;
    @BindView(R.id.lrt_agent_no)
    LeftRightText lrt_agent_no;
    @BindView(R.id.lrt_agent_name)
    LeftRightText lrt_agent_name;
    @BindView(R.id.lrt_merchant_number)
    LeftRightText lrt_merchant_number;
    @BindView(R.id.lrt_merchant_name)
    LeftRightText lrt_merchant_name;


    private DevicesManageListInfo.DataBean deviceBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected String setTitle() {
        return "机具详情";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text shown in the serial row, not the value in deviceBean, then
                // reports it through showError with a message meaning copied.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(lrt_device_sn.getRighText());
                showError("已复制");
            }
        });
    }

    @Override
    protected void initData() {
        // The cast throws a ClassCastException if deviceInfo holds a Serializable of another type.
        deviceBean = (DevicesManageListInfo.DataBean) bundle.getSerializable("deviceInfo");
        // With no record under deviceInfo, every row is left as laid out. An open_status other
        // than 1 or 2, null included, likewise leaves the state row unfilled.
        if (deviceBean == null) return;
        lrt_device_sn.setRightText(deviceBean.getSN());
        lrt_psam.setRightText(deviceBean.getPSAM_NO());
        lrt_terminal.setRightText(deviceBean.getTerminal_id());
        // 1 已分配 2已使用
        if ("1".equals(deviceBean.getOpen_status())) {
            lrt_device_state.setRightText("已分配");
        } else if ("2".equals(deviceBean.getOpen_status())) {
            lrt_device_state.setRightText("已使用");
        }
        lrt_device_model.setRightText(deviceBean.getModel());
        lrt_start_time.setRightText(deviceBean.getSTART_TIME());
        lrt_put_time.setRightText(deviceBean.getCreate_time());
        lrt_agent_no.setRightText(deviceBean.getAgent_no());
        lrt_agent_name.setRightText(deviceBean.getAgent_name());
        lrt_merchant_name.setRightText(deviceBean.getMerchant_name());
        lrt_merchant_number.setRightText(deviceBean.getMerchant_no());
    }

}
