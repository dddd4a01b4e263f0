/*
 * Static helpers that build StatusLayoutManager instances around a content view and attach a
 * no-data footer to a SuperAdapter. Every status manager here uses layout_error for the error
 * state. They differ only in the empty view: either the stock layout_empty, or layout_empty
 * inflated with caller text. initStatusLayout and createStatusHelper forward to
 * createDefaultStatusLayout, and showNoMoreData forwards to setEmptyAdapterView.
 */
package com.albeza.albeza_v2.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.albeza.common.lib.SuperApplication;
import com.albeza.albeza_v2_sqb.R;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.SuperAdapter;

public final class StatusLayoutHelper {

    /**
     * 设置数据为空时显示的view
     */

    public static void setEmptyAdapterView(SuperAdapter adapter){
        if (adapter == null) return;
        // Inflated from the application context with a null parent, so the layout's root layout
        // attributes are not applied.
        View viewRoot = LayoutInflater.from(SuperApplication.getInstance()).inflate(R.layout.layout_nodata, null);
        // removeFooterView() runs before addFooterView(viewRoot), so the new empty view replaces
        // any earlier one.
        adapter.removeFooterView();
        adapter.addFooterView(viewRoot);
    }


    /**
     * 创建默认的页面状态处理类，包含空视图、异常视图状态
     */
    public static StatusLayoutManager createDefaultStatusLayout(@NonNull View contentLayout){
        // Uses the shared empty and error layouts; the white background and build() are the same in both
        // factory methods.
        return new StatusLayoutManager.Builder(contentLayout)
                .setEmptyLayout(R.layout.layout_empty)
                .setErrorLayout(R.layout.layout_error)
                .setDefaultLayoutsBackgroundColor(-1)
                .build();
    }

    /**
     * 创建自定义空视图
     */
    public static StatusLayoutManager createEmptyStatusLayout(@NonNull View contentLayout, String emptyText){
        // The empty view is inflated here rather than passed as a resource id, so that its
        // tv_empty text can be set before the builder takes it.
        View viewRoot = LayoutInflater.from(SuperApplication.getInstance()).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = viewRoot.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyText);
        return new StatusLayoutManager.Builder(contentLayout)
                .setEmptyLayout(viewRoot)
                .setErrorLayout(R.layout.layout_error)
                .setDefaultLayoutsBackgroundColor(-1)
                .build();
    }

    /**
     * Alias that gives the same result as createDefaultStatusLayout.
     */
    public static StatusLayoutManager initStatusLayout(@NonNull View contentLayout){
        return createDefaultStatusLayout(contentLayout);
    }

    /**
     * Another alias of createDefaultStatusLayout.
     */
    public static StatusLayoutManager createStatusHelper(@NonNull View contentLayout){
        return createDefaultStatusLayout(contentLayout);
    }

    /**
     * Attaches the same footer that is shown for empty data.
     */
    public static void showNoMoreData(SuperAdapter adapter){
        setEmptyAdapterView(adapter);
    }
}
