/*
 * Shows a read-only list of service quota entries for the merchant detail screen. It reads the
 * list kept in preferences under "KEY_SERVICE_QUOTA" and hands it to the quota adapter inside the
 * shared list layout.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.MerServiceQuotaAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/InsertMerchantDetailAct/ServiceQuotaFragment")
public class ServiceQuotaFragment extends BaseFragment {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;

    private MerServiceQuotaAdapter adapter;

    private List<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> quotaList;

    @Override
    protected void initView() {
        // The list must already be stored under this key by other code before the fragment is
        // shown, because this call only reads it.
        quotaList = PreferenceUtils.getList("KEY_SERVICE_QUOTA");
        adapter = new MerServiceQuotaAdapter(context, quotaList, R.layout.item_insert_mer_detail_quota);
        listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insert_merchant_details_list;
    }
}
