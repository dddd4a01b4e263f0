/*
 * One selectable item with a name, a sub-name and a checked flag from the constructor, plus itemId
 * and queryScope filled in later through setters.
 */
package com.albeza.albeza_v2.bean;

public class DataInfo {

    private String dataName;
    private String itemId;
    private String queryScope;
    private String subDataName;
    private boolean checked;

    /**
     * Leaves itemId and queryScope null until their setters run, so read those two only after
     * setting them.
     */
    public DataInfo(String dataName, String subDataName, boolean checked) {
        this.dataName = dataName;
        this.subDataName = subDataName;
        this.checked = checked;
    }

    public String getDataName() {
        return dataName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public String getSubDataName() {
        return subDataName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }
}
