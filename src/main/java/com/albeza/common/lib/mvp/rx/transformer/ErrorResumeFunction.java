/*
 * Maps request failures to ApiException. apply has the shape RxJava's onErrorResumeNext expects
 * and replaces the failure with an error stream that carries the mapped exception. toApiException
 * gives the same mapping to requests whose reply is not a Result.
 */
package com.albeza.common.lib.mvp.rx.transformer;

import com.albeza.common.lib.bean.Result;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns any failure of a request for a Result<T> into an ApiException with a code and a message the
 * user can read.
 */
public class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Result<T>>> {

    /**
     * Negative codes mark failures found on the client, set apart from HTTP status codes, which
     * are positive.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int PARSE_ERROR = -2;
    public static final int UNKNOWN_ERROR = -3;

    @Override
    public ObservableSource<? extends Result<T>> apply(Throwable throwable) {
        return Observable.error(toApiException(throwable));
    }

    /** The same mapping, for a request whose reply is not a Result. */
    public static ApiException toApiException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            // The HTTP status is kept as the code, such as 502 for a gateway error, under one
            // fixed message.
            return new ApiException(((HttpException) throwable).code(), "服务器异常，请稍后重试");
        } else if (throwable instanceof IOException) {
            // IOException covers timeouts and lost connections; the original exception is not
            // attached to the ApiException.
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (throwable instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        }
        return new ApiException(UNKNOWN_ERROR, "未知错误");
    }

    public static class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
