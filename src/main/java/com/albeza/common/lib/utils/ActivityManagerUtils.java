/*
 * Process-wide registry of open activities, one eagerly created instance filled and emptied by
 * BaseMvpActivity. finishActivitiesExcept walks a snapshot and finishes each entry whose class
 * differs, and exitApp reuses it with no class to keep.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (added in onCreate, removed in onDestroy) so they can be finished
 * together.
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    /**
     * Nothing stops duplicates: an activity added twice stays listed after one remove, because
     * List.remove drops only the first match.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivitiesExcept(Class<?> keep) {
        // Iterating a copy keeps the loop valid if removeActivity changes the list during it; the
        // class test is exact, so subclasses of keep are finished too.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity, which closes the app.
     */
    public void exitApp() {
        // With null, every activity's class differs, so all listed activities are finished.
        finishActivitiesExcept(null);
    }

    public void exitApp(Context context) {
        exitApp();
    }
}
