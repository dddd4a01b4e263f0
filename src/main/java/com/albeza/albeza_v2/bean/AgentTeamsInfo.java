/*
 * A team with an id, a name and a list of entries, each entry an id and name pair. Only
 * TeamEntryBean is Serializable, so an entry can be passed on alone but the outer team cannot.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class AgentTeamsInfo {

    /**
     * Null unless filled reflectively. Check it before iterating.
     */
    private List<TeamEntryBean> team_entry;
    private String team_id;
    private String team_name;

    public List<TeamEntryBean> getTeam_entry() {
        return team_entry;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public static class TeamEntryBean implements Serializable {

        private String team_entry_id;
        private String team_entry_name;

        public String getTeam_entry_id() {
            return team_entry_id;
        }

        public String getTeam_entry_name() {
            return team_entry_name;
        }
    }
}
