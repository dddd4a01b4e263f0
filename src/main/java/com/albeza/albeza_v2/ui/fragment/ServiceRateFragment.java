/*
 * Shows a read-only list of service rate entries for the merchant detail screen. It reads the list
 * kept in preferences under "KEY_SERVICE_RATE" and displays it through the rate adapter in the
 * shared list layout.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.adapter.MerServiceRateAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@Route(path = "/InsertMerchantDetailAct/ServiceRateFragment")
public class ServiceRateFragment extends BaseFragment {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;

    private MerServiceRateAdapter adapter;

    private List<InsertMerDetailInfo.DataBean.MerServiceRateListBean> rateList;

    @Override
    protected void initView() {
        // The rate list must be stored under this key before initView runs, because this only
        // reads it and does not fetch anything.
        rateList = PreferenceUtils.getList("KEY_SERVICE_RATE");
        adapter = new MerServiceRateAdapter(context, rateList, R.layout.item_insert_mer_detail_rate);
        listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insert_merchant_details_list;
    }
}
