/*
 * Hands each raw value, or the failure message, to the abstract hooks together with the tag set at
 * construction; subscription and completion are ignored.
 */
package com.albeza.common.lib.mvp.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a raw reply (no Result envelope) that hands the value or the error message back
 * with the tag it was made with.
 */
public abstract class TaggedResultObserver<T> implements Observer<T> {

    private final String tag;

    public TaggedResultObserver(String tag) {
        this.tag = tag;
    }

    public abstract void onResult(String tag, T result);

    public abstract void onError(String tag, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(tag, t);
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null for an exception made without one.
        onError(tag, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
