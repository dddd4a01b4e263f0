/*
 * Receives the profit account detail bean after a successful query.
 */
package com.albeza.albeza_v2.mvp.profit;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitAccInfo;

public interface ProfitAccView extends MvpView {
    void showProfitAccount(ProfitAccInfo.DataBean data);
}
