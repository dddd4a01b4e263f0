/*
 * Loads one page of merchants, filtered by status, name and time range.
 */
package com.albeza.albeza_v2.mvp.contract;

public interface AcqMerList {
    void loadAcqMerList(int pageNo, int pageSize, String auditStatus, String merName, String starttime, String endtime);
}
