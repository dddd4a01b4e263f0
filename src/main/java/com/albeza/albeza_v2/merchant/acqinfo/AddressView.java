/*
 * View contract that receives address selection data as a SelectAdreesInfo.DataBean.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;

public interface AddressView extends MvpView {

    void showAddress(SelectAdreesInfo.DataBean dataBean);
}
