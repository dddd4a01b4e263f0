/*
 * Pairs a token string with a list of agents, each given by an agentNo and agentName; all values
 * are read-only here.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class SeekLoginPwdFirstResultInfo {

    private String token;
    private List<AgentListBean> agentList;

    public String getToken() {
        return token;
    }

    public List<AgentListBean> getAgentList() {
        return agentList;
    }

    public static class AgentListBean {

        private String agentNo;
        private String agentName;

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentName() {
            return agentName;
        }
    }
}
