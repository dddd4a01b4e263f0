/*
 * Wires the query screen's merchant inputs, selector rows and confirm button to the views in its
 * layout, and releases them again. A constructor looks up each view by id under a root view and
 * stores it in the matching field of the activity, and unbind later sets every one of those fields
 * back to null. The one-argument constructor uses the activity window's decor view as that root,
 * so it must run after the content view is set. unbind may be called only once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class SuperMerchantQueryAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private SuperMerchantQueryAct target;

    @UiThread
    public SuperMerchantQueryAct_ViewBinding(SuperMerchantQueryAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperMerchantQueryAct_ViewBinding(SuperMerchantQueryAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under the source or the view is not of the given
        // class, with the quoted field name in the message, so a layout change fails at bind time
        // rather than as a null field later.
        target.hiv_agent = Utils.findRequiredViewAsType(source, R.id.hiv_agent, "field 'hiv_agent'", HorizontalItemView.class);
        target.let_merchantno = Utils.findRequiredViewAsType(source, R.id.let_merchantno, "field 'let_merchantno'", LabelEditText.class);
        target.let_merchantname = Utils.findRequiredViewAsType(source, R.id.let_merchantname, "field 'let_merchantname'", LabelEditText.class);
        target.let_merchantphone = Utils.findRequiredViewAsType(source, R.id.let_merchantphone, "field 'let_merchantphone'", LabelEditText.class);
        target.hiv_products = Utils.findRequiredViewAsType(source, R.id.hiv_products, "field 'hiv_products'", HorizontalItemView.class);
        target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
        target.hiv_openProducts = Utils.findRequiredViewAsType(source, R.id.hiv_openProducts, "field 'hiv_openProducts'", HorizontalItemView.class);
        target.hiv_extendsources = Utils.findRequiredViewAsType(source, R.id.hiv_extendsources, "field 'hiv_extendsources'", HorizontalItemView.class);
        target.hiv_merchant_contributing = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_contributing, "field 'hiv_merchant_contributing'", HorizontalItemView.class);
        target.hiv_merchant_freezestatus = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_freezestatus, "field 'hiv_merchant_freezestatus'", HorizontalItemView.class);
        target.hiv_merchant_status = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_status, "field 'hiv_merchant_status'", HorizontalItemView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperMerchantQueryAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.hiv_agent = null;
        target.let_merchantno = null;
        target.let_merchantname = null;
        target.let_merchantphone = null;
        target.hiv_products = null;
        target.hiv_subteamId = null;
        target.hiv_openProducts = null;
        target.hiv_extendsources = null;
        target.hiv_merchant_contributing = null;
        target.hiv_merchant_freezestatus = null;
        target.hiv_merchant_status = null;
        target.btn_confirm = null;
    }
}
