/*
 * Lets the user pick one business product from a list loaded by the presenter, and returns the
 * pick to the caller as an activity result. The presenter is asked for products in eventOnClick.
 * showProducts records each product's name and id in two parallel lists and builds one
 * CustomChooseView per entry inside contentLayout. A tap marks that row as selected and
 * immediately finishes with the row's title and id as extras.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.ui.merchant.ProductPresenter;
import com.albeza.albeza_v2.ui.merchant.ProductView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务产品选择界面
 */
@Route(path = "/merchant/ProductSelectViewActivity")
@PresenterBinding(presenter = ProductPresenter.class)
public class ProductSelectViewActivity extends BaseMvpActivity implements ProductView, View.OnClickListener {

    @InjectPresenter
    private ProductPresenter presenter;

    private LinearLayout contentLayout;

    /**
     * Parallel lists: bpIds.get(i) is the id of the product named bpNames.get(i), and child i of
     * contentLayout shows entry i.
     */
    private List<String> bpNames;
    private List<String> bpIds;


    /**
     * 提交选中业务
     */
    private void submitSelection() {
        // If several rows are selected, the last one's values win; if none is, RESULT_OK is still
        // returned with no extras.
        Intent intent = new Intent();
        CustomChooseView chooseView;
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            chooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (chooseView.getIsSelected()) {
                intent.putExtra("sys_Name", chooseView.getLeftTitle());
                // Reads the product id from the keyed tag set in addChooseViews, which is separate
                // from the plain tag that holds the position.
                intent.putExtra("sys_Value", (String) chooseView.getTag(R.id.tag_select));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择VIEW
     *
     * @param index 选中项的位置
     */
    private void selectChooseView(int index) {
        CustomChooseView chooseView;
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            chooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == index) {
                chooseView.setIsSelected(true);
            } else {
                chooseView.setIsSelected(false);
            }
        }
    }

    /**
     * 添加选项View
     */
    private void addChooseViews() {
        // Builds a row for every entry currently in the lists, so rows already built for earlier
        // entries would be built again if this ran a second time.
        String bpName;
        String bpId;
        int size = bpNames.size();
        CustomChooseView chooseView;
        for (int i = 0; i < size; i++) {
            bpName = bpNames.get(i);
            bpId = bpIds.get(i);
            chooseView = new CustomChooseView(mContext);
            chooseView.setTitle(bpName);
            // The plain tag holds the row position that onClick reads back; the tag under
            // R.id.tag_select holds the product id.
            chooseView.setTag(i);
            chooseView.setTag(R.id.tag_select, bpId);
            chooseView.setOnClickListener(this);
            contentLayout.addView(chooseView);
        }
    }


    @Override
    public void showProducts(List<ProductInfo> dataBeans) {
        // An empty result adds no rows, leaving nothing to tap.
        if (dataBeans.isEmpty()) {
            return;
        }
        ProductInfo productInfo;
        String bpName;
        String bpId;
        for (int i = 0; i < dataBeans.size(); i++) {
            productInfo = dataBeans.get(i);
            bpName = productInfo.getBpName();
            // Ids are stored as strings so they can be put directly into the result extras.
            bpId = String.valueOf(productInfo.getBpId());
            bpNames.add(bpName);
            bpIds.add(bpId);
        }
        addChooseViews();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected String setTitle() {
        return "业务产品";
    }

    @Override
    protected void eventOnClick() {
        presenter.loadProducts();
    }

    @Override
    protected void initView() {
        bpNames = new ArrayList<>();
        bpIds = new ArrayList<>();
        bpNames.clear();
        bpIds.clear();
        contentLayout = (LinearLayout) getViewById(R.id.layout_content);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Views without a tag skip the selection step but still submit whatever is already
        // selected.
        if (view.getTag() != null) {
            int index = (Integer) view.getTag();
            selectChooseView(index);
        }
        submitSelection();
    }
}
