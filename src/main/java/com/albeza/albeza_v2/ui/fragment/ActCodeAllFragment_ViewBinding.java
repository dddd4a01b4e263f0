/*
 * Fills the fragment's nine view fields from the inflated layout by id, failing if a required view
 * is missing or has the wrong type, and sets the same fields back to null on unbind. The binding
 * keeps its target only until unbind, so a second unbind throws IllegalStateException.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActCodeAllFragment_ViewBinding implements Unbinder {
    private ActCodeAllFragment target;

    @UiThread
    public ActCodeAllFragment_ViewBinding(ActCodeAllFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.btn_recovery_all = Utils.findRequiredViewAsType(source, R.id.btn_recovery_all, "field 'btn_recovery_all'", Button.class);
        target.fl_recovery_all = Utils.findRequiredViewAsType(source, R.id.fl_recovery_all, "field 'fl_recovery_all'", FrameLayout.class);
        target.ll_recovery = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'll_recovery'", LinearLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_recovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActCodeAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.btn_recovery_all = null;
        target.fl_recovery_all = null;
        target.ll_recovery = null;
        target.cb_check = null;
        target.tv_selected_num = null;
        target.tv_cancel = null;
        target.tv_recovery = null;
    }
}
