/*
 * Shows the total merchant count and a per-team list, loaded through MerchantSummaryPresenter.
 * initViews creates the adapter and starts the load; the presenter delivers the data to
 * showMerchantSummary, which styles the total line and hands the team list to the adapter. Tapping
 * the total line opens the merchant management route.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.TeamProductAdapter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.ui.merchant.MerchantSummaryPresenter;
import com.albeza.albeza_v2.ui.merchant.MerchantSummaryView;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

@PresenterBinding(presenter = MerchantSummaryPresenter.class)
public class ProductSummaryFragment extends BaseFragment implements MerchantSummaryView {
    @InjectPresenter
    private MerchantSummaryPresenter presenter;
    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    @BindView(R.id.tv_merchantTotal)
    TextView tv_merchantTotal;
    private TeamProductAdapter adapter;

    /**
     * Plain factory; no arguments are placed in a bundle.
     */
    public static ProductSummaryFragment newInstance() {
        return new ProductSummaryFragment();
    }

    @Override
    public void showMerchantSummary(MerchantSummary.DataBean data) {
        // Assumes data is non-null. The total is drawn as a label, the number and a unit suffix
        // with their own colours and sizes; for a total of 25 the text reads "累计商户数 25户" with 25
        // in the larger size.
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
        // The adapter is set on the list after each result, so the shown rows always come from the
        // latest team list.
        adapter.setTeamList(teamList);
        lv_merchantRecord.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // The adapter must exist before the load is started, because showMerchantSummary uses it
        // as soon as data arrives.
        adapter = new TeamProductAdapter(mContext);
        presenter.loadMerchantSummary();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productsummary;
    }

    /**
     * Bound through the generated binding, which wraps this in a debouncing click listener.
     */
    @OnClick(R.id.tv_merchantTotal)
    public void onClickmerchantManager() {
        //跳转商商户管理
        goActivity("/merchantmanager/MerchantManagerAct");
    }


}
