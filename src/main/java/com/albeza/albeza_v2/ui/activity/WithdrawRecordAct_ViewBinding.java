/*
 * Butter Knife view binding for WithdrawRecordAct: it looks up the list and the refresh layout by
 * id and assigns them to the activity's fields, and unbind clears them again.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WithdrawRecordAct_ViewBinding implements Unbinder {
    private WithdrawRecordAct target;

    @UiThread
    public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target) {
        // Uses the window's decor view as search root, so both ids must exist in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordAct target = this.target;
        // target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
