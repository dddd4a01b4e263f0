// Stand-in for the androidx databinding runtime (androidx.databinding), not served here: only the members this app calls.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    /** Nothing in this app inflates through data binding, so no view has a binding. */
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // Always null here, unlike androidx, which returns a bound view's binding.
        return null;
    }
}
