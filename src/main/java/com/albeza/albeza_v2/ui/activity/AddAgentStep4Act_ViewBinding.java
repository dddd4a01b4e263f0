/*
 * Butter Knife view binding for AddAgentStep4Act: the constructor finds the list and the confirm
 * button in the given view, or in the window's decor view, and writes them into the activity's
 * package-private fields, and unbind nulls them again.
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

public class AddAgentStep4Act_ViewBinding implements Unbinder {
    private AddAgentStep4Act target;

    @UiThread
    public AddAgentStep4Act_ViewBinding(AddAgentStep4Act target) {
        // With no explicit view, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgentStep4Act_ViewBinding(AddAgentStep4Act target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_add_agent, "field 'listView'", ListView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAgentStep4Act target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.btn_confirm = null;
    }
}
