/*
 * Binds the six view fields of TransOrderDataDetailAct by resource id from a root view, and clears
 * them again in unbind. Each instance holds its target until unbind runs once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TransOrderDataDetailAct_ViewBinding implements Unbinder {
    private TransOrderDataDetailAct target;

    @UiThread
    public TransOrderDataDetailAct_ViewBinding(TransOrderDataDetailAct target) {
        // Without an explicit root, the activity window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransOrderDataDetailAct_ViewBinding(TransOrderDataDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has another view type.
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", CommonLinerRecyclerView.class);
        target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
        target.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
        target.stv_date_head = Utils.findRequiredViewAsType(source, R.id.stv_date_head, "field 'stv_date_head'", SuperTextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransOrderDataDetailAct target = this.target;
        if (target == null) {
            // A second unbind call throws, because the first call has already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_result = null;
        target.ll_tag = null;
        target.tv_tagMsg = null;
        target.stv_date_head = null;
        target.tv_reset = null;
        target.go_up = null;
    }
}
