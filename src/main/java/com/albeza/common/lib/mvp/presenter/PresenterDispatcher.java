/*
 * Fans each presenter lifecycle step out to every presenter in the store that the given
 * PresenterProviders exposes. Each method reads the live presenter map again on every call, skips
 * null entries and calls one BasePresenter method, so a presenter added later still gets the later
 * steps. attachViews supplies the view and Context that presenters use, and destroyPresenters
 * clears both.
 */
package com.albeza.common.lib.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

public class PresenterDispatcher {

    private PresenterProviders provider;

    public PresenterDispatcher(PresenterProviders provider) {
        this.provider = provider;
    }

    /**
     * Passes the same object to every presenter through the raw BasePresenter type, so no
     * compile-time check ties it to each presenter's view type.
     */
    public <P extends BasePresenter> void attachViews(Context context, Object view) {
        for (Map.Entry<String, BasePresenter> entry : provider.getStore().getPresenters().entrySet()) {
            BasePresenter p = entry.getValue();
            if (p != null) {
                p.attachView(context, view);
            }
        }
    }

    public <P extends BasePresenter> void detachViews() {
        for (Map.Entry<String, BasePresenter> entry : provider.getStore().getPresenters().entrySet()) {
            BasePresenter p = entry.getValue();
            if (p != null) {
                p.detachView();
            }
        }
    }

    public <P extends BasePresenter> void restoreStates(@Nullable Bundle savedInstanceState) {
        for (Map.Entry<String, BasePresenter> entry : provider.getStore().getPresenters().entrySet()) {
            BasePresenter p = entry.getValue();
            if (p != null) {
                p.restoreState(savedInstanceState);
            }
        }
    }

    /**
     * Calls destroy, which nulls each presenter's view and Context but leaves the entries in the
     * store.
     */
    public <P extends BasePresenter> void destroyPresenters() {
        for (Map.Entry<String, BasePresenter> entry : provider.getStore().getPresenters().entrySet()) {
            BasePresenter p =  entry.getValue();
            if (p != null) {
                p.destroy();
            }
        }
    }

    public <P extends BasePresenter> void saveStates(Bundle outState) {
        for (Map.Entry<String, BasePresenter> entry : provider.getStore().getPresenters().entrySet()) {
            BasePresenter p =  entry.getValue();
            if (p != null) {
                p.saveState(outState);
            }
        }
    }
}
