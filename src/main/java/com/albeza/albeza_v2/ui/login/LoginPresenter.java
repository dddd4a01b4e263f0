/*
 * Checks a phone number and password, encrypts the password, and sends both through a LoginModel.
 * On success it copies every returned login field into the UserSession singleton, saves it, and
 * updates a few preference keys before telling the LoginView. Validation and encryption run before
 * showLoading, so an early return never leaves a loading view up. Both server callbacks call
 * hideLoading first.
 */
package com.albeza.albeza_v2.ui.login;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.login.LoginModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<LoginView> implements ViewCallbacks.LoginPresenterApi {
    private static final String TAG = "a";

    /**
     * Holds the model of the latest login call; each call to login replaces it.
     */
    private LoginModel request;

    @Override
    public void login(@NonNull final String phone, @NonNull final String pwd) {
        // With no attached view there is nowhere to report errors, so nothing is sent.
        if (!isViewAttached()) {
            return;
        }

        // The pattern needs a leading 1, at least one more digit, then nine digits. For example,
        // 13800000000 fits as 1, then 3, then nine zeros, while a number starting with any other
        // digit is rejected.
        if (!RegexUtil.isMatch(phone, "^[1][0-9]+\\d{9}")) {
            view.showError("请输入正确手机号.");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            view.showError("密码不能为空.");
            return;
        }

        // If encrypt throws, the error is shown and no request is made; only the encrypted
        // content, never pwd itself, is handed to the model.
        String content;
        try {
            content = PasswordEncryptor.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }

        view.showLoading();

        request = new LoginModel(TAG, view);

        request.onResult(phone, content, new Callbacks.ResultCallback<LoginInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoginInfo.DataBean data) {
                view.hideLoading();
                // A null body still hides the loading view, but leaves the session untouched and
                // shows no success message.
                if (data == null) {
                    return;
                }

                UserSession session = UserSession.getInstance();
                session.setUserName(data.getUserName());
                session.setPassword(data.getPassword());
                session.setAgentOem(data.getAgentOem());
                session.setUserId(data.getUserId());
                session.setAgentNo(data.getAgentNo());
                session.setAgentNode(data.getAgentNode());
                session.setAgentName(data.getAgentName());
                session.setLoginToken(data.getLoginToken());
                session.setAgentLevel(data.getAgentLevel());
                session.setParentId(data.getParentId());
                session.setOneLevelId(data.getOneLevelId());
                session.setMobilePhone(data.getMobilePhone());
                session.setManage(data.getManage());
                session.setLockTime(data.getLockTime());
                session.setWrongPasswordCount(data.getWrongPasswordCount());
                session.setOneAgentNo(data.getOneAgentNo());
                session.setTeamId(data.getTeamId());
                // The logged-in flag is set only after all fields are copied, and save then
                // persists them together.
                session.setLoggedIn(true);
                session.save();
                // The phone as typed is stored under "L_M", and "status_code" is removed so no
                // earlier value survives a new login.
                PreferenceUtils.putString("L_M", phone);
                PreferenceUtils.remove("status_code");
                PreferenceUtils.getString("l_a_p", "");
                // 保存用户的Android版本
                PreferenceUtils.putInt("a_v_k", Build.VERSION.SDK_INT);

                view.showSuccess("登录成功");
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }

}
