/*
 * Receives the product entries that MerProductPresenter loaded for a bp_type and sn.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerProductInfo;

import java.util.List;

public interface MerProductView extends MvpView {
    void showMerProducts(List<MerProductInfo.DataBean> datas);
}
