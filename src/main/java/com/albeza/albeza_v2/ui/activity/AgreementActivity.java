/*
 * Builds a settings screen with two rows, user agreement and privacy policy, whose fields are
 * filled by the generated binding class. eventOnClick registers this activity as the click
 * listener for both rows. onClick picks a title and a page URL by view id, packs them into a
 * Bundle and hands it to goActivity with the web view route path.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_sqb.R;

@PresenterBinding(presenter = BasePresenter.class)
@Route(path = "/my/AgreementActivity")
public class AgreementActivity extends BaseMvpActivity<BasePresenter> implements View.OnClickListener{
    @BindView(R.id.hiv_agreement)
    HorizontalItemView hiv_agreement;
    @BindView(R.id.hiv_private)
    HorizontalItemView hiv_private;
    @Override
    protected int getContentView() {
        return R.layout.activity_setting_agreement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "我的协议";
    }

    /**
     * Listeners are attached here, so the two row fields must already be bound when this runs.
     */
    @Override
    protected void eventOnClick() {
        hiv_agreement.setOnClickListener(this);
        hiv_private.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The switch uses the clicked view's id, so each case must match a bound row id; any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.hiv_agreement: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                // intent_flag carries the same string that is used as the key of the URL entry
                // below.
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", "https://www.provider.example/v2oem/sdb/ServiceAgreement-sdb.html");
                goActivity("/config/path/WebViewActivity", bundle);
            }
            // This break keeps the agreement case from falling through into the privacy case,
            // which would open a second web screen.
            break;
            case R.id.hiv_private:{
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", "https://www.provider.example/v2oem/sdb/PrivacyPolicy-sdb.html");
                goActivity("/config/path/WebViewActivity", bundle);
            }
            break;
        }
    }
}
