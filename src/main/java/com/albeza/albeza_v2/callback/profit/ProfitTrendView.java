/*
 * Adds to MvpView the callback that receives the loaded trend as a list of
 * ProfitTrendInfo.DataBean entries.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;

import java.util.List;

public interface ProfitTrendView extends MvpView {
    /**
     * 获取趋势图数据成功
     *
     * @param bean 请求结果对象
     */
    void showTrend(List<ProfitTrendInfo.DataBean> bean);
}
