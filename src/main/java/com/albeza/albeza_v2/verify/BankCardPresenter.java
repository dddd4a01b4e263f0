/*
 * Checks the four bank card fields locally, then sends them to BaseInfoCheckModel.checkBaseInfo
 * and reports the outcome to BankCardView. The empty checks run in a fixed order and stop at the
 * first empty field, so only one error is shown per call. A server reply counts as success only
 * when its status flag is set; otherwise its message goes to showError.
 */
package com.albeza.albeza_v2.verify;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.BaseInfoCheckModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardView> implements ViewCallbacks.BankCardContract {
    private BaseInfoCheckModel bankCardApi;
    /**
     * Request map reused across calls; it is cleared before each fill so that keys from an earlier
     * call never linger.
     */
    Map<String, Object> params = new HashMap<>();
    @Override
    public void verifyBankCard(String account_name, String account_no, String id_card_no, String mobilephone) {
        if (!isViewAttached()) {
            return;
        }

        // TextUtils.isEmpty is true for null and for a zero-length string, but a string of spaces
        // passes.
        if(TextUtils.isEmpty(account_name)){
            view.showError("银行卡开户名不能为空");
            return;
        }
        if(TextUtils.isEmpty(account_no)){
            view.showError("银行卡账号不能为空");
            return;
        }
        if(TextUtils.isEmpty(id_card_no)){
            view.showError("身份证号不能为空");
            return;
        }
        if(TextUtils.isEmpty(mobilephone)){
            view.showError("手机号不能为空");
            return;
        }
        params.clear();
        params.put("account_name",account_name);
        params.put("account_no",account_no);
        params.put("id_card_no",id_card_no);
        params.put("mobilephone",mobilephone);
        // Loading is shown only after all fields pass, so no early return leaves a spinner to
        // hide.
        view.showLoading();
        bankCardApi = new BaseInfoCheckModel(view);
        bankCardApi.checkBaseInfo(params,new Callbacks.ResultCallback<CheckBaseInfo>() {

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, CheckBaseInfo data) {
                view.hideLoading();
                // Both branches show the server's message: with status true it goes to
                // showBankCardResult, with status false to showError.
                if(data.isStatus()){
                    view.showBankCardResult(data.getMsg());
                }else{
                    view.showError(data.getMsg());
                }

            }
        });
    }



}
