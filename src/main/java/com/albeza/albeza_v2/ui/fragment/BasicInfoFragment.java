/*
 * Shows a read-only view of a merchant's basic and account details, filled in initView from three
 * values read through PreferenceUtils. The PhotoRequireItemListBean list is sorted by numeric
 * Mri_id and shown in a two-column grid. The stored MerInfoBean fills the name, area and type
 * fields. The PrayerRequireItemListBean list is scanned once, and each item's Mri_id code picks
 * the account field that gets its content. Most inputs are made non-editable, and the bank item is
 * hidden.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.adapter.PhotoRequireAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/InsertMerchantDetailAct/BasicInfoFragment")
public class BasicInfoFragment extends BaseFragment {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.let_merName)
    LabelEditText let_merName;
    @BindView(R.id.hiv_area)
    HorizontalItemView hiv_area;
    @BindView(R.id.let_addDetail)
    LabelEditText let_addDetail;
    @BindView(R.id.hiv_businessType)
    HorizontalItemView hiv_businessType;
    @BindView(R.id.hiv_industryType)
    HorizontalItemView hiv_industryType;
    @BindView(R.id.rgp_account_type)
    RadioGroup rgp_account_type;
    @BindView(R.id.let_account_name)
    LabelEditText let_account_name;
    @BindView(R.id.let_account_no)
    LabelEditText let_account_no;
    @BindView(R.id.hiv_account_bank)
    HorizontalItemView hiv_account_bank;
    @BindView(R.id.lrt_account_area)
    LeftRightText lrt_account_area;
    @BindView(R.id.lrt_account_branch)
    LeftRightText lrt_account_branch;
    @BindView(R.id.let_lawyer)
    LabelEditText let_lawyer;
    @BindView(R.id.let_idCardNo)
    LabelEditText let_idCardNo;

    /**
     * Sorted in place before it is given to the adapter, so the grid shows the sorted order.
     */
    private List<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> photoRequireItems;
    private PhotoRequireAdapter papersAdapter;
    private InsertMerDetailInfo.DataBean.MerInfoBean merInfo;
    private List<InsertMerDetailInfo.DataBean.PrayerRequireItemListBean> prayerRequireItems;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    protected void initView() {
        // Two columns laid out vertically, so items fill the grid two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        listview.setLayoutManager(layoutManager);

        photoRequireItems = PreferenceUtils.getList("KEY_PAPERS_FILE");
        // Compares Mri_id as integers, not strings: ids "9" and "10" come out as 9 then 10, where
        // a string compare would put "10" first. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        Collections.sort(photoRequireItems, new Comparator<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean>() {
            @Override
            public int compare(InsertMerDetailInfo.DataBean.PhotoRequireItemListBean lhs, InsertMerDetailInfo.DataBean.PhotoRequireItemListBean rhs) {
                //升序
                return Integer.valueOf(lhs.getMri_id()).compareTo(Integer.valueOf(rhs.getMri_id()));

            }
        });
        papersAdapter = new PhotoRequireAdapter(mContext, photoRequireItems, R.layout.item_papers_girdview2);
        listview.setAdapter(papersAdapter);

        // merInfo is dereferenced directly below, so this key must hold a MerInfoBean before the
        // fragment is shown.
        merInfo = (InsertMerDetailInfo.DataBean.MerInfoBean) PreferenceUtils.getObject("KEY_MER_INFO");
        prayerRequireItems = PreferenceUtils.getList("KEY_BUSINESS_INFO");

        //商户信息
        let_lawyer.setEditContent(merInfo.getLawyer());
        let_lawyer.setEnableEdit(false);
        let_idCardNo.setFilter(20);
        let_idCardNo.setEditContent(BankCardUtils.formatMaskedCard(merInfo.getIdCardNo()));
        let_idCardNo.setEnableEdit(false);
        let_merName.setEditContent(merInfo.getMerchantName());
        let_merName.setEnableEdit(false);
        // Joins the three parts with hyphens; for example, province P, city C and district D give
        // "P-C-D". A null part appears as the text "null" through string concatenation.
        hiv_area.setRightText(merInfo.getProvince() + "-" + merInfo.getCity() + "-" + merInfo.getDistrict());
        let_addDetail.setEnableEdit(false);
        hiv_businessType.setRightText(merInfo.getBusinessTypeName());
        hiv_industryType.setRightText(merInfo.getIndustryTypeName());


        // Both account-type buttons are disabled before the loop, yet the code 1 case below still
        // selects one: performClick checks a radio button even when it is disabled.
        rgp_account_type.getChildAt(0).setEnabled(false);
        rgp_account_type.getChildAt(1).setEnabled(false);
        let_account_no.setEnableEdit(false);
        hiv_account_bank.setVisibility(View.GONE);

        for (InsertMerDetailInfo.DataBean.PrayerRequireItemListBean listBean : this.prayerRequireItems) {
            switch (listBean.getMri_id()) {
                case "2"://开户名称
                    let_account_name.setEditContent(listBean.getContent());
                    break;
                case "3"://银行卡号
                    let_account_no.setEditContent(BankCardUtils.formatMaskedCard(listBean.getContent()));
                    break;
                case "4"://开户支行
                    lrt_account_branch.setRightText(listBean.getContent());
                    break;
                case "7"://详细地址
                    if (!TextUtils.isEmpty(listBean.getContent())) {
                        // Keeps only the text after the last hyphen; for example, "P-C-D-No. 5"
                        // gives "No. 5". Content without a hyphen is used whole, and empty or null
                        // content is skipped by the check above.
                        String[] addressString = listBean.getContent().split("-");
                        let_addDetail.setEditContent(addressString[addressString.length - 1]);
                    }
                    break;
                case "15"://开户地区
                    lrt_account_area.setRightText(listBean.getContent());
                    break;
                case "1"://开户类型
                    // Content "1" or the literal beside it selects the button at index 1; any
                    // other value, including null, selects index 0.
                    if ("1".equals(listBean.getContent()) || "对私".equals(listBean.getContent())) {
                        rgp_account_type.getChildAt(1).performClick();
                    } else {
                        rgp_account_type.getChildAt(0).performClick();
                    }
                    break;

            }
        }

    }
}
