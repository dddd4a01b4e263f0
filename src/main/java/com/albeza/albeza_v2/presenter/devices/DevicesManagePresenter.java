/*
 * Submits a device operation for a string of serial numbers, directed at a receiving agent, and
 * returns the server's result object to the caller. onResult rejects a missing view or callback,
 * stores the agent number, agent node, selection type and serial-number string in the inherited
 * params, and subscribes to devicesManage through the same Rx chain. A failure with status 200
 * both shows its message on the view and ends as a success with null data. Every other failure
 * goes to onFailure.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class DevicesManagePresenter extends BasePresenter implements MerchantCallbacks.DevicesManageModel<DevicesManageInfo.DataBean> {
    public DevicesManagePresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String agentNo, String agentNode, String selectType, String snArrayStr, final Callbacks.ResultCallback<DevicesManageInfo.DataBean> callback) {
        if (null == view) throw new IllegalStateException("=== devicesManage mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");
        params.put("receive_agent_no", agentNo);
        params.put("receive_agent_node", agentNode);
        params.put("select_type", selectType);
        params.put("sn_array_str", snArrayStr);

        getApi().devicesManage(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<DevicesManageInfo.DataBean>(tag) {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        // a 200 status without data: show the message and report success without a body
                        if (200 == status) {
                            // The qualified this reaches the presenter's view field from inside
                            // the anonymous observer. The message is shown before the callback
                            // runs, and the callback must accept null data.
                            DevicesManagePresenter.this.view.showError(msg);
                            callback.onSuccess(tag, null);
                        } else {
                            callback.onFailure(tag, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int status, DevicesManageInfo.DataBean data, int total) {
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
