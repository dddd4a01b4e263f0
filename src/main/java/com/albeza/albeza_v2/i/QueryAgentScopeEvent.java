/*
 * Event object naming the agent to look up, with an optional query scope and team id. Two
 * constructors set the agent alone or together with a scope.
 */
package com.albeza.albeza_v2.i;

/**
 * 查询代理商的范围,teamId为可选参数
 */

public class QueryAgentScopeEvent {
	String agentNo;         // 要查找的对象

	String queryScope;      // 查找的范围

	String teamId;

	public QueryAgentScopeEvent(String agentNo) {
		this.agentNo = agentNo;
	}

	public String getAgentNo() {
		return agentNo;
	}

	public String getQueryScope() {
		return queryScope;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}

	public void setQueryScope(String queryScope) {
		this.queryScope = queryScope;
	}

	/**
	 * Unlike the other setters, this returns this, so it can be chained, as in new
	 * QueryAgentScopeEvent(no).setTeamId(team).
	 */
	public QueryAgentScopeEvent setTeamId(String teamId) {
		this.teamId = teamId;
		return this;
	}

	@Override
	public String toString() {
		// Fields that were never set print as the text null.
		return "QueryAgentScopeEvent{" +
				"agentNo='" + agentNo + '\'' +
				", queryScope='" + queryScope + '\'' +
				", teamId='" + teamId + '\'' +
				'}';
	}

	public QueryAgentScopeEvent(String agentNo, String queryScope) {
		this.agentNo = agentNo;
		this.queryScope = queryScope;
	}
}
