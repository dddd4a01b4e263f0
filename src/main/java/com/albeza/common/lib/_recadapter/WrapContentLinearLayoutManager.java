/*
 * Lays out children as LinearLayoutManager does, but carries on when that layout pass throws an
 * index error.
 */
package com.albeza.common.lib._recadapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that ignores the "Inconsistency detected" IndexOutOfBoundsException thrown
 * when the data changes without a matching notify call.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is printed and the pass ends early, so that frame's layout may be
            // partial until the next layout runs.
            e.printStackTrace();
        }
    }
}
