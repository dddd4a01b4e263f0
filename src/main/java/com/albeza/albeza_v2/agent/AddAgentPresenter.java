/*
 * Submits a new agent by turning the form data into JSON with one shared Gson instance and sending
 * the four JSON strings as one parameter map through InsertAgentPresenter. Before it is
 * serialized, the share-data list is rewritten into ShareData objects with a fixed profit type and
 * share percentage, and a cost rate type chosen from each service type. The view shows loading
 * before the request and hides it in both callbacks. A response whose status flag is false is
 * reported as an error with the server's message.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.gson.GsonTypeAdapterFactory;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareData;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.agent.InsertAgentPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAgentPresenter extends BasePresenter<AddAgentView> implements ViewCallbacks.AddAgentCallback {

    private InsertAgentPresenter request;
    /**
     * Cleared and refilled with the same four keys on every addAgent call.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Static, so every presenter instance serializes with the same Gson configured with
     * GsonTypeAdapterFactory.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory<>()).create();

    @Override
    public void addAgent(Add_AgentInfo addAgent, List<String> posTypeList,
                         List<ShareDataBeanInfo> shareDataBeanInfo,
                         List<HappyBackInfo> happyList) {
        // With no view attached, nothing is shown and no request is sent.
        if(!isViewAttached()) return;
        view.showLoading();

        params.clear();

        // Each part is encoded on its own, so the map values are JSON strings rather than nested
        // objects.
        String agentInfoStr = gson.toJson(addAgent);
        String posTypeListStr = gson.toJson(posTypeList);
        String shareDataBeanInfoStr = buildShareDataJson(shareDataBeanInfo);
        String happyListStr = gson.toJson(happyList);

        params.put("agentInfo", agentInfoStr);
        // The POS type list is sent under the key "bpIdList".
        params.put("bpIdList", posTypeListStr);
        params.put("shareDataList",shareDataBeanInfoStr);
        params.put("happyBackDataList", happyListStr);

        // A new InsertAgentPresenter is built on each call and bound to the currently attached
        // view.
        request = new InsertAgentPresenter(view);
        request.insertAgent(params, new Callbacks.ResultCallback<ValidateCardIdInfo>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ValidateCardIdInfo result) {
                view.hideLoading();
                // A successful call can still carry a rejection: when the status is false, the
                // message goes to showError instead of onAddAgentSuccess, and loading is already
                // hidden in both branches.
                if(result.isStatus()) {
                    view.onAddAgentSuccess(result.getMsg());
                } else {
                    view.showError(result.getMsg());
                }

            }
        });
    }

    /**
     * Maps each ShareDataBeanInfo to a ShareData in the same order and returns the list as a JSON
     * array, which is "[]" for an empty input list.
     */
    private String buildShareDataJson(List<ShareDataBeanInfo> shareDataBeanInfo) {
        List<ShareData> dataList = new ArrayList<>(shareDataBeanInfo.size());
        ShareData shareData;
        ShareDataBeanInfo info;
        for(int i = 0; i < shareDataBeanInfo.size(); i++) {
            info = shareDataBeanInfo.get(i);
            shareData = new ShareData();
            shareData.setCardType(info.getCardType());
            shareData.setHolidaysMark(info.getHolidaysMark());
            // Profit type "5" and share percentage "100" are the same for every entry.
            shareData.setProfitType("5");
            shareData.setServiceId(info.getServiceId());
            shareData.setShareProfitPercent("100");
            // Service type "10000" or "10001" gives cost rate type "1", and any other value, for
            // example "10002", gives "2". getServiceType() must be non-null here because equals is
            // called on it.
            if(info.getServiceType().equals("10000") || info.getServiceType().equals("10001")) {
                shareData.setCostRateType("1");
            } else {
                shareData.setCostRateType("2");
            }
            String costCapping = info.getCostCapping();
            // An empty or null cost capping is left unset; otherwise it is formatted through
            // NumberUtils2.formatTwoDecimals.
            if(!TextUtils.isEmpty(costCapping)) {
                shareData.setCostCapping(NumberUtils2.formatTwoDecimals(costCapping));
            }

            // The cost is copied as given, without the formatting applied to cost capping.
            shareData.setCost(info.getCost());
            // Builds "bpName(serviceTypeName)", so a bpName of "A" and a serviceTypeName of "B"
            // give "A(B)".
            shareData.setServiceTypeName(String.format("%s(%s)", info.getBpName(), info.getServiceTypeName()));
            dataList.add(shareData);
        }

        return gson.toJson(dataList);
    }

}
