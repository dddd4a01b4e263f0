/*
 * Connects a ListAgentInfoAct to its search view, refresh layout and list view by looking each up
 * by id in a root view and writing it into the activity's fields, and unbind later sets those
 * fields back to null. Every lookup is required, so the binding must be created after the
 * activity's layout is in place, or it fails at once when an id is missing.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListAgentInfoAct_ViewBinding implements Unbinder {
    private ListAgentInfoAct target;

    @UiThread
    public ListAgentInfoAct_ViewBinding(ListAgentInfoAct listAgentInfoAct) {
        // Uses the window's decor view as the root, so the lookups search the whole activity view
        // tree.
        this(listAgentInfoAct, listAgentInfoAct.getWindow().getDecorView());
    }

    @UiThread
    public ListAgentInfoAct_ViewBinding(ListAgentInfoAct listAgentInfoAct, View view) {
        this.target = listAgentInfoAct;
        listAgentInfoAct.sv_searchview = Utils.findRequiredViewAsType(view, R.id.sv_searchview, "field 'sv_searchview'", SearchView.class);
        listAgentInfoAct.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        listAgentInfoAct.lv_content = Utils.findRequiredViewAsType(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListAgentInfoAct listAgentInfoAct = this.target;
        // The first unbind sets target to null, so a second call throws and each binding can be
        // cleared only once.
        if (listAgentInfoAct == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        listAgentInfoAct.sv_searchview = null;
        listAgentInfoAct.refreshLayout = null;
        listAgentInfoAct.lv_content = null;
    }
}
