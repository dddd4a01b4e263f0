/*
 * View contract that receives the message returned after a successful submit.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;

public interface SubmitParamsView extends MvpView {

    void showSubmitResult(String message);
}
