/*
 * Same screen as the overall product summary but fed by MerchantInfoPresenter, with the team
 * adapter switched to its today mode. initViews builds the adapter and starts the load;
 * showMerchantInfo renders the total and the team list. Tapping the total opens merchant
 * management pre-filtered to merchants created today, passing the filter in a bundle.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.TeamProductAdapter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.ui.merchant.MerchantInfoPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantInfoView;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;
import java.util.List;

@PresenterBinding(presenter = MerchantInfoPresenter.class)
public class ProductTodaySummaryFragment extends BaseFragment implements MerchantInfoView {
    @InjectPresenter
    private MerchantInfoPresenter presenter;
    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    @BindView(R.id.tv_merchantTotal)
    TextView tv_merchantTotal;
    private TeamProductAdapter adapter;

    public static ProductTodaySummaryFragment newInstance() {
        return new ProductTodaySummaryFragment();
    }

    @Override
    protected void initViews() {
        adapter = new TeamProductAdapter(mContext);
        // Today mode is set before any data reaches the adapter.
        adapter.setTodayAgent(true);

        // Load starts only after the adapter exists, since showMerchantInfo uses it.
        presenter.loadMerchantInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productsummary;
    }

    @Override
    public void showMerchantInfo(MerchantSummary.DataBean data) {
        // Assumes data is non-null; the total line is built exactly as in the overall summary, for
        // example 7 giving "累计商户数 7户".
        int merchantTotal = data.getMerchantTotal();
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("累计商户数 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4)).setFontSize(15, true)
                .append("" + merchantTotal)
                .setForegroundColor(getResources().getColor(R.color.unify_text_color1)).setFontSize(18, true)
                .append("户")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(15, true)
                .create();
        tv_merchantTotal.setText(spannableStringBuilder);

        List<MerchantSummary.DataBean.TeamListBean> teamList = data.getTeamList();
        // Adapter reattached after each result, so the list shows the latest team list.
        adapter.setTeamList(teamList);
        lv_merchantRecord.setAdapter(adapter);
    }

    @OnClick(R.id.tv_merchantTotal)
    public void onClickmerchantManager() {
        //跳转商商户管理
        Bundle bundle=new Bundle();
        // Bundle keys read by the target screen: the manager flag, a start date and a search type.
        bundle.putBoolean("merchantManager",true);
        // Today's date in yyyy-MM-dd form, taken when the tap happens, so the filter follows the
        // device clock at that moment.
        bundle.putString("create_start_time", PickerUtils.formatDate(new Date(),"yyyy-MM-dd"));
        bundle.putString("searchType","QUERY");
        goActivityWithBundle("/merchantmanager/MerchantManagerAct",bundle);
    }
}
