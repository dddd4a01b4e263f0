/*
 * Connects an AddAgentStep1Act instance to the views in its layout. The constructor finds each
 * required view by id and stores it in the activity's fields. Clicks on the confirm button go
 * through a DebouncingOnClickListener to the activity's onViewClick. unbind reverses this by
 * nulling every field and detaching the click listener, and it can run only once per binding. Each
 * lookup is required and fails if its id is missing, so the activity's content must be in place
 * before the binding is built.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class AddAgentStep1Act_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private AddAgentStep1Act target;

    /**
     * Kept apart from target.btn_confirm so unbind can still remove the listener after the
     * activity's field has been nulled.
     */
    private View confirmButtonView;

    @UiThread
    public AddAgentStep1Act_ViewBinding(AddAgentStep1Act target) {
        // Searches from the window's decor view, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgentStep1Act_ViewBinding(final AddAgentStep1Act target, View source) {
        this.target = target;

        View view;
        target.let_agent_name = Utils.findRequiredViewAsType(source, R.id.let_agent_name, "field 'let_agent_name'", LabelEditText.class);
        target.let_email = Utils.findRequiredViewAsType(source, R.id.let_email, "field 'let_email'", LabelEditText.class);
        target.let_address = Utils.findRequiredViewAsType(source, R.id.let_address, "field 'let_address'", LabelEditText.class);
        target.let_phone = Utils.findRequiredViewAsType(source, R.id.let_phone, "field 'let_phone'", LabelEditText.class);
        target.let_sale_name = Utils.findRequiredViewAsType(source, R.id.let_sale_name, "field 'let_sale_name'", LabelEditText.class);
        target.stv_agent_address = Utils.findRequiredViewAsType(source, R.id.stv_agent_address, "field 'stv_agent_address'", SuperTextView.class);
        // The error text names both the field and the method, because this one view serves both.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        confirmButtonView = view;
        // Rapid repeated taps are collapsed, so a double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAgentStep1Act target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.let_agent_name = null;
        target.let_email = null;
        target.let_address = null;
        target.let_phone = null;
        target.let_sale_name = null;
        target.stv_agent_address = null;
        target.btn_confirm = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
