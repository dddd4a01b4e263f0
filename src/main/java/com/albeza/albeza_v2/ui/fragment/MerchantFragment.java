/*
 * Shows a single-choice list of merchant products for a search keyword and an agent type, and
 * exposes the chosen product and agent type to whoever hosts it. searchByKeyword and the radio
 * group ask the presenter to load products, and the presenter answers through showMerProducts,
 * which fills the adapter and selects the first item. Item clicks move the selection flag.
 * Pull-to-refresh also runs each time the fragment becomes visible, and it reloads only when a
 * keyword has been entered.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.MerProductAdapter;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.merchantinfo.MerProductPresenter;
import com.albeza.albeza_v2.merchantinfo.MerProductView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.OnItemClickListener;

@PresenterBinding(presenter = {MerProductPresenter.class})
@Route(path = "/InsertMerchantAct/MerchantFragment")
public class MerchantFragment extends BaseFragment implements MerProductView, OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @InjectPresenter
    MerProductPresenter presenter;

    private StatusLayoutManager statusHelper;
    private MerProductAdapter adapter;
    // Starts empty, so refreshes send no request until searchByKeyword supplies a term.
    private String keyword = "";
    // Starts at "3", the value the business radio button sets.
    private String agentType = "3";
    private List<MerProductInfo.DataBean> products;
    //当前选中的商户产品
    private MerProductInfo.DataBean selectedProduct;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant;
    }


    @Override
    protected void initView() {
        statusHelper = StatusLayoutHelper.createDefaultStatusLayout(listView);
        adapter = new MerProductAdapter(context, null, R.layout.item_merchant_product_listview);
        listView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // With no keyword the request is skipped, but the refresh is still finished so the
                // spinner closes; finishRefresh(1000) closes it after 1000 ms.
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.loadMerProducts(agentType, keyword);
                }
                refreshLayout.finishRefresh(1000);
            }
        });
        adapter.setOnItemClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        refreshLayout.autoRefresh();
    }

    public String getAgentType() {
        return agentType;
    }

    public MerProductInfo.DataBean getSelectedProduct() {
        return selectedProduct;
    }

    // An empty keyword clears the list and the selection without a request; otherwise the old rows
    // are cleared at once and the new ones arrive later through showMerProducts.
    public void searchByKeyword(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
            selectedProduct = null;
        } else {
            adapter.clear();
            presenter.loadMerProducts(agentType, keyword);
        }
    }

    @Override
    public void onItemClick(View view, int type, int position) {
        // Sets the clicked item's flag and clears every other one, so exactly one row stays
        // selected; with four rows and position 2, rows 0, 1 and 3 end unselected.
        products = adapter.getData();
        selectedProduct = products.get(position);
        selectedProduct.setSelect(true);
        for (int i = 0; i < products.size(); i++) {
            if (position != i) {
                products.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves agentType unchanged, yet the load below still runs.
        switch (checkedId) {
            case R.id.rbtn_business:
                agentType = "3";
                break;
            case R.id.rbtn_individual:
                agentType = "2";
                break;
        }
        // Sends the current keyword, which may be empty here, unlike the refresh listener.
        presenter.loadMerProducts(agentType, keyword);
    }

    @Override
    public void showMerProducts(List<MerProductInfo.DataBean> productList) {
        // Null and empty results are treated alike: the list and the selection are cleared and the
        // empty layout is shown.
        if (productList == null || productList.isEmpty()) {
            adapter.clear();
            selectedProduct = null;
            statusHelper.showEmptyLayout();
        } else {
            statusHelper.showSuccessLayout();
            adapter.replaceAll(productList);
            adapter.notifyDataSetChanged();
            ((MerProductInfo.DataBean) adapter.getItem(0)).setSelect(true);
            selectedProduct = (MerProductInfo.DataBean) adapter.getItem(0);
        }
    }
}
