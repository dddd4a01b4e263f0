// Stand-in for SpiderMan (com.simple.spiderman), not served here: only the members this app calls; it shows no crash screen.
package com.simple.spiderman;

import android.content.Context;

public class SpiderMan {
    /**
     * Installs no uncaught-exception handler, unlike the library, so crashes go to the default
     * handler.
     */
    public static SpiderMan init(Context context) {
        return new SpiderMan();
    }

    public SpiderMan setTheme(int theme) {
        return this;
    }
}
