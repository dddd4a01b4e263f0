/*
 * Wires the profit-account fragment's refresh container, list and two amount labels to the views
 * of its inflated layout, and later releases them. The constructor fills the four fields once from
 * the source view. unbind clears them, so the fragment must not touch these fields after
 * unbinding.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProfitAccFragment_ViewBinding implements Unbinder {
    private ProfitAccFragment target;

    @UiThread
    public ProfitAccFragment_ViewBinding(ProfitAccFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or holds a view of another type, so
        // the layout and the field types must change together.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_outcome = Utils.findRequiredViewAsType(source, R.id.tv_outcome, "field 'tv_outcome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitAccFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind call fail
        // loudly instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.listView = null;
        target.tv_income = null;
        target.tv_outcome = null;
    }
}
