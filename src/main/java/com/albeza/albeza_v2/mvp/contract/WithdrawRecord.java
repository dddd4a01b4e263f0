/*
 * Loads one page of withdrawal records, with extra parameters passed as a map.
 */
package com.albeza.albeza_v2.mvp.contract;

import java.util.Map;

public interface WithdrawRecord {
    void loadWithdrawRecords(int pageNo, int pageSize, Map<String, Object> mapParams);
}
