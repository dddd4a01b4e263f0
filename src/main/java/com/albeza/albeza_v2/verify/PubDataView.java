/*
 * View contract that receives the one data item the presenter loads.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.PubDataInfo;

public interface PubDataView extends MvpView {
    void showPubData(PubDataInfo.DataBean data);
}
