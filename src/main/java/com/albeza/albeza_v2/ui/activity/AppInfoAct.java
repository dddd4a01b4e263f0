/*
 * Asks AppListPresenter for the product list and shows it once showAppList delivers a non-empty
 * result. Tapping a row opens one QRCodeDialog, shared by all rows, filled with that row's app
 * name and code URL. listView is assigned in initView and used in eventOnClick, so initView must
 * run first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.QrCodeAdapter;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.ui.view.QRCodeDialog;
import com.albeza.albeza_v2.verify.AppListPresenter;
import com.albeza.albeza_v2.verify.AppListView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 产品二维码
 */
@PresenterBinding(presenter = {AppListPresenter.class})
@Route(path = "/app/AppInfoAct")
public class AppInfoAct extends BaseMvpActivity<AppListPresenter> implements AdapterView.OnItemClickListener, AppListView {

    // Assigned in initView, and null before that.
    private ListView listView;

    private QrCodeAdapter adapter;
    // Created on the first tap and reused afterwards.
    private QRCodeDialog qrCodeDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_app_info;
    }

    @Override
    protected String setTitle() {
        return "产品二维码";
    }

    @Override
    protected void eventOnClick() {
        // The activity itself handles item clicks through onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is created before the load request so that showAppList can use it.
        adapter = new QrCodeAdapter(this);
        getPresenter().loadAppList();
    }

    @Override
    protected void initView() {
        listView = (ListView) getViewById(R.id.lv_qr_code);
    }

    /**
     * 获取所有二维码列表成功
     */
    @Override
    public void showAppList(List<AppInfo> appInfoList) {
        // An empty list leaves the ListView with no adapter, so nothing is shown.
        if (appInfoList.isEmpty()) {
            return;
        }
        adapter.setData(appInfoList);
        // The adapter is attached only here, after data arrives.
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo item = (AppInfo)parent.getAdapter().getItem(position);
        if(qrCodeDialog ==null){
            qrCodeDialog = new QRCodeDialog(mContext);
            // The title bar has to be removed before the dialog is first shown, so it is done
            // once, at creation.
            qrCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Each tap shows the same dialog and then replaces its name and URL with the tapped item's
        // values.
        qrCodeDialog.show();
        qrCodeDialog.setName(item.getApp_name());
        qrCodeDialog.setCodeUrl(item.getCode_url());
    }


}
