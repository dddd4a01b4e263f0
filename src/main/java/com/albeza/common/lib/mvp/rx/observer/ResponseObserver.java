/*
 * Turns a stream of Result into callback pairs. onNext sorts each reply into success or failure,
 * and onError maps the thrown error to a code. Both go through success or failure, which call the
 * five named hooks in a fixed order with the tag given at construction.
 */
package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a backend reply: code 200 with data is a success; anything else, or a failure of the
 * request, is a failure with its code and message. A 200 reply without data is reported as a
 * failure with code 200 and the message, which callers of data-less requests treat as success.
 * Subclasses override one success/failure pair; each naming of the pair is called.
 */
public abstract class ResponseObserver<T> implements Observer<Result<T>> {

    public static final int SUCCESS = 200;
    private final String tag;

    public ResponseObserver() {
        // Every hook then gets an empty tag.
        this("");
    }

    public ResponseObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // Example: code 200 with null data goes to failure(200, message), and code 500 goes to
        // failure even when data is present.
        if (result.getCode() == SUCCESS && result.getData() != null) {
            success(result.getCode(), result.getData(), result.getCount());
        } else {
            failure(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException keeps its own code; any other throwable gives UNKNOWN_ERROR (-3) with
        // its own message, which may be null.
        int code = e instanceof ErrorResumeFunction.ApiException
                ? ((ErrorResumeFunction.ApiException) e).getCode() : ErrorResumeFunction.UNKNOWN_ERROR;
        failure(code, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    private void success(int code, T data, int count) {
        // All five are called each time, so a subclass that overrides two of the names hears the
        // same reply twice.
        onSuccess(tag, code, data, count);
        onSucceed(tag, code, data, count);
        onSucceeded(tag, code, data, count);
        onRequestSuccess(tag, code, data, count);
        onRequestSucceeded(tag, code, data, count);
    }

    private void failure(int code, String msg) {
        // Failure uses the same order, from onFailure first to onRequestFailed last.
        onFailure(tag, code, msg);
        onFail(tag, code, msg);
        onFailed(tag, code, msg);
        onRequestFailure(tag, code, msg);
        onRequestFailed(tag, code, msg);
    }

    public void onSuccess(String tag, int code, T data, int count) {
    }

    public void onFailure(String tag, int code, String msg) {
    }

    public void onSucceed(String tag, int code, T data, int count) {
    }

    public void onFail(String tag, int code, String msg) {
    }

    public void onSucceeded(String tag, int code, T data, int count) {
    }

    public void onFailed(String tag, int code, String msg) {
    }

    public void onRequestSuccess(String tag, int code, T data, int count) {
    }

    public void onRequestFailure(String tag, int code, String msg) {
    }

    public void onRequestSucceeded(String tag, int code, T data, int count) {
    }

    public void onRequestFailed(String tag, int code, String msg) {
    }
}
