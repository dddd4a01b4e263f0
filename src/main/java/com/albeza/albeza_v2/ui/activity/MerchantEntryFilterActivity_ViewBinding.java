/*
 * Links the views of MerchantEntryFilterActivity to its annotated fields and clears them again.
 * Each constructor finds the four required views by id under a root view and casts them to the
 * field types. unbind drops the activity reference, nulls those fields, and can run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class MerchantEntryFilterActivity_ViewBinding implements Unbinder {
    private MerchantEntryFilterActivity target;

    @UiThread
    public MerchantEntryFilterActivity_ViewBinding(MerchantEntryFilterActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantEntryFilterActivity_ViewBinding(MerchantEntryFilterActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.hiv_verify_status = Utils.findRequiredViewAsType(source, R.id.hiv_verify_status, "field 'hiv_verify_status'", HorizontalItemView.class);
        target.let_merchantname = Utils.findRequiredViewAsType(source, R.id.let_merchantname, "field 'let_merchantname'", LabelEditText.class);
        target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantEntryFilterActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hiv_verify_status = null;
        target.let_merchantname = null;
        target.entry_date = null;
        target.btn_confirm = null;
    }
}
