/*
 * Butter Knife view binding for WithdrawRecordScreenAct: the constructors look up the nine views
 * of the filter screen by id and assign them to the activity's fields, and unbind sets them back
 * to null. Each lookup is required, so a missing id or a view of another type fails while binding
 * rather than later at first use.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class WithdrawRecordScreenAct_ViewBinding implements Unbinder {
    private WithdrawRecordScreenAct target;

    @UiThread
    public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target) {
        // The one-argument form searches from the window's decor view, covering the whole content
        // layout set for the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target, View source) {
        this.target = target;

        // The quoted string names the field in the error thrown when the view is missing or has
        // the wrong type.
        target.ctl_select_card = Utils.findRequiredViewAsType(source, R.id.ctl_select_card, "field 'ctl_select_card'", ConstraintLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rbtn_successed = Utils.findRequiredViewAsType(source, R.id.rbtn_successed, "field 'rbtn_successed'", RadioButton.class);
        target.rbtn_doing = Utils.findRequiredViewAsType(source, R.id.rbtn_doing, "field 'rbtn_doing'", RadioButton.class);
        target.rbtn_failed = Utils.findRequiredViewAsType(source, R.id.rbtn_failed, "field 'rbtn_failed'", RadioButton.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
        target.tv_accountInfo = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo, "field 'tv_accountInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordScreenAct target = this.target;
        // The target reference is cleared first, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl_select_card = null;
        target.radioGroup = null;
        target.rbtn_successed = null;
        target.rbtn_doing = null;
        target.rbtn_failed = null;
        target.btn_confirm = null;
        target.btn_cancel = null;
        target.iv_bank_icon = null;
        target.tv_accountInfo = null;
    }
}
