/*
 * Keeps presenters keyed by a class name with a fixed prefix, and calls onDestroy on a presenter
 * when it is replaced or when the store is cleared.
 */
package com.albeza.common.lib.mvp.presenter;

import java.util.HashMap;

public class PresenterStore<P extends BasePresenter> {

    private static final String DEFAULT_KEY = "PresenterStore.DefaultKey";

    private HashMap<String, P> presenters = new HashMap<>();

    public final void clear() {
        for (BasePresenter p : presenters.values()) {
            p.onDestroy();
        }
        presenters.clear();
    }

    public final P getPresenter(String className) {
        return presenters.get(DEFAULT_KEY + ":" + className);
    }

    public HashMap<String, P> getPresenters() {
        return presenters;
    }

    public int size() {
        return presenters.size();
    }

    /**
     * Example: putting a second presenter under "Foo" makes HashMap.put return the first, whose
     * onDestroy then runs; getPresenter("Foo") now yields the second.
     */
    public final void putPresenter(String className, P p){
        P oldP = presenters.put(DEFAULT_KEY + ":" + className , p);
        if (oldP != null) {
            oldP.onDestroy();
        }
    }

}
