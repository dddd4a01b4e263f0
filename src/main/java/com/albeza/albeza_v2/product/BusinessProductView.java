/*
 * Receives the list of business product entries once the request succeeds.
 */
package com.albeza.albeza_v2.product;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BusinessProductInfo;

import java.util.List;

/**
 * 业务产品
 */
public interface BusinessProductView extends MvpView {
    void showBusinessProducts(List<BusinessProductInfo.DataBean> products);
}
