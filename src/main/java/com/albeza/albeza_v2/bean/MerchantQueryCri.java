/*
 * Collects merchant search criteria through setters only: scope, search and sort type, merchant
 * number, name and phone, agent, two product ids, team entry, recommended source, contribution,
 * freeze status and merchant status. There are no getters, so the values can be read back only by
 * direct field access. Serializable lets the whole set be passed as one object.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming a field changes the computed one and
 * stops older serialized copies from reading back.
 */
public class MerchantQueryCri implements Serializable {

    /**
     * Every field starts null, and a criterion that is never set stays null. The setters store
     * whatever string is passed, including an empty one, without validation.
     */
    private String queryScope;
    private String searchType;
    private String sortType;
    private String merchantNo;
    private String merchantName;
    private String mobilePhone;
    private String agentNo;
    private String bpId;
    private String theOpenBpId;
    private String teamEntryId;
    private String recommendedSource;
    private String merchantContributing;
    private String freezeStatus;
    private String merchantStatus;

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public void setTheOpenBpId(String theOpenBpId) {
        this.theOpenBpId = theOpenBpId;
    }

    public void setTeamEntryId(String teamEntryId) {
        this.teamEntryId = teamEntryId;
    }

    public void setRecommendedSource(String recommendedSource) {
        this.recommendedSource = recommendedSource;
    }

    public void setMerchantContributing(String merchantContributing) {
        this.merchantContributing = merchantContributing;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }
}
