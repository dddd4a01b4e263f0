/*
 * Connects a LoginAct to its two text fields, clear icon, visibility checkbox, login button and
 * retrieve link by id. Clicks on the button and the link are routed to onloginClick and
 * onRetrieveClick. The two clickable views are kept in fields so unbind can remove their listeners
 * as well as null the activity's fields. Every lookup is required, so the layout must be set
 * before binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_sqb.R;

public class LoginAct_ViewBinding implements Unbinder {
    private LoginAct target;
    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View loginConfirmView;
    private View loginRetrieveView;

    @UiThread
    public LoginAct_ViewBinding(LoginAct loginAct) {
        this(loginAct, loginAct.getWindow().getDecorView());
    }

    @UiThread
    public LoginAct_ViewBinding(final LoginAct loginAct, View view) {
        this.target = loginAct;
        loginAct.et_login_phone = Utils.findRequiredViewAsType(view, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
        loginAct.et_login_password = Utils.findRequiredViewAsType(view, R.id.et_login_password, "field 'et_login_password'", EditText.class);
        loginAct.iv_del_all = Utils.findRequiredViewAsType(view, R.id.iv_del_all, "field 'iv_del_all'", ImageView.class);
        loginAct.cb_login_psdVisible = Utils.findRequiredViewAsType(view, R.id.cb_login_psdVisible, "field 'cb_login_psdVisible'", CheckBox.class);
        // The view is looked up once and used both for the field cast and for the listener. The
        // description names both the field and the method in the error raised when the id is
        // missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_login_confirm, "field 'btn_login_confirm' and method 'onloginClick'");
        loginAct.btn_login_confirm = Utils.castView(findRequiredView, R.id.btn_login_confirm, "field 'btn_login_confirm'", Button.class);
        this.loginConfirmView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // fast double tap starts one login, not two.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginAct.onloginClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_login_retrieve, "field 'tv_login_retrieve' and method 'onRetrieveClick'");
        loginAct.tv_login_retrieve = Utils.castView(findRequiredView2, R.id.tv_login_retrieve, "field 'tv_login_retrieve'", TextView.class);
        this.loginRetrieveView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginAct.onRetrieveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAct loginAct = this.target;
        // Unbinding twice throws, because target is already null.
        if (loginAct == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        loginAct.et_login_phone = null;
        loginAct.et_login_password = null;
        loginAct.iv_del_all = null;
        loginAct.cb_login_psdVisible = null;
        loginAct.btn_login_confirm = null;
        loginAct.tv_login_retrieve = null;
        // Listeners are removed before the view references are dropped, so later taps never reach
        // a cleared activity.
        this.loginConfirmView.setOnClickListener(null);
        this.loginConfirmView = null;
        this.loginRetrieveView.setOnClickListener(null);
        this.loginRetrieveView = null;
    }
}
