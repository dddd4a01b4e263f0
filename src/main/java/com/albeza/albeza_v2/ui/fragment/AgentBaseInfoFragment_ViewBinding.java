/*
 * Connects AgentBaseInfoFragment to its inflated layout. The constructor finds each view by id
 * under the source view, checks its type and stores it in the fragment's matching field. unbind
 * later sets all those fields back to null. The object holds the fragment only between
 * construction and the one call to unbind that is allowed.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AgentBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private AgentBaseInfoFragment target;

  @UiThread
  public AgentBaseInfoFragment_ViewBinding(AgentBaseInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class, and the quoted field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_contact = Utils.findRequiredViewAsType(source, R.id.stv_contact, "field 'stv_contact'", SuperTextView.class);
    target.stv_address = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stv_address'", SuperTextView.class);
    target.stv_contactphone = Utils.findRequiredViewAsType(source, R.id.stv_contactphone, "field 'stv_contactphone'", SuperTextView.class);
    target.stv_email = Utils.findRequiredViewAsType(source, R.id.stv_email, "field 'stv_email'", SuperTextView.class);
    target.stv_status = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stv_status'", SuperTextView.class);
    target.stv_accounttype = Utils.findRequiredViewAsType(source, R.id.stv_accounttype, "field 'stv_accounttype'", SuperTextView.class);
    target.stv_openName = Utils.findRequiredViewAsType(source, R.id.stv_openName, "field 'stv_openName'", SuperTextView.class);
    target.stv_openAccount = Utils.findRequiredViewAsType(source, R.id.stv_openAccount, "field 'stv_openAccount'", SuperTextView.class);
    target.stv_bankName = Utils.findRequiredViewAsType(source, R.id.stv_bankName, "field 'stv_bankName'", SuperTextView.class);
    target.stv_bankNo = Utils.findRequiredViewAsType(source, R.id.stv_bankNo, "field 'stv_bankNo'", SuperTextView.class);
    target.stv_idCardNo = Utils.findRequiredViewAsType(source, R.id.stv_idCardNo, "field 'stv_idCardNo'", SuperTextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentBaseInfoFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object no longer keeps the fragment
    // reachable.
    this.target = null;

    // After this line, code that reads these view fields gets null, so the fragment must not touch
    // its views once unbound.
    target.refreshLayout = null;
    target.stv_agent_name = null;
    target.stv_contact = null;
    target.stv_address = null;
    target.stv_contactphone = null;
    target.stv_email = null;
    target.stv_status = null;
    target.stv_accounttype = null;
    target.stv_openName = null;
    target.stv_openAccount = null;
    target.stv_bankName = null;
    target.stv_bankNo = null;
    target.stv_idCardNo = null;
  }
}
