// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout), not served here: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
    }

    /**
     * Ignores the style; unlike the library's header, this one shows only fixed text.
     */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
