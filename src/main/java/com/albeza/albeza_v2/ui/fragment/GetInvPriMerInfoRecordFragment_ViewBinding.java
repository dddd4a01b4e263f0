/*
 * Binds the fragment's recyclerView and refreshLayout fields from a view in the constructor, and
 * unbind sets both back to null. Each instance can be unbound only once.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GetInvPriMerInfoRecordFragment_ViewBinding implements Unbinder {
    private GetInvPriMerInfoRecordFragment target;

    @UiThread
    public GetInvPriMerInfoRecordFragment_ViewBinding(GetInvPriMerInfoRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetInvPriMerInfoRecordFragment target = this.target;
        // The target is nulled right below, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
