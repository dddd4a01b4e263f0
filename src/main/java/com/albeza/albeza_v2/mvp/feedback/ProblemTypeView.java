/*
 * View contract that receives the problem-type data bean from ProblemTypePresenter.
 */
package com.albeza.albeza_v2.mvp.feedback;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;

public interface ProblemTypeView extends MvpView {
    void showProblemType(ProblemTypeInfo.DataBean result);
}
