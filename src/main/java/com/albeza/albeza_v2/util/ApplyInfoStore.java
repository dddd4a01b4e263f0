/*
 * Keeps one string per section of an application form in a lazily created process-wide singleton.
 * Getters return a fixed placeholder for any section still null, and clearInstance discards the
 * store so the next getInstance starts from scratch.
 */
package com.albeza.albeza_v2.util;

public class ApplyInfoStore {
    private static String DEFAULT_VALUE = "未完成";
    private static ApplyInfoStore instance;

    private String basicData;

    private String bisInfo;

    private String settlement;

    private String rate;

    private String paper;

    private String quota;

    /**
     * The second null check inside the lock stops two racing first callers from each creating a
     * store.
     */
    public static ApplyInfoStore getInstance(){
        if (instance == null){
            synchronized (ApplyInfoStore.class){
                if (instance == null){
                    instance = new ApplyInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * Holders of the old reference keep its values; only later getInstance calls see a fresh
     * store.
     */
    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }

    /**
     * Each getter stores the placeholder into a null field before returning it, so a null passed
     * to a setter reads back as the placeholder.
     */
    public String getBasicData() {
        if (basicData == null){
            basicData = DEFAULT_VALUE;
        }
        return basicData;
    }

    public String getBisInfo() {
        if (bisInfo == null){
            bisInfo = DEFAULT_VALUE;
        }
        return bisInfo;
    }

    public String getPaper() {
        if (paper == null){
            paper = DEFAULT_VALUE;
        }
        return paper;
    }

    public String getQuota() {
        if (quota == null){
            quota = DEFAULT_VALUE;
        }
        return quota;
    }

    public String getRate() {
        if (rate == null){
            rate = DEFAULT_VALUE;
        }
        return rate;
    }

    public String getSettlement() {
        if (settlement == null){
            settlement = DEFAULT_VALUE;
        }
        return settlement;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }

    public void setBisInfo(String bisInfo) {
        this.bisInfo = bisInfo;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }
}
