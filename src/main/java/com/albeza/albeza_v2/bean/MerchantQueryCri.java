package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class MerchantQueryCri implements Serializable {

    private String queryScope;
    private String searchType;
    private String sortType;

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
