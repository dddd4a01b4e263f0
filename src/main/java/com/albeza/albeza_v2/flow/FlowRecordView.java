/*
 * Receives one page of flow record entries plus the total count reported with them.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.FlowRecordInfo;

import java.util.List;

/**
 * 流量查询记录
 */
public interface FlowRecordView extends MvpView {
    void showFlowRecords(List<FlowRecordInfo.DataBean> replayRecords,int total);
}
