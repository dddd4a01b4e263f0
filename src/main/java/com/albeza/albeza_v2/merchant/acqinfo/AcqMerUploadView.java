/*
 * View contract told the account number string after a successful upload.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;

public interface AcqMerUploadView extends MvpView {

    void showUploadSuccess(String account_no);
}
