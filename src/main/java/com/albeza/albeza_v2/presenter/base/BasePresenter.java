/*
 * Holds the state every presenter shares: a tag, the view, an allowed flag, the API service from
 * the ApiClient singleton and a request parameter map from CommonParams. Every constructor chains
 * into the three-argument one, so api and params are assigned on each path, while tag and view may
 * be left null.
 */
package com.albeza.albeza_v2.presenter.base;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.AgentApi;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.CommonParams;

import java.util.Map;

public class BasePresenter {
    protected String tag;
    protected MvpView view;
    protected boolean allowed = false;
    private AgentApi api;
    protected Map<String, Object> params;

    public AgentApi getApi() {
        return api;
    }

    public BasePresenter(String tag, MvpView mView, boolean isAllowed) {
        this.tag = tag;
        this.view = mView;
        this.allowed = isAllowed;
        api = ApiClient.getInstance().getApiService();
        params = CommonParams.getCommonParams();
    }

    public BasePresenter(String tag, MvpView mView) {
        this(tag, mView, false);
    }

    /**
     * No view is set on this path, so subclasses that call view.bindAutoDispose() need a different
     * constructor.
     */
    public BasePresenter(boolean isAllowed) {
        this(null, null, isAllowed);
    }

    /**
     * Chains through the two-argument constructor, so tag is null and allowed is false.
     */
    public BasePresenter(MvpView mView) {
        this(null, mView);
    }
}
