/*
 * Starts a new merchant entry. Two tabs, merchant and personal, each hold a fragment that lists
 * products for the SN typed in the shared search row. The product selected in the visible tab is
 * taken together with a mobile number, and both are validated before the presenter loads service
 * information for the product's bp_id. The response is written to preferences keys and into the
 * Bundle for the complete-data screen. This activity is registered in CommonUtils' activity list
 * so that screen's flow can close it.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.merchantinfo.ServiceInfoPresenter;
import com.albeza.albeza_v2.merchantinfo.ServiceInfoView;
import com.albeza.albeza_v2.ui.fragment.MerchantFragment;
import com.albeza.albeza_v2.ui.fragment.PersonalFragemnt;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

/**
 * 新增商户：按SN查询可开通的商户产品，选中产品并填写手机号后加载服务信息，进入完善资料
 */
@Route(path = "/MerInfoListAct/InsertMerchantAct")
@PresenterBinding(presenter = ServiceInfoPresenter.class)
public class InsertMerchantAct extends AbstractCommonTabLayout2 implements ServiceInfoView {

    /**
     * The order of these titles sets the tab order; index 0 is the merchant tab and 1 the personal
     * tab.
     */
    private String[] titles = {"商户", "个人"};
    private MerchantFragment merchantFragment;
    private PersonalFragemnt personalFragemnt;
    private LabelEditText let_sno;
    private LabelEditText let_mobilephone;
    /**
     * Updated by getCurrentTab whenever the tab changes. It starts at 0, the merchant tab.
     */
    private int currentTab;
    /**
     * Saved in next() so showServiceInfo can pass the same bp_id on once the response arrives.
     */
    private String bpId;

    @InjectPresenter
    ServiceInfoPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_insert_merchant;
    }

    @Override
    protected String setTitle() {
        return "新增商户";
    }

    @Override
    protected void initView() {
        let_sno = findViewById(R.id.let_sno);
        let_mobilephone = findViewById(R.id.let_mobilephone);
    }

    @Override
    protected void eventOnClick() {
        // 查询：两个标签页都按同一个SN查询商户产品
        let_sno.setOnRightClickListener(view -> {
            merchantFragment.searchByKeyword(let_sno.getEditContent());
            personalFragemnt.searchProduct(let_sno.getEditContent());
        });
        // Nothing is sent until next() validates the selected product and the phone number.
        findViewById(R.id.btn_next).setOnClickListener(view -> next());
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    private void next() {
        // Only the visible tab's selection counts, so a product picked in the other tab is
        // ignored.
        MerProductInfo.DataBean product = currentTab == 0 ? merchantFragment.getSelectedProduct() : personalFragemnt.getSelectedProduct();
        if (product == null) {
            showError("请选择商户产品");
            return;
        }
        if (!BankCardUtils.isMobileNumber(let_mobilephone.getEditContent())) {
            showError("请输入正确手机号");
            return;
        }
        bpId = product.getBp_id();
        presenter.loadServiceInfo(bpId, let_mobilephone.getEditContent());
    }

    @Override
    public void showServiceInfo(ServiceInfo.DataBean data) {
        // 完善资料及其各子页从这些键读取新商户的资料要求、费率和限额
        PreferenceUtils.putList(data.getAddRequireItem(), "KEY_PAPERS_FILE");
        PreferenceUtils.putList(data.getMerType(), "mer_type");
        PreferenceUtils.putList(data.getServiceRate(), "KEY_SERVICE_RATE");
        PreferenceUtils.putList(data.getServiceQuota(), "KEY_SERVICE_QUOTA");
        PreferenceUtils.putList(data.getServiceInfo(), "KEY_SERVICE_INFO");
        // Only the mobile number is set here; the later screens fill in the rest of this object
        // under the same key.
        InsertMerParams.MerInfo merInfo = new InsertMerParams.MerInfo();
        merInfo.setMobilephone(let_mobilephone.getEditContent());
        PreferenceUtils.putObject(merInfo, "KEY_MER_INFO");
        // This flag marks the shared later screens as running a new entry.
        PreferenceUtils.putString("merchant_ope_type", "insert_merchant");
        AppConstants.createDirectory(AppConstants.rootDir + "/albeza_agentV2");
        // The SN is taken from the search row at the moment of the response, not the SN used for
        // the product search.
        bundle.putString("sn", let_sno.getEditContent());
        bundle.putString("bp_id", bpId);
        bundle.putSerializable("ServiceInfo", data);
        // The entry's completion closes the screens that CommonUtils lists, this one with them.
        CommonUtils.addActivity(this);
        goActivity("/InsertMerchantAct/CompleteDataAct", bundle);
    }

    @Override
    protected void onDestroy() {
        // Removal comes before super.onDestroy, so the shared list never keeps a finished
        // instance.
        CommonUtils.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Both fragment fields are assigned only here, and the SN search and next() both depend on
        // them.
        merchantFragment = (MerchantFragment) ARouter.getInstance().build("/InsertMerchantAct/MerchantFragment").navigation();
        personalFragemnt = (PersonalFragemnt) ARouter.getInstance().build("/InsertMerchantAct/PersonalFragemnt").navigation();
        ArrayList<Fragment> fragments = new ArrayList<>(titles.length);
        fragments.add(merchantFragment);
        fragments.add(personalFragemnt);
        return fragments;
    }

    @Override
    protected void getCurrentTab(int position) {
        currentTab = position;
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
        // No tab icons are used; two zero ids are still supplied, one per title.
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }
}
