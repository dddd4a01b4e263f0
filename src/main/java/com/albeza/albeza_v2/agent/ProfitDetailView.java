/*
 * Receives one page of share-profit detail as an UpdatePofitInfo data bean.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;

public interface ProfitDetailView extends MvpView {

    void showProfitDetail(UpdatePofitInfo.DataBean data);
}
