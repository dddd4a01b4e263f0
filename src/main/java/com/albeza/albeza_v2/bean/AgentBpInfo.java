/*
 * Describes one bp entry with its id, name, type, group number, remark and an allowIndividualApply
 * string. It also has an apply flag, which is the only settable field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentBpInfo implements Serializable {

    /**
     * A String rather than a boolean, so callers must compare its text.
     */
    private String allowIndividualApply;
    private String bp_id;
    private String bp_name;
    private String bp_type;
    private String groupNo;
    private String remark;
    /**
     * Defaults to false and changes only through setApply. Because the class is Serializable, the
     * flag travels with the object.
     */
    private boolean apply;

    public String getAllowIndividualApply() {
        return allowIndividualApply;
    }

    public String getBp_id() {
        return bp_id;
    }

    public String getBp_name() {
        return bp_name;
    }

    public String getBp_type() {
        return bp_type;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
