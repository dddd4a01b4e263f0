/*
 * Holds a team's id and name as a serializable, read-only pair; with no declared serialVersionUID,
 * editing its fields changes the serialized form.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ThreeDataTeamInfo {

    public static class DataBean implements Serializable {

        private String teamId;
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
