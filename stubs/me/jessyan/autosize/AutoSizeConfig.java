// Stand-in for AndroidAutoSize 1.2.1 (me.jessyan.autosize), not served here: only the members this app calls; it adapts no screen sizes.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }
}
