/*
 * Binds ten views of TestUpdateIPAct to its fields and releases them in unbind: three text labels,
 * a radio group with its three buttons, a message text, and a custom input with its button.
 * Lookups start at the given root view, or at the activity window's decor view for the
 * one-argument constructor, so the content view has to be set first. unbind throws if the bindings
 * are already cleared.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class TestUpdateIPAct_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private TestUpdateIPAct target;

    @UiThread
    public TestUpdateIPAct_ViewBinding(TestUpdateIPAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestUpdateIPAct_ViewBinding(TestUpdateIPAct target, View source) {
        this.target = target;

        target.tv_test_url = Utils.findRequiredViewAsType(source, R.id.tv_test_url, "field 'tv_test_url'", TextView.class);
        target.tv_quasiproduction_url = Utils.findRequiredViewAsType(source, R.id.tv_quasiproduction_url, "field 'tv_quasiproduction_url'", TextView.class);
        // te_official_url is bound as a plain TextView, and findRequiredViewAsType checks the
        // class, so a layout view not assignable to TextView fails here.
        target.te_official_url = Utils.findRequiredViewAsType(source, R.id.te_official_url, "field 'te_official_url'", TextView.class);
        // The group and each of its buttons are bound as separate fields, so the activity can
        // reach every RadioButton directly rather than through the group.
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.rb_test = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rb_test'", RadioButton.class);
        target.rb_quasiproduction = Utils.findRequiredViewAsType(source, R.id.rb_quasiproduction, "field 'rb_quasiproduction'", RadioButton.class);
        target.rb_official = Utils.findRequiredViewAsType(source, R.id.rb_official, "field 'rb_official'", RadioButton.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.et_custom_address = Utils.findRequiredViewAsType(source, R.id.et_custom_address, "field 'et_custom_address'", EditText.class);
        target.btn_custom_confirm = Utils.findRequiredViewAsType(source, R.id.btn_custom_confirm, "field 'btn_custom_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestUpdateIPAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first means a repeated call fails at the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.tv_test_url = null;
        target.tv_quasiproduction_url = null;
        target.te_official_url = null;
        target.radiogroup = null;
        target.rb_test = null;
        target.rb_quasiproduction = null;
        target.rb_official = null;
        target.msg = null;
        target.et_custom_address = null;
        target.btn_custom_confirm = null;
    }
}
