// Stand-in for SuperAdapter 3.6.8 (org.byteam.superadapter), not served here: only the members this app calls.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
