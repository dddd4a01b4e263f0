/*
 * One operation: send a merchant number along with a status value.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface AcqMerStatus {
    void loadAcqMerStatus(String merchantNo, String acqMerStatus);
}
