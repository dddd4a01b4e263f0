// Stand-in for AndroidAutoSize 1.2.1 (me.jessyan.autosize), not served here: only the members this app calls; it adapts no screen sizes.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Always logs here, whereas the library logs only when its log switch is on.
     */
    public static void d(String message) {
        Log.d("AndroidAutoSize", message);
    }
}
