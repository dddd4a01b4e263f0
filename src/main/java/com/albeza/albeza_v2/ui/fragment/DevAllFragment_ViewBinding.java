/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks from
 * six views to onViewClick. Each view is looked up by id in source and cast to the field's type.
 * The clickable views are kept so unbind can detach their listeners. unbind nulls every field and
 * throws if called a second time.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevAllFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a repeated unbind is detected.
     */
    private DevAllFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View btnRecoveryView;
    private View cbDevCheckView;
    private View tvCheckNumberView;
    private View btnDevXfView;
    private View tvDevCancelView;
    private View tvCheckRightArrowView;

    @UiThread
    public DevAllFragment_ViewBinding(final DevAllFragment target, View source) {
        this.target = target;

        // The "Required" lookups fail with an error naming the field when the id is missing from
        // the layout or has another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'btn_recovery' and method 'onViewClick'");
        target.btn_recovery = Utils.castView(view, R.id.btn_recovery, "field 'btn_recovery'", Button.class);
        btnRecoveryView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onViewClick is not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
        target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
        cbDevCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_number, "field 'tv_check_number' and method 'onViewClick'");
        target.tv_check_number = Utils.castView(view, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
        tvCheckNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dev_xf, "field 'btn_dev_xf' and method 'onViewClick'");
        target.btn_dev_xf = Utils.castView(view, R.id.btn_dev_xf, "field 'btn_dev_xf'", Button.class);
        btnDevXfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dev_cancel, "field 'tv_dev_cancel' and method 'onViewClick'");
        target.tv_dev_cancel = Utils.castView(view, R.id.tv_dev_cancel, "field 'tv_dev_cancel'", TextView.class);
        tvDevCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rl_recovery = Utils.findRequiredViewAsType(source, R.id.rl_recovery, "field 'rl_recovery'", RelativeLayout.class);
        // This view is only a click target; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_check_right_arrow, "method 'onViewClick'");
        tvCheckRightArrowView = view;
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
        DevAllFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.ll_bottom = null;
        target.btn_recovery = null;
        target.cb_dev_check = null;
        target.tv_check_number = null;
        target.btn_dev_xf = null;
        target.tv_dev_cancel = null;
        target.rl_recovery = null;

        // Listeners are detached so the views no longer call into the fragment after unbinding.
        btnRecoveryView.setOnClickListener(null);
        btnRecoveryView = null;
        cbDevCheckView.setOnClickListener(null);
        cbDevCheckView = null;
        tvCheckNumberView.setOnClickListener(null);
        tvCheckNumberView = null;
        btnDevXfView.setOnClickListener(null);
        btnDevXfView = null;
        tvDevCancelView.setOnClickListener(null);
        tvDevCancelView = null;
        tvCheckRightArrowView.setOnClickListener(null);
        tvCheckRightArrowView = null;
    }
}
