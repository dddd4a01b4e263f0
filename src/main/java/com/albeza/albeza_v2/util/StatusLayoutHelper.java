package com.albeza.albeza_v2.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.h0;

import com.albeza.common.lib.SuperApplication;
import com.albeza.albeza_v2_sqb.R;

import i.a.a.a.f_2;
import l.b.a.q_2;

public final class StatusLayoutHelper {

    /**
     * 设置数据为空时显示的view
     */

    public static void setEmptyAdapterView(q_2 adapter){
        // A null adapter is ignored, so callers can pass one that is not yet built.
        if (adapter == null) return;
        // Inflated against the application context with no parent, so the root's own layout params
        // are not applied.
        View viewRoot = LayoutInflater.from(SuperApplication.getInstance()).inflate(R.layout.layout_nodata, null);
        // s() runs before c(viewRoot); the order is kept as shown so the new empty view is
        // attached after s() has run.
        adapter.s();
        adapter.c(viewRoot);
    }


    /**
     * 创建默认的页面状态处理类，包含空视图、异常视图状态
     */
    public static f_2 createDefaultStatusLayout(@h0 View contentLayout){
        // Uses the shared empty and error layouts; the L(-1) and w() calls are the same in both
        // factory methods.
        return new f_2.d_2(contentLayout)
                .P(R.layout.layout_empty)
                .S(R.layout.layout_error)
                .L(-1)
                .w();
    }

    /**
     * 创建自定义空视图
     */
    public static f_2 createEmptyStatusLayout(@h0 View contentLayout, String emptyText){
        // Inflated here rather than passed as a layout id so the text can be set before the view
        // is handed over.
        View viewRoot = LayoutInflater.from(SuperApplication.getInstance()).inflate(R.layout.layout_empty, null);
        // Assumes layout_empty contains tv_empty; if it does not, setText throws a
        // NullPointerException.
        TextView tvEmpty = viewRoot.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyText);
        return new f_2.d_2(contentLayout)
                .Q(viewRoot)
                .S(R.layout.layout_error)
                .L(-1)
                .w();
    }
}
