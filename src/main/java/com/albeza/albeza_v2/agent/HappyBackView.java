/*
 * Receives either the loaded HappyBackInfo list or the failure message for it.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.HappyBackInfo;

import java.util.List;

public interface HappyBackView extends MvpView {

    void showHappyBackList(List<HappyBackInfo> result);

    void onHappyBackFailed(String msg);
}
