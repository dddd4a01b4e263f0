// Stand-in for vlayout 1.2.8 (com.alibaba.android.vlayout), not served here: only the members this app calls.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the sections out one under another; each section's LayoutHelper spaces its own rows. */
public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
