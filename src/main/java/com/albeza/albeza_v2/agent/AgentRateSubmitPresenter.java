/*
 * Validates an agent profit-share rate edit and, when every check passes, sends it through
 * AgentShareUpdatePresenter, showing the returned string on AgentRateSubmitView. Checks run in a
 * fixed order and stop at the first failure, each reporting its own message through showError.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentRateSubmitContract;
import com.albeza.albeza_v2.presenter.agent.AgentShareUpdatePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * Description：代理商分润费率修改
 */
public class AgentRateSubmitPresenter extends BasePresenter<AgentRateSubmitView> implements AgentRateSubmitContract {

    /**
     * Recreated on every submission that passes validation.
     */
    private AgentShareUpdatePresenter request;

    @Override
    public void submitShareRate(String agentNo, String shareId, String cost, String shareProfitPercent, String efficientDate, String profitType, String poundageEditContent, String costRateType, String upCapping, String merCapping, String serviceType) {
        if (!isViewAttached()) return;

        // Cost must be non-empty first, then the share percentage.
        if (TextUtils.isEmpty(cost)) {
            view.showError("代理商成本不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareProfitPercent)) {
            view.showError("代理商分润比例不能为空");
            return;
        }

        // The capped-fee field is checked only when costRateType is exactly "5": for example, "5"
        // with "" reports the empty capped-fee error and "5" with a non-numeric value the
        // digits-only error, while any other type skips both checks.
        if (!TextUtils.isEmpty(costRateType) && costRateType.equals("5")) {
            if (TextUtils.isEmpty(poundageEditContent)) {
                view.showError("封顶手续费不能为空");
                return;
            }
            if (!NumberUtils2.isNumeric(poundageEditContent)) {
                view.showError("封顶手续费必须为纯数字");
                return;
            }
        }

        // The date is rejected when empty or when it still equals the "please select an effective
        // date" prompt text.
        if (TextUtils.isEmpty(efficientDate) || TextUtils.equals("请选择生效日期", efficientDate)) {
            view.showError("生效日期不能为空");
            return;
        }

        view.showLoading();
        request = new AgentShareUpdatePresenter(view);
        request.updateAgentShare(agentNo, shareId, cost, shareProfitPercent, efficientDate, profitType, poundageEditContent, serviceType, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                view.showSubmitResult(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });

    }
}
