/*
 * Receives the loaded CJTParams data bean.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.CJTParams;

public interface CJTParamsView extends MvpView {

    void showCJTParams(CJTParams.DataBean result);
}
