/*
 * Connects an AddAgentStep3Act to its layout by finding the list view and confirm button by id and
 * storing them in the activity's fields; unbind nulls both and throws on a second call. No click
 * listeners are set here, because the activity attaches its own in eventOnClick.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class AddAgentStep3Act_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AddAgentStep3Act target;

    @UiThread
    public AddAgentStep3Act_ViewBinding(AddAgentStep3Act target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgentStep3Act_ViewBinding(AddAgentStep3Act target, View source) {
        this.target = target;

        target.lv_add_agent = Utils.findRequiredViewAsType(source, R.id.lv_add_agent, "field 'lv_add_agent'", ListView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAgentStep3Act target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_add_agent = null;
        target.btn_confirm = null;
    }
}
