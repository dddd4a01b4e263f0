/*
 * Binds the activity's three annotated view fields to views found by id, and clears them again on
 * unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class ThreeDatasDetailAct_ViewBinding implements Unbinder {
    private ThreeDatasDetailAct target;

    @UiThread
    public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the message names the field.
        target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'", LinearLayout.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeDatasDetailAct target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_tv_select_msg = null;
        target.tv_reset = null;
        target.tv_select_msg = null;
    }
}
