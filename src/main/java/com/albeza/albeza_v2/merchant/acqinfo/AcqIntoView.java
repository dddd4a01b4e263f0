/*
 * A view callback that receives the detail data of one merchant, along with the base MvpView
 * contract.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;

public interface AcqIntoView extends MvpView {

    void showAcqMerDetail(AcqMerDetailInfo.DataBean dataBean);
}
