/*
 * Submits an acquiring application as one multipart request: a JSON body built from session data,
 * selected fields of the application bean and the whole bean, plus one part for each accepted
 * image file. onResult checks its inputs, fills the inherited params map, serializes it, rebuilds
 * fileParts from the path map, then calls getApi().addAcqMerInfo. The reply reaches the caller as
 * a String, and a failure that carries code 200 is still reported as success.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.FileTypeUtils;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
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

/**
 * describe：申请收单信息上传
 */
public class AcqMerInfoUploader extends BasePresenter implements MerchantCallbacks.AcqMerDetailCallback<String> {

    /**
     * Set up to pretty-print and to leave characters such as <, > and & unescaped; it serializes
     * the bean first and then the outer params map.
     */
    private final Gson gson;
    private Map<String, RequestBody> requestBodies = new HashMap<>();
    /**
     * Instance field, replaced with a fresh list on each call so parts from earlier calls are not
     * sent again.
     */
    List<MultipartBody.Part> fileParts = new ArrayList<>();

    public AcqMerInfoUploader(MvpView mView) {
        super(mView);
        gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    }

    private RequestBody buildJsonBody(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), json);
    }

    /**
     * @param acqMerInfoBean    确认信息文本
     * @param selectedFileArrays    文件
     */
    @Override
    public void onResult(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean, HashMap<String, String> selectedFileArrays, final Callbacks.ResultCallback<String> globalCallback) {
        if (view == null) {
            throw new IllegalStateException("=== checkSettleAccountNo mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        if (acqMerInfoBean == null) {
            throw new IllegalStateException("=== acqMerInfoBean is null===");
        }

        params.put("user_id", UserSession.getInstance().getUserId());  //平台账号
        params.put("mobilephone", UserSession.getInstance().getMobilePhone());  //平台手机号

        params.put("merchant_no", acqMerInfoBean.getMerchant_no());  //商户号
        params.put("change_mer_business_info", acqMerInfoBean.getChange_mer_business_info());  //是否变更商户信息

        params.put("up_legal_person_id_md5", acqMerInfoBean.getUp_legal_person_id_md5());
        params.put("legal_person_id_md5", acqMerInfoBean.getLegal_person_id_md5());

        params.put("up_bank_no_md5", acqMerInfoBean.getUp_bank_no_md5());
        params.put("bank_no_md5", acqMerInfoBean.getBank_no_md5());
        params.put("acqMerStatus", acqMerInfoBean.getAcqMerStatus());

        // The bean becomes a JSON string stored as a single value, so the outer JSON carries it as
        // an escaped string rather than a nested object.
        params.put("acqMerInfo", gson.toJson(acqMerInfoBean));

        final String json = gson.toJson(params);

        fileParts = new ArrayList<>();

        // selectedFileArrays maps a key to a file path and is not null-checked, so a null map
        // throws here; an empty map sends the request with no file parts.
        for (Map.Entry<String, String> entry : selectedFileArrays.entrySet()) {
            File file = new File(entry.getValue());
            String key = entry.getKey();
            String fileName = file.getName();
            // The part name keeps only the original extension, for example key "front" and "a.jpg"
            // give "img_front.jpg". A name without a dot gives no extension.
            String imgName = String.format("img_%s%s", key, fileName.substring(fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf(".")));
            // Files whose names FileTypeUtils rejects are skipped without notice, so fewer parts
            // than map entries may be sent.
            if (FileTypeUtils.isSupportedFile(fileName)) {
                RequestBody requestBody = RequestBody.create(MediaType.get("multipart/form-data"), file);
                // Every part uses the form field name "file"; the key inside the img_ file name is
                // what tells the parts apart.
                MultipartBody.Part part1 = MultipartBody.Part.createFormData("file", imgName, requestBody);
                fileParts.add(part1);
            }

        }

        getApi().addAcqMerInfo(buildJsonBody(json), fileParts)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {

                    @Override
                    public void onSuccess(String tag, int code, String response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // A failure that still carries code 200 goes to onSuccess, with the
                        // message taking the place of the response string.
                        if (code == 200) {
                            globalCallback.onSuccess(tag, message);
                        } else {
                            globalCallback.onFailure(tag, message);
                        }
                    }


                });

    }


}
