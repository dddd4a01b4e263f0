// Stand-in for SuperAdapter 3.6.8 (org.byteam.superadapter), not served here: only the members this app calls.
package org.byteam.superadapter;

public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
