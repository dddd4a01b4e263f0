/*
 * Receives one page of person data after a successful list query.
 */
package com.albeza.albeza_v2.mvp.user;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.PersonInfo;

public interface PersonListView extends MvpView {
    void showPersonInfo(PersonInfo.DataBean data);
}
