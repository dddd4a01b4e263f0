/*
 * Binds the rate fragment's single list field to the layout view with id listview, and clears it
 * again on unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;

public class ServiceRateFragment_ViewBinding implements Unbinder {
    private ServiceRateFragment target;

    @UiThread
    public ServiceRateFragment_ViewBinding(ServiceRateFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceRateFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
