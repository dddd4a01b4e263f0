/*
 * Submits user feedback as a multipart upload: caller parameters are merged into the inherited
 * params map, each supported file path becomes a form part in attachments, and both go to
 * uploadFeedback. The reply comes back through a ResponseObserver whose hooks forward to the
 * caller's ResultCallback. attachments is reset on each call, so it only holds the files of the
 * latest submission.
 */
package com.albeza.albeza_v2.presenter.feedback;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.FileTypeUtils;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: 意见反馈的Presenter
 */
public class FeedbackPresenter extends BasePresenter implements MerchantCallbacks.SubmitFeedbackRequest<String> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    List<MultipartBody.Part> attachments = new ArrayList<>();

    public FeedbackPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), value);
    }

    @Override
    public void submitFeedback(Map<String, Object> params, List<String> filePaths, final ResultCallback<String> callback) {
        // view is needed by bindAutoDispose below; checking callback here makes a null one fail at
        // the call rather than when the reply arrives.
        if (view == null) {
            throw new IllegalStateException("=== submitFeedback mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Merged, not replaced: entries already in the map under other keys are sent too.
        this.params.putAll(params);

        // A null filePaths fails at size(); an empty list still sends the request, with no files.
        attachments.clear();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // Unsupported names are skipped without notice, so three paths with one rejected give
            // two parts, all under the field name file.
            if (FileTypeUtils.isSupportedFile(file.getName())) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                attachments.add(multipartBody);
            }
        }

        getApi().uploadFeedback(this.params, attachments)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        // A failure carrying code 200 is still handed to onSuccess, with the
                        // message in place of a response body.
                        if (code == 200) {
                            callback.onSuccess(url, msg);
                        } else {
                            callback.onFailure(url, msg);
                        }
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, String response, int count) {
                        callback.onSuccess(url, response);
                    }
                });
    }
}
