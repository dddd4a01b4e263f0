/*
 * Callbacks for the identity check result and for a successful recovery request.
 */
package com.albeza.albeza_v2.seekpwd;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;

public interface SeekLoginPwdView extends MvpView {

    void onFirstStepVerified(SeekLoginPwdFirstResultInfo firstResultInfo);
    void onSeekLoginPwdSuccess();

}
