/*
 * View contract for a screen that only displays the home menu.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.HomeMenuBean;

public interface HomeMenuView extends MvpView {
    void showMenu(HomeMenuBean.DataBean menu);
}
