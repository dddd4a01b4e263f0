/*
 * Connects an AddAgentStep2Act to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and sends confirm-button clicks through a
 * DebouncingOnClickListener to onViewClick, which runs the form's validation. The activity's other
 * listeners, for the area row, the branch row and the radio group, are set in its own eventOnClick
 * rather than here. unbind clears every field and the confirm listener, and it throws if called a
 * second time.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class AddAgentStep2Act_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that as its check for an earlier
     * unbind.
     */
    private AddAgentStep2Act target;

    /**
     * Keeps the confirm view after target.btn_confirm is nulled, so its listener can still be
     * removed.
     */
    private View confirmButtonView;

    @UiThread
    public AddAgentStep2Act_ViewBinding(AddAgentStep2Act target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgentStep2Act_ViewBinding(final AddAgentStep2Act target, View source) {
        this.target = target;

        View view;
        target.let_open_name = Utils.findRequiredViewAsType(source, R.id.let_open_name, "field 'let_open_name'", LabelEditText.class);
        // Bound only as a field here; the activity adds the listener for account-type changes.
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditText.class);
        target.let_open_number = Utils.findRequiredViewAsType(source, R.id.let_open_number, "field 'let_open_number'", LabelEditText.class);
        target.let_open_bank = Utils.findRequiredViewAsType(source, R.id.let_open_bank, "field 'let_open_bank'", LabelEditText.class);
        target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
        target.hiv_branch_name = Utils.findRequiredViewAsType(source, R.id.hiv_branch_name, "field 'hiv_branch_name'", HorizontalItemView.class);
        target.let_jointnumber = Utils.findRequiredViewAsType(source, R.id.let_jointnumber, "field 'let_jointnumber'", LabelEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        confirmButtonView = view;
        // Rapid repeated taps are collapsed, so a quick burst of taps runs the validation and any
        // verification request once.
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
        AddAgentStep2Act target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.let_open_name = null;
        target.radio_group = null;
        target.let_id_number = null;
        target.let_open_number = null;
        target.let_open_bank = null;
        target.hiv_open_area = null;
        target.hiv_branch_name = null;
        target.let_jointnumber = null;
        target.btn_confirm = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
