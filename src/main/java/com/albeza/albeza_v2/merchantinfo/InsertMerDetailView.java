/*
 * Receives the single merchant detail record loaded by InsertMerDetailPresenter.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;

public interface InsertMerDetailView extends MvpView {
    void showInsertMerDetail(InsertMerDetailInfo.DataBean datas);
}
