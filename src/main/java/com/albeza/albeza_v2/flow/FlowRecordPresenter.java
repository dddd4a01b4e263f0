/*
 * Loads one page of flow query records for a FlowRecordView. loadFlowRecords builds a
 * FlowRecordListPresenter bound to the attached view and passes the paging and filter arguments
 * through unchanged. On failure the callback calls showError; on success it calls showFlowRecords
 * with the returned list and count.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.flow.FlowRecordListPresenter;

import java.util.List;

/**
 * 流量查询记录
 */
public class FlowRecordPresenter extends BasePresenter<FlowRecordView> implements ViewCallbacks.FlowRecordContract {
    /**
     * Holds the latest request helper; each load replaces it, so only the most recent call's
     * helper stays referenced here.
     */
    private FlowRecordListPresenter flowRequest;

    @Override
    public void loadFlowRecords(int pageNo, int pageSize, String oper_type, String date_start,
                                String date_end) {
        // With no view attached, no request is made and neither callback can run.
        if (!isViewAttached()) {
            return;
        }

        flowRequest = new FlowRecordListPresenter(FlowRecordListPresenter.class
                .getSimpleName(), view);
        flowRequest.onResult(pageNo, pageSize, oper_type, date_start, date_end, new Callbacks.ProgressCallback<List<FlowRecordInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<FlowRecordInfo.DataBean> response, int count) {
                view.showFlowRecords(response, count);
            }
        });
    }
}
