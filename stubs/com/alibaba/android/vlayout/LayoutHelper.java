// Stand-in for vlayout 1.2.8 (com.alibaba.android.vlayout), not served here: only the members this app calls.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

/**
 * Only sets row offsets here, while vlayout's helpers place and measure the rows themselves.
 */
public abstract class LayoutHelper {
    /** Sets the space around the row at the given index of its section. */
    public abstract void getItemOffsets(Rect outRect, int index);
}
