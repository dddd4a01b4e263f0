/*
 * Mutable record of one group's shape: whether it has a header and a footer, and how many children
 * it holds, stored as given with no checks.
 */
package com.donkingliang.groupedadapter.section;

public class SectionInfo {
    /**
     * 小组是否有头布局
     */
    private boolean hasHeader;

    /**
     * 小组是否有尾布局
     */
    private boolean hasFooter;

    /**
     * 组员的个数
     */
    private int childrenCount;

    /**
     * No validation is done: a negative childrenCount is kept as it is.
     */
    public SectionInfo(boolean hasHeader, boolean hasFooter, int childrenCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public boolean getHasFooter() {
        return hasFooter;
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
