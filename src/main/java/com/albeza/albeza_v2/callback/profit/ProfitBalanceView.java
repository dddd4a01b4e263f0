/*
 * Adds to MvpView the single callback that receives the loaded balance data.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;

public interface ProfitBalanceView extends MvpView {
    /**
     * 获取收益余额数据成功
     *
     * @param bean 请求结果对象
     */
    void showBalance(ProfitBalanceInfo.DataBean bean);
}
