/*
 * Shows a single button that sends the incoming bundle on to step 3 and closes this screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_sqb.R;

/**
 * 安全设置2
 */
@Route(path = "/setting/SecSettingStep2Act")
public class SecSettingStep2Act extends BaseMvpActivity implements  View.OnClickListener {
    @BindView(R.id.btn_next) Button btn_next;
    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting_step2;
    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        // The received bundle is passed on as it is, so a select_key given to this screen reaches
        // step 3. Finishing keeps this screen off the back stack.
        goActivity("/setting/SecSettingStep3Act",bundle);
        finish();

    }

}
