/*
 * Tracks Rx subscriptions by tag so each can be disposed or forgotten.
 */
package com.albeza.common.lib.rx;

import io.reactivex.disposables.Disposable;

public interface DisposableRegistry<T> {
    void add(T tag, Disposable disposable);

    void dispose2(T tag);

    void remove(T tag);
}
