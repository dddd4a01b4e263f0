/*
 * Shows the list of business products loaded by ProductPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProductInfo;

import java.util.List;

public interface ProductView extends MvpView {
    void showProducts(List<ProductInfo> items);
}
