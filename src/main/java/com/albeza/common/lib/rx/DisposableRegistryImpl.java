/*
 * Process-wide singleton map from tag to Disposable. add replaces any earlier entry for the same
 * tag without disposing it, dispose2 disposes and drops one tag, remove drops it without
 * disposing, and disposeAll disposes every live entry before clearing the map.
 */
package com.albeza.common.lib.rx;

import androidx.collection.ArrayMap;

import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public final class DisposableRegistryImpl implements DisposableRegistry<Object> {

    private static volatile DisposableRegistryImpl instance;
    private ArrayMap<Object, Disposable> disposables;

    private DisposableRegistryImpl() {
        disposables = new ArrayMap<>();
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static DisposableRegistryImpl getInstance() {
        if (instance == null) {
            synchronized (DisposableRegistryImpl.class) {
                if (instance == null) {
                    instance = new DisposableRegistryImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void dispose2(Object tag) { //解除订阅
        if (disposables.isEmpty()) {
            return;
        }
        if ( disposables.get(tag) == null){
            return;
        }
        // An entry that is already disposed is only removed, not disposed again.
        if (!disposables.get(tag).isDisposed()) {
            Logger.d("解除订阅" + tag);
            disposables.get(tag).dispose();
        }
        disposables.remove(tag);
    }

    @Override
    public void add(Object tag, Disposable disposable) { //添加订阅
        disposables.put(tag, disposable);
    }

    public void disposeAll() { //解除订阅
        if (disposables.isEmpty()) {
            return;
        }
        for (Object key : disposables.keySet()) {
            if ( disposables.get(key) == null){
                return;
            }
            if (!disposables.get(key).isDisposed()) {
                disposables.get(key).dispose();
            }
        }
        clear();
    }

    /**
     * An unknown tag counts as disposed, so callers see true both after dispose2 and for tags
     * never added.
     */
    public boolean isDisposed2(Object tag) { //是否解除订阅
        if (!disposables.isEmpty() && disposables.get(tag) != null) {
            return disposables.get(tag).isDisposed();
        }
        return true;
    }

    public void clear() { //清除订阅
        if (!disposables.isEmpty()) {
            disposables.clear();
        }
    }

    @Override
    public void remove(Object tag) { //移除订阅
        if (!disposables.isEmpty()) {
            disposables.remove(tag);
        }
    }
}
