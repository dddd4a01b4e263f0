/*
 * Submits a map of named parameters in a single call.
 */
package com.albeza.albeza_v2.mvp.contract;

import java.util.Map;

public interface SubmitParams {
    void submitParams(Map<String, Object> mapParam);
}
