/*
 * Binds the single detail container of TransOrderDetailAct by id from a root view, and clears it
 * again in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class TransOrderDetailAct_ViewBinding implements Unbinder {
    private TransOrderDetailAct target;

    @UiThread
    public TransOrderDetailAct_ViewBinding(TransOrderDetailAct target) {
        // Falls back to the activity window's decor view as the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransOrderDetailAct_ViewBinding(TransOrderDetailAct target, View source) {
        this.target = target;

        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransOrderDetailAct target = this.target;
        if (target == null) {
            // Calling unbind after the bindings are cleared throws instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_detail = null;
    }
}
