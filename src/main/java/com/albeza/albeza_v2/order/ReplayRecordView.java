/*
 * Receives the whole reply record response object, not an unpacked list.
 */
package com.albeza.albeza_v2.order;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;

/**
 * 回复记录
 */
public interface ReplayRecordView extends MvpView {
    void showReplayRecords(ReplayRecordInfo recordInfo);
}
