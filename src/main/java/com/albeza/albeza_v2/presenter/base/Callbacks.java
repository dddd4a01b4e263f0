package com.albeza.albeza_v2.presenter.base;

/**
 * These callback shapes differ only in what success carries: a code and step, just the result, a
 * result and count, or a progress value and step.
 */
public interface Callbacks {

    /**
     * 携带 code 码的结果回调接口
     */
    interface CodeCallback<T> {

        /**
         * The step argument lets one callback serve a multi-stage flow.
         */
        void onSuccess(String tag, int code, T t, int step);

        void onFailure(String tag, int code, String error);
    }

    /**
     * 携带 泛型 T 的结果回调接口
     */
    interface ResultCallback<T> {

        void onSuccess(String tag, T result);

        void onFailure(String tag, String error);
    }

    interface PageResultCallback<T> {

        void onSuccess(String tag, T result, int count);

        void onFailure(String tag, String error);
    }

    /**
     * 携带 step 的结果回调接口
     */
    interface ProgressCallback<P> {

        void onSuccess(String tag, P progress, int step);

        void onFailure(String tag, String error);
    }
}
