/*
 * Switches the API base address between three fixed addresses and one custom address. The chosen
 * environment number is stored under test_key (0 official, 1 quasi-production, 2 test, 3 custom),
 * and the custom address is stored under test_key_url. Every switch re-initialises ApiClient with
 * the new URL and shows the address ApiClient then reports.
 */
package com.albeza.albeza_v2.ui.activity;

import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2_sqb.R;

/**
 * 切换接口地址（与 App.configureBaseUrl 读取同样的 test_key / test_key_url）
 */
@Route(path = "/config/path/updateip")
public class TestUpdateIPAct extends BaseMvpActivity {
    private static final String OFFICIAL_URL = "https://api.example/";
    private static final String QUASIPRODUCTION_URL = "http://preview-api.example/";
    private static final String TEST_URL = "http://test-api.example/";

    @BindView(R.id.tv_test_url)
    TextView tv_test_url;
    @BindView(R.id.tv_quasiproduction_url)
    TextView tv_quasiproduction_url;
    @BindView(R.id.te_official_url)
    TextView te_official_url;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_test)
    RadioButton rb_test;
    @BindView(R.id.rb_quasiproduction)
    RadioButton rb_quasiproduction;
    @BindView(R.id.rb_official)
    RadioButton rb_official;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.et_custom_address)
    EditText et_custom_address;
    @BindView(R.id.btn_custom_confirm)
    Button btn_custom_confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_test_update_ip;
    }

    @Override
    protected String setTitle() {
        return "切换环境";
    }

    @Override
    protected void initView() {
        tv_test_url.setText(TEST_URL);
        tv_quasiproduction_url.setText(QUASIPRODUCTION_URL);
        te_official_url.setText(OFFICIAL_URL);
        // Prefills the last saved custom address, or leaves the field empty if there is none.
        et_custom_address.setText(PreferenceUtils.getString("test_key_url", ""));
        // Defaults to 0, the official address; a stored 3 (custom) leaves every radio button
        // unchecked.
        int env = PreferenceUtils.getInt("test_key", 0);
        if (env == 1) {
            rb_quasiproduction.setChecked(true);
        } else if (env == 2) {
            rb_test.setChecked(true);
        } else if (env == 0) {
            rb_official.setChecked(true);
        }
        showCurrentUrl();
    }

    @Override
    protected void eventOnClick() {
        // Checking a button switches at once; clearCheck reports an id of -1, which matches no
        // branch, so it causes no switch.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_official) {
                changeUrl(0, OFFICIAL_URL);
            } else if (checkedId == R.id.rb_quasiproduction) {
                changeUrl(1, QUASIPRODUCTION_URL);
            } else if (checkedId == R.id.rb_test) {
                changeUrl(2, TEST_URL);
            }
        });
        btn_custom_confirm.setOnClickListener(v -> {
            String url = et_custom_address.getText().toString().trim();
            if (!URLUtil.isNetworkUrl(url) || !url.endsWith("/")) {
                ToastUtils.show("请输入正确的地址");
                return;
            }
            // Saved before switching so the field is prefilled with it next time.
            PreferenceUtils.putString("test_key_url", url);
            // Unchecks the fixed choices because the custom address now applies.
            radiogroup.clearCheck();
            changeUrl(3, url);
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Persists the environment number first, then re-points ApiClient right away, so no restart is
     * needed.
     */
    private void changeUrl(int env, String url) {
        PreferenceUtils.putInt("test_key", env);
        ApiClient.getInstance().init(url);
        showCurrentUrl();
    }

    private void showCurrentUrl() {
        // Reads the address back from ApiClient rather than echoing the chosen URL, so it shows
        // what the client actually uses.
        msg.setText("当前地址：" + ApiClient.getInstance().getBaseUrl());
    }
}
