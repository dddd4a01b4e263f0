/*
 * Holds one process-wide MerchantParamsInfo.DataBean, read from the preferences as JSON with Gson
 * on the first getInstance(). setMerchantParams changes only memory, so save() must follow for the
 * value to survive a restart. Gson returns null for null input, so merchantParams can be null
 * until it is set.
 */
package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.google.gson.Gson;

/**
 * Data the app keeps between screens; save() writes it to the preferences for the next start.
 */
public class AppCache {

    private static final String KEY = "app_cache_merchant_params";
    private static AppCache instance;

    private MerchantParamsInfo.DataBean merchantParams;

    public static synchronized AppCache getInstance() {
        if (instance == null) {
            instance = new AppCache();
            instance.merchantParams = new Gson().fromJson(PreferenceUtils.getString(KEY), MerchantParamsInfo.DataBean.class);
        }
        return instance;
    }

    public MerchantParamsInfo.DataBean getMerchantParams() {
        return merchantParams;
    }

    public void setMerchantParams(MerchantParamsInfo.DataBean merchantParams) {
        this.merchantParams = merchantParams;
    }

    public void save() {
        // A null merchantParams is saved as the JSON text null, which Gson reads back as null.
        PreferenceUtils.putString(KEY, new Gson().toJson(merchantParams));
    }
}
