/*
 * One operation: load the detail for the given acqIntoNo.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface AcqMerDetail {
    void loadAcqMerDetail(String acqIntoNo);
}
