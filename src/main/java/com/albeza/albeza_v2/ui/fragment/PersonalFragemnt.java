/*
 * Lets the user search merchant products by keyword and pick one, exposing the pick through
 * getSelectedProduct. searchProduct stores the keyword and either clears the list or asks
 * MerProductPresenter to load matches; the presenter answers through showMerProducts, which fills
 * the adapter and preselects the first item. Tapping a row moves a single selection flag among the
 * adapter's items, and pull-to-refresh reruns the stored keyword.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/InsertMerchantAct/PersonalFragemnt")
@PresenterBinding(presenter = MerProductPresenter.class)
public class PersonalFragemnt extends BaseFragment implements MerProductView, OnItemClickListener {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews with no data; every list change goes through it, and its data list is
     * what selection works on.
     */
    private MerProductAdapter adapter;
    private List<MerProductInfo.DataBean> productList;
    @InjectPresenter
    MerProductPresenter presenter;
    private StatusLayoutManager statusView;
    /**
     * Product currently flagged as selected; null after an empty search or an empty result.
     */
    private MerProductInfo.DataBean selectedProduct;
    /**
     * Last keyword passed to searchProduct, reused by pull-to-refresh.
     */
    private String searchKeyword;

    @Override
    protected void initViews() {
        statusView = StatusLayoutHelper.createDefaultStatusLayout(listView);
        adapter = new MerProductAdapter(mContext, null, R.layout.item_merchant_product_listview);
        listView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // With no stored keyword the refresh sends no request; the spinner still closes
                // after 1000 ms whatever happens to the request.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    presenter.loadMerProducts("1", searchKeyword);
                }
                refreshLayout.finishRefresh(1000);
            }
        });
        // Row taps reach onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    public MerProductInfo.DataBean getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * 搜索商户产品
     */
    public void searchProduct(String searchProduct) {
        this.searchKeyword = searchProduct;
        // Empty or null keyword clears the list and the selection without calling the presenter.
        if (TextUtils.isEmpty(searchProduct)) {
            adapter.clear();
            selectedProduct = null;
        } else {
            // With no presenter the search is dropped, though the keyword is still stored for a
            // later refresh.
            if (presenter != null) {
                presenter.loadMerProducts("1", searchProduct);
            }
        }
    }

    @Override
    public void onItemClick(View convertView, int viewType, int position) {
        // Single selection: clicking position 2 of four items flags item 2 and clears the flags of
        // items 0, 1 and 3, then redraws the list.
        productList = adapter.getData();
        selectedProduct = productList.get(position);
        selectedProduct.setSelect(true);
        for(int i = 0; i < productList.size(); i++){
            if (position != i){
                productList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetHasChanged();
    }

    @Override
    public void showMerProducts(List<MerProductInfo.DataBean> data) {
        // Null and empty results are treated alike: list emptied, selection cleared, empty layout
        // shown.
        if (data == null||data.isEmpty()) {
            adapter.clear();
            selectedProduct = null;
            statusView.showEmptyLayout();
        } else {
            statusView.showSuccessLayout();
            adapter.replaceAll(data);
            adapter.notifyDataSetHasChanged();
            //默认第一个选中
            adapter.getItem(0).setSelect(true);
            selectedProduct = adapter.getItem(0);
        }
    }
}
