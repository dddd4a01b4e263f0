/*
 * Carries a page index and a map of strings from whoever posts it to the subscribers.
 */
package com.albeza.common.lib.view._tab.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Event posted on AppBus: a tab index to switch to, or string values for refreshes.
 */
public class EventData {
    private int pageIndex;
    /**
     * Starts empty, and getDataMap returns the map itself, so callers can fill it directly;
     * pageIndex is 0 unless set.
     */
    private Map<String, String> dataMap = new HashMap<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
}
