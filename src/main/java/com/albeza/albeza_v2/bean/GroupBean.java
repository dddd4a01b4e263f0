/*
 * One group in a two-level list: a name, an id, a list of ChildBean children and an expand flag,
 * each set through its own setter.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class GroupBean {

    /**
     * The list is stored by reference exactly as passed and is null until setChildBeanList is
     * called.
     */
    private List<ChildBean> childBeanList;
    private String groupName;
    /**
     * This flag is false on a new instance until setExpand(true) is called.
     */
    private boolean expand;
    private int groupId;

    public List<ChildBean> getChildBeanList() {
        return childBeanList;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setChildBeanList(List<ChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
