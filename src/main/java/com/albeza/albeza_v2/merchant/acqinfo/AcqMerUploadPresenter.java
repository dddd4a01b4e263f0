/*
 * Sends a merchant info bean and a map of selected files to AcqMerInfoUploader, with a loading
 * indicator around the request. On success the uploader's String result goes to AcqMerUploadView
 * as an account number; on failure its error text goes to showError.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.mvp.contract.AcqMerUpload;
import com.albeza.albeza_v2.acquiring.AcqMerInfoUploader;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.HashMap;

public class AcqMerUploadPresenter extends BasePresenter<AcqMerUploadView> implements AcqMerUpload {

    private AcqMerInfoUploader uploadModel;

    @Override
    public void uploadFiles(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo, HashMap<String, String> selectedFileArrays) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        uploadModel = new AcqMerInfoUploader(view);
        uploadModel.onResult(acqMerInfo, selectedFileArrays, new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String accountNo) {
                view.hideLoading();
                view.showUploadSuccess(accountNo);
            }
        });
    }
}
