/*
 * Plain bean holding one agent's number, bp id, name, team id and entry team, read and written
 * through getters and setters.
 */
package com.albeza.albeza_v2.i;

public class AgentProfile {

	/**
	 * agentNo and bpId are public, so callers can also change them directly without the setters.
	 */
	public String agentNo;
	public String bpId;
	private String name;
	private String teamId;
	/**
	 * Starts as an empty string, so getEntryTeam returns "" rather than null until it is set. The
	 * other fields start as null.
	 */
	private String entryTeam = "";

	public String getAgentNo() {
		return agentNo;
	}

	public String getBpId() {
		return bpId;
	}

	public String getEntryTeam() {
		return entryTeam;
	}

	public String getName() {
		return name;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}

	public void setBpId(String bpId) {
		this.bpId = bpId;
	}

	public void setEntryTeam(String entryTeam) {
		this.entryTeam = entryTeam;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

}
