/*
 * Uploads files for a merchant, passing its info bean and a map of string pairs.
 */
package com.albeza.albeza_v2.mvp.contract;

import com.albeza.albeza_v2.bean.AcqMerDetailInfo;

import java.util.HashMap;

public interface AcqMerUpload {
    void uploadFiles(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfo, HashMap<String, String> selectedFileArrays);
}
