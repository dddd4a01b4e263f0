/*
 * Holds two String lists, productNameList and serviceNameList, set and read through plain
 * accessors. The setters keep the given list reference as is, so later changes to that list show
 * through here.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ChildBean {

    private List<String> productNameList;
    private List<String> serviceNameList;

    public List<String> getProductNameList() {
        return productNameList;
    }

    public List<String> getServiceNameList() {
        return serviceNameList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }

    public void setServiceNameList(List<String> serviceNameList) {
        this.serviceNameList = serviceNameList;
    }
}
