/*
 * A single shared instance whose inject leaves the given Activity as it is, whatever its fields.
 */
package com.albeza.common.lib.view.viewbyid;

import android.app.Activity;

/**
 * Hook for view injection beside ButterKnife. No field in the project is marked for it, so
 * there is nothing to inject.
 */
public class InjectUtils {
    private static final InjectUtils INSTANCE = new InjectUtils();

    public static InjectUtils getInstance() {
        return INSTANCE;
    }

    public void inject(Activity activity) {
    }
}
