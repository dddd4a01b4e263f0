/*
 * Collects a merchant's business details as one step of an application flow: name, area, detail
 * address, merchant type and MCC (industry) type. initData restores earlier input from a MerInfo
 * object stored in preferences. It then loads the type list from a cached "mer_type" preference,
 * or, if that is empty, from the MCC list presenter; either source ends in buildTypeArrays. The
 * address presenter's showAddress sets how far the city picker may range. Type and MCC are chosen
 * in a shared selection screen and come back through onActivityResult under request codes 100 and
 * 101. Next validates the input, saves it, finishes and opens the settlement screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.merchant.acqinfo.AddressPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AddressView;
import com.albeza.albeza_v2.merchant.acqinfo.MccListPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.MccListView;
import com.albeza.albeza_v2.util.ApplyInfoStore;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营信息
 */
@Route(path = "/CompleteDataAct/BusinessInfoAct")
@PresenterBinding(presenter = {MccListPresenter.class, AddressPresenter.class})
public class BusinessInfoAct extends BaseMvpActivity implements MccListView, AddressView, View.OnClickListener {

    // These ids must exist in activity_business_information with these view classes, or binding
    // fails.
    @BindView(R.id.let_merName) LabelEditText let_merName;
    @BindView(R.id.hiv_area) HorizontalItemView hiv_area;
    @BindView(R.id.let_addDetail) LabelEditText let_addDetail;
    @BindView(R.id.hiv_businessType) HorizontalItemView hiv_businessType;
    @BindView(R.id.hiv_industryType) HorizontalItemView hiv_industryType;
    @BindView(R.id.btn_next) Button btn_next;

    // merTypePresenter is asked for the type list only when the cache is empty. acqMccPresenter is
    // asked for the allowed business area at every start.
    @InjectPresenter MccListPresenter merTypePresenter;
    @InjectPresenter AddressPresenter acqMccPresenter;

    private String merchantName, area, address;
    // Each selection is kept as a code plus a display name. The industry pair is cleared whenever
    // a new business type is chosen, because MCC lists belong to a type.
    private String businessType, businessTypeName, industryType, industryTypeName;// 商户类型

    // Filled either from the preference cache or by showMccList. It is the single source that
    // buildTypeArrays reads.
    private List<ServiceInfo.DataBean.MerTypeBean> merTypes = new ArrayList<>();
    private List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> mccTypes = new ArrayList<>();
    // Keyed by a type's sysValue. If two types share a value, the later one's MCC list replaces
    // the earlier one.
    private Map<String, List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean>> mccTypesByType = new HashMap<>();
    // Rebuilt on every MCC tap from the list of the type chosen at that moment.
    private String[] mccNames, mccValues;// mcc名称与值
    // These start as empty arrays, so tapping the type row does nothing until a type list has been
    // loaded.
    private String[] typeNames = new String[0], typeValues = new String[0];// 商户类型名称与值

    private InsertMerParams.MerInfo merInfo;
    private String opeType;
    // These stay empty until showAddress runs. While all three are empty, tapping the area row
    // opens no picker.
    private String province = "", city = "", areaScope = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_business_information;
    }

    @Override
    protected String setTitle() {
        return "经营信息";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        hiv_area.setOnClickListener(this);
        hiv_businessType.setOnClickListener(this);
        hiv_industryType.setOnClickListener(this);

        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // If no operation type is stored, the screen runs in insert mode. In update mode the name,
        // type and MCC are locked, and only the area and address stay editable.
        opeType = PreferenceUtils.getString("merchant_ope_type", "insert_merchant");
        if ("update_merchant".equals(opeType)) {// 商户修改的时候，商户名称和所属行业不能修改
            let_merName.setEnableEdit(false);
            hiv_industryType.setEnabled(false);
            hiv_businessType.setEnabled(false);
        }

        // A null value means there is no saved progress, so every field starts empty.
        merInfo = (InsertMerParams.MerInfo) PreferenceUtils.getObject("KEY_MER_INFO");
        if (merInfo != null) {
            merchantName = merInfo.getMerchantName();
            area = merInfo.getArea();
            address = merInfo.getAddress();
            businessType = merInfo.getBusinessType();
            businessTypeName = merInfo.getBusinessTypeStr();
            industryType = merInfo.getIndustryType();
            industryTypeName = merInfo.getIndustryTypeStr();

            let_merName.setEditContent(merchantName);
            hiv_area.setRightText(area);
            let_addDetail.setEditContent(address);
            hiv_businessType.setRightText(businessTypeName);
            hiv_industryType.setRightText(industryTypeName);
        }

        // The cached type list is used first. The network load runs only when the cache holds no
        // types.
        merTypes = PreferenceUtils.getList("mer_type");
        if (!merTypes.isEmpty()) {
            buildTypeArrays();
        } else {
            merTypePresenter.loadMccList();
        }

        // 业务开通区域
        acqMccPresenter.loadAddresses();
    }

    // areaScope "all" lets the area picker range freely. Otherwise province and city pin the
    // picker to that region.
    @Override
    public void showAddress(SelectAdreesInfo.DataBean data) {
        province = data.getRules_provinces();
        city = data.getRules_city();
        areaScope = data.getAll();
    }

    /**
     * 拼接商户类型，保存到MAP中
     */
    private void buildTypeArrays() {
        // Builds index-aligned arrays. For example, types [A with value "1", B with value "2"]
        // give typeNames ["A","B"] and typeValues ["1","2"], and the map gets "1" pointing to A's
        // MCC list.
        typeNames = new String[merTypes.size()];
        typeValues = new String[merTypes.size()];
        for (int i = 0; i < merTypes.size(); i++) {
            ServiceInfo.DataBean.MerTypeBean merTypeBean = merTypes.get(i);
            typeNames[i] = merTypeBean.getSysName();
            typeValues[i] = merTypeBean.getSysValue();

            mccTypesByType.put(merTypeBean.getSysValue(), merTypeBean.getMerMccType());
        }
    }

    // Converts the server's key/value pairs into type beans. Each entry's value becomes the
    // display name (sysName) and its key becomes the code (sysValue), both for the type and for
    // each MCC under it. For example, key "k1" with value "Food" becomes sysName "Food" and
    // sysValue "k1".
    @Override
    public void showMccList(List<AcqMerMccInfo.DataBean> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                AcqMerMccInfo.DataBean dataBean = data.get(i);
                List<AcqMerMccInfo.DataBean.AcqMerMccListBean>  acqMerMccList = dataBean.getAcqMerMccList();
                List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> list = new ArrayList<>();
                // A type with a null or empty MCC list still gets an empty list, so its MCC
                // selection screen opens with no entries.
                if (acqMerMccList != null && !acqMerMccList.isEmpty()) {
                    for (int j = 0; j < acqMerMccList.size(); j++) {
                        ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean mccTypeBean = new ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean();
                        mccTypeBean.setSysName(acqMerMccList.get(j).getValue());
                        mccTypeBean.setSysValue(acqMerMccList.get(j).getKey());
                        list.add(mccTypeBean);
                    }
                }

                ServiceInfo.DataBean.MerTypeBean merTypeBean = new ServiceInfo.DataBean.MerTypeBean();
                merTypeBean.setSysName(dataBean.getValue());
                merTypeBean.setSysValue(dataBean.getKey());
                merTypeBean.setMerMccType(list);
                merTypes.add(merTypeBean);
            }

            // Null or empty data skips this step, so the type arrays keep their previous contents.
            buildTypeArrays();
        }
    }

    /**
     * 保存商户信息的到首选项中
     */
    public void saveMerInfo() {
        // Reads the area and address from the views, not only from the fields, so unsaved edits
        // are captured. The MCC and type pairs come from the last selection results.
        merchantName = let_merName.getEditContent().trim();
        area = hiv_area.getRightText().trim();
        address = let_addDetail.getEditContent().trim();
        if (merInfo == null) {
            merInfo = new InsertMerParams.MerInfo();
        }
        merInfo.setMerchantName(merchantName);
        merInfo.setAddress(address);
        merInfo.setArea(area);
        merInfo.setBusinessType(businessType);
        merInfo.setBusinessTypeStr(businessTypeName);
        merInfo.setIndustryType(industryType);
        merInfo.setIndustryTypeStr(industryTypeName);

        // Saved under the same key that initData reads, so reopening the screen restores this
        // input.
        PreferenceUtils.putObject(merInfo, "KEY_MER_INFO");

        String status = "未完成";
        // Only the five text values are checked, not the type codes. The address is also not
        // checked on Next, so a step passed with an empty address is still reported as unfinished.
        if (!TextUtils.isEmpty(merchantName) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(area) &&
                !TextUtils.isEmpty(businessTypeName) && !TextUtils.isEmpty(industryTypeName)) {
            status = "已完成";
        }

        // The status goes both to the shared ApplyInfoStore and back to the caller as the "status"
        // extra with RESULT_OK.
        ApplyInfoStore.getInstance().setBisInfo(status);
        Intent intent = new Intent();
        intent.putExtra("status", status);

        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data, such as a backed-out selection, are ignored. The result code
        // itself is not checked.
        if (data == null) {
            return;
        }

        // A new business type blanks the MCC pair, because the old MCC may not belong to the new
        // type.
        if (requestCode == 100) {// 商户类型选择返回
            businessTypeName = data.getStringExtra("sys_Name");
            businessType = data.getStringExtra("sys_Value");
            hiv_businessType.setRightText(businessTypeName);
            industryTypeName = "";
            industryType = "";
        } else if (requestCode == 101) {// 行业类型选择返回
            industryTypeName = data.getStringExtra("sys_Name");
            industryType = data.getStringExtra("sys_Value");
        }

        // Runs after both branches. After a type change it clears the MCC label; after an MCC pick
        // it shows the new name.
        hiv_industryType.setRightText(industryTypeName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:// 下一步进入结算信息
                // The name is not trimmed before these checks. The checks run in order: empty, all
                // Chinese, at least 8 bytes, then different from the user's name. The message
                // treats 8 bytes as four Chinese characters.
                merchantName = let_merName.getEditContent();
                if (TextUtils.isEmpty(merchantName)) {
                    showError("请填写有效的商户名称");
                    return;
                }

                if (!CommonUtils.isAllChinese(merchantName)) {
                    showError("商户名称，必须为中文汉字");
                    return;
                }

                int length = CommonUtils.getByteLength(merchantName);
                Log.d("String_length", length + "");

                if (length < 8) {
                    showError("商户名称，不能少于4个中文汉字");
                    return;
                }

                String userName = UserSession.getInstance().getUserName();

                // 判断商户名称是否与登录账号姓名一致
                if (userName != null && userName.equals(merchantName)) {
                    showError("商户名称不能与用户姓名一致");
                    return;
                }

                // Area is checked here, but the detail address is not required to continue.
                area = hiv_area.getRightText().trim();
                if (TextUtils.isEmpty(area)) {
                    showError("经营地址不能空");
                    return;
                }

                if (TextUtils.isEmpty(businessType)) {
                    showError("请选择商户类别");
                    return;
                }

                if (TextUtils.isEmpty(industryType)) {
                    showError("请选择商户MCC");
                    return;
                }

                // saveMerInfo sets the result before finish(), so the caller receives it.
                // goActivity then opens the settlement step.
                saveMerInfo();

                finish();

                goActivity("/CompleteDataAct/SettleInfoAct");
                break;
            // Going back also saves, so partial input is kept and reported with the unfinished
            // status.
            case R.id.iv_back:// 返回上一步
                saveMerInfo();
                finish();
                break;
            case R.id.hiv_area:// 选择省市县
                // If areaScope is neither "all" nor paired with both a province and a city, the
                // tap opens nothing.
                if ("all".equals(areaScope)) {
                    PickerUtils.showCityPicker(mContext, new PickerUtils.OnCitySelectListener() {
                        @Override
                        public void onCitySelected(String mArea) {
                            area = mArea;
                            hiv_area.setRightText(area);
                        }
                    });
                } else if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    PickerUtils.showCityPickerAt(mContext, province, city, new PickerUtils.OnCitySelectListener() {
                        @Override
                        public void onCitySelected(String mArea) {
                            area = mArea;
                            hiv_area.setRightText(area);
                        }
                    });
                }
                break;
            case R.id.hiv_businessType:// 选择商户类型
                // The selection screen returns the chosen name and value as "sys_Name" and
                // "sys_Value". Request code 100 routes that result to the type branch of
                // onActivityResult.
                if (typeNames.length > 0 && typeValues.length > 0) {
                    bundle = new Bundle();
                    bundle.putStringArray("select_key", typeNames);
                    bundle.putStringArray("select_key_value", typeValues);
                    goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                }
                break;
            case R.id.hiv_industryType:// 选择行业类型
                // MCC choices depend on the chosen type, so a type must be picked first.
                if (TextUtils.isEmpty(businessType)) {
                    showError("请选择商户类别");
                    return;
                }

                // Cleared so that entries from a previously chosen type never remain in the list.
                mccTypes.clear();
                // If businessType has no entry in the map, the lookup returns null and the tap
                // does nothing.
                List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> typeMccs = mccTypesByType.get(businessType);
                if (typeMccs == null) {
                    return;
                }
                mccTypes.addAll(typeMccs);

                // Built in the same index order as mccTypes, so a chosen name and its value stay
                // paired.
                mccNames = new String[mccTypes.size()];
                mccValues = new String[mccTypes.size()];
                for (int i = 0; i < mccTypes.size(); i++) {
                    mccNames[i] = mccTypes.get(i).getSysName();
                    mccValues[i] = mccTypes.get(i).getSysValue();
                }

                bundle = new Bundle();
                bundle.putStringArray("select_key", mccNames);
                bundle.putStringArray("select_key_value", mccValues);
                // Request code 101 routes the result to the MCC branch of onActivityResult.
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
                break;

        }
    }
}
