/*
 * Submits a merchant record for an existing merchant number as a JSON body plus optional file
 * parts. The merchant number is also passed as its own argument to insertMerInfoWithMerchant.
 * onResult validates its inputs, fills the inherited params map from the session and the caller's
 * beans, and serializes the map. It collects supported file paths as parts in fileParts, sends the
 * request and maps the outcome onto a result callback. fileParts belongs to the instance and
 * nothing here clears it, so parts from one call stay for the next.
 */
package com.albeza.albeza_v2.merchant.api;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.FileTypeUtils;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsertMerInfoWithMerchantModel extends BasePresenter implements MerchantCallbacks.MerchantInsertCallback<String> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private Map<String, RequestBody> bodies = new HashMap<>();
    /**
     * Package-private and shared across calls on this instance; parts are only appended.
     */
    List<MultipartBody.Part> fileParts = new ArrayList<>();

    public InsertMerInfoWithMerchantModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }


    /**
     * Sends the text as application/json encoded in UTF-8.
     */
    private RequestBody toJsonBody(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), json);
    }


    /**
     * Any null among the view, the callback and the six required beans throws
     * IllegalStateException before params is filled. sns, serviceInfo and filePaths may be null.
     */
    @Override
    public void onResult(String sns, InsertMerParams.MerInfo merInfo,
                         InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo merCardInfo,
                         List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate,
                         List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                         List<InsertMerParams.MerRequireItem> merRequireItem,
                         List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo,
                         List<String> filePaths,
                         final Callbacks.ResultCallback<String> callback) {

        if (view == null) {
            throw new IllegalStateException("=== insertMerInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        if (merInfo == null) {
            throw new IllegalStateException("=== merInfo is null===");
        }
        if (merBusPro == null) {
            throw new IllegalStateException("=== merBusPro is null===");
        }
        if (merCardInfo == null) {
            throw new IllegalStateException("=== merCardInfo is null===");
        }
        if (merServiceRate == null) {
            throw new IllegalStateException("=== merServiceRate is null===");
        }
        if (merServiceQuota == null) {
            throw new IllegalStateException("=== merServiceQuota is null===");
        }
        if (merRequireItem == null) {
            throw new IllegalStateException("=== merRequireItem is null===");
        }

        // Both agentNo and user_id come from the session user id, read at call time.
        params.put("agentNo", UserSession.getInstance().getUserId());
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("mobilephone", UserSession.getInstance().getMobilePhone());
        params.put("teamId", UserSession.getInstance().getTeamId());
        params.put("bpId", merBusPro.getBpId());
        params.put("merchantNo", merInfo.getMerchantNo());
        params.put("oneAgentNo", UserSession.getInstance().getOneAgentNo());
        params.put("sns", sns);


        // Each bean is stored as a JSON string and then encoded again inside params. Example: a
        // bean with field name = "x" becomes {\n  "name": "x"\n}. In the final body it reads
        // "merBusPro": "{\n  \"name\": \"x\"\n}".
        params.put("merInfo", gson.toJson(merInfo));
        params.put("merBusPro", gson.toJson(merBusPro));
        params.put("merCardInfo", gson.toJson(merCardInfo));
        params.put("merServiceRate", gson.toJson(merServiceRate));
        params.put("merServiceQuota", gson.toJson(merServiceQuota));
        params.put("merRequireItem", gson.toJson(merRequireItem));
        // A null serviceInfo is stored as the text null rather than rejected.
        params.put("serviceInfo", gson.toJson(serviceInfo));

        // Built only after all puts, so the body reflects params as it stands at this point.
        String json = gson.toJson(params);
        if (filePaths != null && !filePaths.isEmpty()) {
            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                // Skips null and empty paths alike, since TextUtils.isEmpty covers both.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                // Only file names accepted by FileTypeUtils.isSupportedFile become parts; the rest
                // are dropped silently. No existence check is made here.
                if (FileTypeUtils.isSupportedFile(file.getName())) {
                    RequestBody requestBody = RequestBody.create(MediaType.get("multipart/form-data"), file);
                    // Each part is sent under the same field name "file" with the file's own name
                    // as filename, in list order.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    fileParts.add(part);
                }
            }
        }


        // Same value already sent as merchantNo inside the JSON body; here it also goes to the API
        // as a separate argument.
        String merchantNo = merInfo.getMerchantNo();

        // With no usable paths, fileParts stays empty and only the JSON body and merchant number
        // are sent.
        getApi().insertMerInfoWithMerchant(toJsonBody(json), fileParts, merchantNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // a 200 code arriving here still counts as success
                        if (200 == code) {
                            callback.onSuccess(tag, message);
                        } else {
                            callback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceeded(String tag, int code, String response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
