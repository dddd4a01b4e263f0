/*
 * Two result hooks for the transaction screen: one for the paged detail bean, one for the collect
 * summary.
 */
package com.albeza.albeza_v2.mvp.trans;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;

public interface TransView extends MvpView {
    void showTransDetail(TransDetailInfo.DataBean data);
    void showTransCollect(TransCollectInfo.DataBean data);
}
