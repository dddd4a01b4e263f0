/*
 * Shows the service-rate list stored in preferences under KEY_SERVICE_RATE and lets the user move
 * on to the quota step. Pressing "下一步" saves the adapter's list, marks the rate step done in
 * ApplyInfoStore, opens ServiceQuotaAct, and closes this screen. The iv_back path only saves and
 * closes. The right-hand "说明" title button opens a one-button explanation dialog.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.ServiceRateAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/CompleteDataAct/ServiceRateAct")
public class ServiceRateAct extends BaseMvpActivity implements View.OnClickListener {

    private List<ServiceInfo.DataBean.ServiceRateBean> rateList;
    private ServiceRateAdapter rateAdapter;
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.btn_next)
    Button btn_next;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_rate;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // This is an unchecked cast of whatever list is stored under KEY_SERVICE_RATE; the adapter
        // receives it exactly as loaded.
        rateList = (List<ServiceInfo.DataBean.ServiceRateBean>) PreferenceUtils.getList("KEY_SERVICE_RATE");
        rateAdapter = new ServiceRateAdapter(mContext, rateList, R.layout.item_service_rate_list);
        listview.setAdapter(rateAdapter);
    }

    @Override
    protected String setTitle() {
        return "服务费率";
    }

    @Override
    protected void eventOnClick() {

        setRightTitle("说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog();
            }
        });
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                saveRatesAndFinish();
                finish();
                break;
            // Saving runs before navigation, so the quota screen opens after the rate list has
            // been written.
            case R.id.btn_next:
                saveRatesAndFinish();
                goActivity("/CompleteDataAct/ServiceQuotaAct");
                finish();
                break;
        }
    }

    /**
     * Reads the list straight from the adapter. An empty list skips the write and keeps what is
     * stored, but the step is still marked "已完成". Removing the key before putList replaces the old
     * entry.
     */
    private void saveRatesAndFinish() {
        rateList = rateAdapter.getData();
        if (!rateList.isEmpty()) {
            PreferenceUtils.removeList("KEY_SERVICE_RATE");
            PreferenceUtils.putList(rateList, "KEY_SERVICE_RATE");
        }
        ApplyInfoStore.getInstance().setRate("已完成");
    }

    private void showExplainDialog() {
        // The dialog has no title and only a "我知道了" button. Both callbacks are empty, so closing
        // it is the only effect.
        CommomDialog.with(mContext).setTitleVisible(false).setMessage(getString(R.string.service_rate_explain)).setPositiveButton("我知道了").setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).show();
    }
}
