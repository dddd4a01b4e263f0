/*
 * View contract for the option presenter: one callback that receives the loaded option list.
 */
package com.albeza.albeza_v2.presenter.option2;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SelectOptionInfo;

import java.util.List;

public interface SelectOptionView extends MvpView {

    void showSelectOptions(List<SelectOptionInfo> infos);
}
