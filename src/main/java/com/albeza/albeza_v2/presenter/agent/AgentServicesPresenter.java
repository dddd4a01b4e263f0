/*
 * Turns a list of agent bp records into a JSON array of their bp ids and requests the services
 * tied to those ids. getAgentServices refills the bpIds field on every call and serializes it with
 * a single static Gson. It stores the result under "bpIds" in the inherited params map and sends
 * that map through the shared scheduler, error-resume and auto-dispose chain. The list of services
 * that comes back is forwarded to the callback.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.gson.GsonTypeAdapterFactory;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class AgentServicesPresenter extends BasePresenter implements MerchantCallbacks.AgentBpListCallback<List<AgentServicesInfo>> {
    /**
     * One Gson instance, built with the custom GsonTypeAdapterFactory, is shared by every instance
     * of this presenter.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory<>()).create();

    /**
     * This is a reusable buffer owned by the presenter instance; each call rebuilds its contents
     * from the argument list.
     */
    private List<String> bpIds = new ArrayList<>();

    public AgentServicesPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void getAgentServices(ArrayList<AgentBpInfo> list, final Callbacks.ResultCallback<List<AgentServicesInfo>> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== getAgentServices mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // An empty list is rejected before any state changes; a null list throws
        // NullPointerException at isEmpty instead.
        if (list.isEmpty())
            throw new IllegalStateException("=== bpIds is isEmpty===");

        //装载bpId
        bpIds.clear();
        // Ids are added in list order and are not deduplicated; for example, records with bp ids
        // B1, B1 and B2 give the three-element list [B1, B1, B2].
        for (int i = 0;i < list.size();i ++) {
            String bpId = list.get(i).getBp_id();
            bpIds.add(bpId);
        }

        // The whole id list becomes one JSON string, so the server receives it as a single
        // parameter value.
        String bpIdsJson = GSON.toJson(bpIds);

        // This entry goes into the inherited params map, which this method does not clear.
        params.put("bpIds", bpIdsJson);

        getApi().requestAgentServices(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentServicesInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // Only the tag and the message are forwarded.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentServicesInfo> agentServicesInfoList, int count) {
                        // The count is ignored, and the services list is passed on unchanged.
                        resultCallBack.onSuccess(tag, agentServicesInfoList);
                    }
                });
    }
}
