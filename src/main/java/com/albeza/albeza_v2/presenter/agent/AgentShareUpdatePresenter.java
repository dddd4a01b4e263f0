/*
 * Sends an update of one agent's share settings and returns the server's result string to a
 * callback. updateAgentShare clears its own requestParams map on every call and adds the current
 * user id from UserSession as entityId. It then copies each argument under its request key and
 * submits the map through the shared scheduler, error-resume and auto-dispose chain. The observer
 * forwards the result string on success and the message on failure.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.HashMap;
import java.util.Map;

public class AgentShareUpdatePresenter extends BasePresenter implements MerchantCallbacks.AgentShareUpdateCallback<String> {
    /**
     * This map is private to this presenter and is used instead of the inherited params; it is
     * reset at the start of each update.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    public AgentShareUpdatePresenter(MvpView view) {
        super(view);
    }

    @Override
    public void updateAgentShare(String agentNo, String shareId, String cost, String shareProfitPercent, String efficientDate, String profitType, String poundageEditContent, String serviceType, final Callbacks.ResultCallback<String> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateAgentShare mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // Clearing the map first means each request carries only the keys set below, with no
        // leftovers from an earlier update.
        requestParams.clear();
        // The entity id is taken from the UserSession singleton at call time, so it reflects
        // whichever user is signed in at that moment.
        String uid = UserSession.getInstance().getUserId();

        // Most keys match the argument names, but poundageEditContent is sent under the key
        // "costCapping".
        requestParams.put("entityId", uid);
        requestParams.put("agentNo",agentNo);
        requestParams.put("shareId", shareId);
        requestParams.put("efficientDate", efficientDate);
        requestParams.put("shareProfitPercent", shareProfitPercent);
        requestParams.put("cost", cost);
        requestParams.put("profitType", profitType);
        requestParams.put("costCapping", poundageEditContent);
        requestParams.put("serviceType", serviceType);
        // The map is passed as a whole, and all values are sent as the caller supplied them, with
        // no local checks on format or range.
        getApi().requestUpdateAgentShare(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onRequestSuccess(String tag, int resultCode, String resultString, int count) {
                        // The server's result string is forwarded as-is, and the result code and
                        // count are dropped.
                        resultCallBack.onSuccess(tag, resultString);
                    }

                    @Override
                    public void onRequestFailure(String tag, int resultCode, String msg) {
                        // Only the tag and the message reach the caller.
                        resultCallBack.onFailure(tag, msg);
                    }
                });
    }
}
