/*
 * Requests one page of share-profit detail for a share profit id through AgentSharePresenter. The
 * data bean goes to showProfitDetail and failures go to showError. No loading state is shown.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.agent.AgentSharePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ProfitDetailPresenter extends BasePresenter<ProfitDetailView> implements ViewCallbacks.ProfitDetailCallback {

    private AgentSharePresenter request;

    @Override
    public void loadProfitDetail(long shareProfitId, final int currnetPage, int pageSize) {
        if(!isViewAttached()) return;

        // The request is tagged with AgentSharePresenter's simple class name and built anew on
        // each call.
        request = new AgentSharePresenter(AgentSharePresenter.class.getSimpleName(), view);
        request.selectAgentShare(shareProfitId, currnetPage, pageSize, new Callbacks.ResultCallback<UpdatePofitInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, UpdatePofitInfo.DataBean result) {
                view.showProfitDetail(result);
            }
        });

    }
}
