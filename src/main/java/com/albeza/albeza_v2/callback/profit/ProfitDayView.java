/*
 * Adds to MvpView the single callback that receives the loaded daily profit data.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitDayInfo;

public interface ProfitDayView extends MvpView {
    /**
     * 获取日收益数据成功
     *
     * @param bean 请求结果对象
     */
    void showDay(ProfitDayInfo.DataBean bean);
}
