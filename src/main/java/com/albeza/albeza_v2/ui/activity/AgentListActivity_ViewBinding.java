/*
 * Butter Knife view binding for AgentListActivity: the constructor finds the result list, the
 * total label and the add-agent button in the given view, or in the window's decor view, and
 * assigns them to the activity's fields. unbind nulls those fields and clears its own target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class AgentListActivity_ViewBinding implements Unbinder {
    private AgentListActivity target;

    @UiThread
    public AgentListActivity_ViewBinding(AgentListActivity target) {
        // With no explicit view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentListActivity_ViewBinding(AgentListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so a layout change surfaces when the screen is bound.
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
        target.tv_tagtotal = Utils.findRequiredViewAsType(source, R.id.tv_tagtotal, "field 'tv_tagtotal'", TextView.class);
        target.btn_toseupachild = Utils.findRequiredViewAsType(source, R.id.btn_toseupachild, "field 'btn_toseupachild'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentListActivity target = this.target;
        // Guards against a second unbind, which would otherwise write to a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_result = null;
        target.tv_tagtotal = null;
        target.btn_toseupachild = null;
    }
}
