// Stand-in for vlayout 1.2.8 (com.alibaba.android.vlayout), not served here: only the members this app calls.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private final int dividerHeight;

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, int index) {
        outRect.set(0, index == 0 ? 0 : dividerHeight, 0, 0);
    }
}
