/*
 * Looks up the list, the scroll-to-top button and the refresh layout of
 * MonthThreeDatasDetailFragment in the given root view and stores them in its fields; unbind nulls
 * those fields. The required-view helper fails with the quoted description when an id is missing
 * or the view has the wrong type.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthThreeDatasDetailFragment_ViewBinding implements Unbinder {
    private MonthThreeDatasDetailFragment target;

    @UiThread
    public MonthThreeDatasDetailFragment_ViewBinding(MonthThreeDatasDetailFragment target, View source) {
        this.target = target;
        target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthThreeDatasDetailFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lv_incomelist = null;
        target.go_up = null;
        target.refreshLayout = null;
    }
}
