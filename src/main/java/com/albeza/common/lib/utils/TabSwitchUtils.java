/*
 * Posts an EventData carrying the page index on the app-wide AppBus; the index is passed on
 * without any check.
 */
package com.albeza.common.lib.utils;

import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;

public class TabSwitchUtils {

    /**
     * Asks the main screen (subscribed to EventData) to show the tab at the index.
     */
    public static void switchTab(int index) {
        EventData data = new EventData();
        data.setPageIndex(index);
        AppBus.getInstance().post(data);
    }
}
