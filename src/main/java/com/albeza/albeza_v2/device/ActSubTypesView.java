/*
 * View contract that receives the sub-type entries delivered by ActSubTypesPresenter.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;

import java.util.List;

public interface ActSubTypesView extends MvpView {
    void showSubTypes(List<ActSubTypesInfo.DataBean> list);
}
