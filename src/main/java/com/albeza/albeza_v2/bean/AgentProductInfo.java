/*
 * Holds a single bpName String with only a getter. It is null unless filled reflectively.
 */
package com.albeza.albeza_v2.bean;

public class AgentProductInfo {

    private String bpName;

    public String getBpName() {
        return bpName;
    }
}
