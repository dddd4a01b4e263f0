/*
 * Receives the parent code data bean loaded by ParentCodePresenter, passed through unchanged.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ParentCodeInfo;

/**
 * Description：获取代理商上级机构码
 */
public interface ParentCodeView extends MvpView {

    void showParentCode(ParentCodeInfo.DataBean response);
}
