/*
 * Three read-only Strings, agentName, agentNo and agentNode. With no setters or constructor, each
 * stays null unless filled reflectively.
 */
package com.albeza.albeza_v2.bean;

public class AgentInfo {

    private String agentName;
    private String agentNo;
    private String agentNode;

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getAgentNode() {
        return agentNode;
    }
}
