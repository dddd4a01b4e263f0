/*
 * Queries one page of survey orders that match a search filter. reqSurveyOrder copies every filter
 * field from a SelectBySyskeyInfo into the inherited params map. It adds the current user's agent
 * number from UserSession and sends the map to selectSurveyOrder with the page number and size.
 * The result reaches the caller through a callback bound to the view's lifecycle.
 */
package com.albeza.albeza_v2.surveyreply;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class SurveyOrderPresenter extends BasePresenter implements MerchantCallbacks.IntIntSelectBySyskeyCallback<SurveyOrderInfo> {
    public SurveyOrderPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqSurveyOrder(int pageNo, int pageSize, @NonNull SelectBySyskeyInfo syskeyInfo, @NonNull final Callbacks.ResultCallback<SurveyOrderInfo> resultCallBack) {

        // These checks throw IllegalStateException before syskeyInfo is read or params is written,
        // so a rejected call changes nothing.
        if (null == view) {
            throw new IllegalStateException("=== CountByBusinessProductModel mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Most keys match the getter names, but two are renamed on the way: getAcq_merchant_no is
        // sent as merchant_no, and getAgent_issue_deal_status as deal_status. Values are copied as
        // returned, so a field left unset in the filter is passed as whatever its getter gives.
        params.put("agent_name", syskeyInfo.getAgent_name());
        params.put("merchant_no", syskeyInfo.getAcq_merchant_no());
        params.put("order_no", syskeyInfo.getOrder_no());
        params.put("acq_reference_no", syskeyInfo.getAcq_reference_no());
        params.put("trans_account_no", syskeyInfo.getTrans_account_no());
        params.put("order_type_code", syskeyInfo.getOrder_type_code());
        params.put("order_service_code", syskeyInfo.getOrder_service_code());
        params.put("reply_status", syskeyInfo.getReply_status());
        params.put("deal_status", syskeyInfo.getAgent_issue_deal_status());
        params.put("flag", syskeyInfo.getFlag());
        params.put("pay_method", syskeyInfo.getPay_method());
        params.put("trans_status", syskeyInfo.getTrans_status());
        // The time-range pairs are copied as they are, with no parsing or check that a start comes
        // before its end.
        params.put("create_time_start", syskeyInfo.getCreate_time_start());
        params.put("create_time_end", syskeyInfo.getCreate_time_end());
        params.put("reply_end_time_start", syskeyInfo.getReply_end_time_start());
        params.put("reply_end_time_end", syskeyInfo.getReply_end_time_end());
        params.put("agent_node", syskeyInfo.getAgent_node());
        // The agent number comes from the session, not from the filter object, and is set after
        // the filter keys. This ties the query to the signed-in agent.
        String agentNo = UserSession.getInstance().getAgentNo();
        params.put("agent_no", agentNo);//传入当前用户的代理商编号
        // The page number and size go as int arguments beside the map, not inside it.
        getApi().selectSurveyOrder(pageNo, pageSize, params)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<SurveyOrderInfo>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // Only the tag and message are forwarded; the response code is not.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, SurveyOrderInfo entiy, int msg) {
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });

    }
}
