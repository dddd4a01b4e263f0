/*
 * Loads the service-quota list stored in preferences under KEY_SERVICE_QUOTA and shows it through
 * QuotaAdapter. Pressing complete, taking the iv_back path, or pressing the hardware back key runs
 * saveQuotasAndFinish, then finish(). saveQuotasAndFinish writes the adapter's current list back
 * to preferences and marks the quota step "已完成" in ApplyInfoStore.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.QuotaAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/CompleteDataAct/ServiceQuotaAct")
public class ServiceQuotaAct extends BaseMvpActivity implements View.OnClickListener {


    private List<ServiceInfo.DataBean.ServiceQuotaBean> quotaList;
    private QuotaAdapter quotaAdapter;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_quota;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // This is an unchecked cast of the stored list; if nothing is stored under the key, the
        // list may be null.
        quotaList = (List<ServiceInfo.DataBean.ServiceQuotaBean>) PreferenceUtils.getList("KEY_SERVICE_QUOTA");
        quotaAdapter = new QuotaAdapter(mContext, quotaList, R.layout.item_service_quota_list);
        listview.setAdapter(quotaAdapter);

    }

    @Override
    protected String setTitle() {
        return "服务限额";
    }

    @Override
    protected void eventOnClick() {
        btn_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                saveQuotasAndFinish();
                finish();
                break;
            case R.id.btn_complete:
                saveQuotasAndFinish();
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 means holding the back key saves only once. Returning true
        // stops super from handling the same press again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveQuotasAndFinish();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Despite its name, this method does not finish the activity; each caller calls finish()
     * itself afterward.
     */
    private void saveQuotasAndFinish() {
        // When the original load gave null, nothing is written. Otherwise the adapter's data
        // replaces quotaList before it is saved.
        if (quotaList != null) {
            quotaList = quotaAdapter.getData();
            // An empty list is never written, so the previously stored quotas remain. Removing the
            // key before putList makes sure the new list replaces the old one.
            if (!quotaList.isEmpty()) {
                PreferenceUtils.removeList("KEY_SERVICE_QUOTA");
                PreferenceUtils.putList(quotaList, "KEY_SERVICE_QUOTA");
            }
        }

        // The step is marked complete even when nothing was written.
        ApplyInfoStore.getInstance().setQuota("已完成");
    }

}
