/*
 * Loads the home menu for a view that shows only the menu: loadMenu checks that a view is
 * attached, builds a HomeMenuModel bound to it, and sends a success to showMenu or a failure
 * message to showError.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.home.HomeMenuModel;

public class HomeMenuPresenter extends BasePresenter<HomeMenuView>
        implements ViewCallbacks.HomeMenuActions {

    private static final String TAG = HomeMenuModel.class.getSimpleName();
    /**
     * Replaced on each loadMenu call with a fresh model.
     */
    private HomeMenuModel menuTask;

    @Override
    public void loadMenu() {
        if (!isViewAttached())return;
        menuTask = new HomeMenuModel(view);
        menuTask.onResult(new Callbacks.ResultCallback<HomeMenuBean.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, HomeMenuBean.DataBean menu) {
                view.showMenu(menu);
            }
        });
    }
}
