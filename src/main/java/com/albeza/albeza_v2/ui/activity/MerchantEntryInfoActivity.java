/*
 * Shows the details of one acquiring merchant entry as two swipeable tabs. initView reads the
 * "acqIntoNo" extra and asks the presenter to load the detail, and the result comes back through
 * showAcqMerDetail. That method converts the file list and passes the merchant info, file models,
 * audit status and special industry to a basic-info fragment and a photos fragment. setupTabs then
 * puts these fragments in the ViewPager and ties the TabLayout to it.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.InfoTabPagerAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.merchant.acqinfo.AcqIntoView;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerDetailPresenter;
import com.albeza.albeza_v2.ui.fragment.MerchantBasicInfoFragment;
import com.albeza.albeza_v2.ui.fragment.MerchantPhotosFragment;
import com.albeza.albeza_v2.util.TabLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收单商户进件
 */
@PresenterBinding(presenter = AcqMerDetailPresenter.class)
@Route(path = "/merchantInfo/MerchantEntryInfoActivity")
public class MerchantEntryInfoActivity extends BaseMvpActivity implements AcqIntoView {

    /**
     * Loads the detail and answers through the AcqIntoView callback this class implements.
     */
    @InjectPresenter
    private AcqMerDetailPresenter presenter;
    private List<Fragment> fragments;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private InfoTabPagerAdapter pagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_entry_info;
    }

    @Override
    protected String setTitle() {
        return "收单商户进件";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    /**
     * Builds the fragment list anew on each call; the order sets the tab order, with basic info
     * first and photos second.
     */
    private void setupTabs(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoModel, List<AcqMerDetailInfo.DataBean.ProductListBean> mProductList, String merchant_type, String audit_status, List<AcqMerFileInfoModel> acqMerFileInfoModelList, String specialIndustry) {
        fragments = new ArrayList<>();

        fragments.add(MerchantBasicInfoFragment.newInstance(acqMerInfoModel, mProductList, audit_status, acqMerFileInfoModelList, specialIndustry));
        fragments.add(MerchantPhotosFragment.newInstance(acqMerFileInfoModelList, merchant_type, audit_status, acqMerInfoModel, specialIndustry));

        pagerAdapter = new InfoTabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setListFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two fragments the limit is 3, above the page count, so neither page is destroyed
        // when the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size() + 1);
        // Tabs are created from the pager's adapter, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Called last, once setupWithViewPager has created the tabs it resizes.
        TabLayoutHelper.equalizeTabWidths(tabLayout);
    }

    @Override
    protected void initView() {
        // The launch intent must carry extras; a missing acqIntoNo becomes an empty string passed
        // to the presenter.
        String acqIntoNo = getIntent().getExtras().getString("acqIntoNo", "");
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        viewPager = (ViewPager) getViewById(R.id.viewpager);
        loadDetail(acqIntoNo);
    }

    private void loadDetail(String acqIntoNo) {
        presenter.loadAcqMerDetail(acqIntoNo);
    }


    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean detailInfo) {
        // A null result leaves the tabs unbuilt; acqMerInfo and the file list are then read
        // without null checks, so they must be present.
        if (detailInfo == null) return;
        String specialIndustry = detailInfo.getSpecialIndustry();
        AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo = detailInfo.getAcqMerInfo();
        // String.valueOf turns these fields into text for the fragments, so an audit status of 2
        // becomes "2".
        String merchant_type = String.valueOf(acqMerInfo.getMerchant_type());
        String audit_status = String.valueOf(acqMerInfo.getAudit_status());
        List<AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean> acqMerFileInfoList = detailInfo.getAcqMerFileInfoList();
        List<AcqMerDetailInfo.DataBean.ProductListBean> productList = detailInfo.getProductList();
        // Each file bean is wrapped in an AcqMerFileInfoModel in the same order, and both
        // fragments receive this one list.
        List<AcqMerFileInfoModel> acqMerFileInfoModels = new ArrayList<>(acqMerFileInfoList.size());
        for (int i = 0; i < acqMerFileInfoList.size(); i++) {
            AcqMerFileInfoModel acqMerFileInfoModel = new AcqMerFileInfoModel(acqMerFileInfoList.get(i));
            acqMerFileInfoModels.add(acqMerFileInfoModel);
        }
        setupTabs(acqMerInfo, productList, merchant_type, audit_status, acqMerFileInfoModels, specialIndustry);
    }
}
