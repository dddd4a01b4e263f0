/*
 * Loads captcha data as a raw ResponseBody, either without arguments or for a given uuid, and
 * reports it through a result callback. Both methods share one pipeline: precondition checks, then
 * a request from getApi(), then a lambda that converts any error with
 * ErrorResumeFunction.toApiException and re-emits it as an error. After that comes binding to the
 * view, and finally a TaggedResultObserver whose onResult and onError map to onSuccess and
 * onFailure. The two methods differ only in the observer's tag and in the request parameters.
 */
package com.albeza.albeza_v2.check;

import com.albeza.common.lib.mvp.rx.observer.TaggedResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * Loads captcha data as the raw response type ResponseBody.
 */
public class CaptchaModel extends BasePresenter implements MerchantCallbacks.Captcha<ResponseBody> {

    public CaptchaModel(MvpView view) {
        super(view);
    }

    @Override
    public void loadCaptcha(Callbacks.ResultCallback<ResponseBody> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== getLoadCaptcha mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // No parameters are sent; the observer's tag is created for this call by
        // NumberUtils.createTag().
        getApi().loadCaptcha()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext((Throwable e) -> Observable.<ResponseBody>error(ErrorResumeFunction.toApiException(e)))
                .as(view.bindAutoDispose())
                .subscribe(new TaggedResultObserver<ResponseBody>(NumberUtils.createTag()) {
                    @Override
                    public void onResult(String tag, ResponseBody response) {
                        resultCallBack.onSuccess(tag, response);
                    }

                    @Override
                    public void onError(String tag, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }
                });
    }

    @Override
    public void loadCaptchaByUuid(String uuid, final Callbacks.ResultCallback<ResponseBody> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== getLoadCaptcha mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The inherited params map is cleared first, so the request carries only the uuid entry.
        params.clear();
        params.put("uuid", uuid);
        getApi().loadCaptchaByUuid(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext((Throwable e) -> Observable.<ResponseBody>error(ErrorResumeFunction.toApiException(e)))
                .as(view.bindAutoDispose())
                .subscribe(new TaggedResultObserver<ResponseBody>(uuid) {
                    @Override
                    public void onResult(String tag, ResponseBody response) {
                        resultCallBack.onSuccess(tag, response);
                    }

                    @Override
                    public void onError(String tag, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }
                });
    }

}
