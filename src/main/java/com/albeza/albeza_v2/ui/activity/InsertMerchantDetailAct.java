/*
 * Shows the details of one merchant entry. The phone number and SN come from the launching Bundle,
 * and three tabs hold fragments for basic information, service rates and service limits. The
 * fragments are created through ARouter paths, and the tabs are laid out by the shared tab base
 * class from the titles and fragment list returned here.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

/**
 * 进件详情：商户的手机号、SN，及基本信息、服务费率、服务限额三个标签页（数据由商户进件列表存入）
 */
@Route(path = "/MerInfoListAct/InsertMerchantDetailAct")
public class InsertMerchantDetailAct extends AbstractCommonTabLayout2 {

    /**
     * The fragment order in getFragmentList must follow these titles: basic information, rates,
     * then limits.
     */
    private String[] titles = {"基本信息", "服务费率", "服务限额"};

    @Override
    protected int getContentView() {
        return R.layout.activity_insert_merchant_detail;
    }

    @Override
    protected String setTitle() {
        return "进件详情";
    }

    @Override
    protected void initView() {
        ((LeftRightText) findViewById(R.id.lrt_phone)).setRightText(bundle.getString("mobilePhone"));
        ((LeftRightText) findViewById(R.id.lrt_sn)).setRightText(bundle.getString("sn"));
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>(titles.length);
        // Each ARouter navigation returns a new fragment instance for its path, and the result is
        // cast to Fragment.
        fragments.add((Fragment) ARouter.getInstance().build("/InsertMerchantDetailAct/BasicInfoFragment").navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/InsertMerchantDetailAct/ServiceRateFragment").navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/InsertMerchantDetailAct/ServiceQuotaFragment").navigation());
        return fragments;
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewPager;
    }

    @Override
    protected int[] getIconSelectIds() {
        // No icons are used; three zero ids are supplied, one per tab.
        return new int[3];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[3];
    }
}
