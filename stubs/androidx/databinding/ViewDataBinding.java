// Stand-in for the androidx databinding runtime (androidx.databinding), not served here: only the members this app calls.
package androidx.databinding;

/**
 * Has none of androidx's members, such as getRoot.
 */
public abstract class ViewDataBinding {
}
