/*
 * Binds the views of the BindNewSettleCardAct screen to that activity's fields and later releases
 * them. The one-argument constructor passes the window's decor view to the two-argument
 * constructor as the lookup root. The two-argument constructor finds each view by id, casts it and
 * assigns it to the target. unbind() clears the stored target first and then nulls every field, so
 * a second call fails instead of running twice.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class BindNewSettleCardAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A null value is how unbind() tells that the bindings
   * were already released.
   */
  private BindNewSettleCardAct target;

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs, or the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout, or the view is not of the
    // given class, binding fails and the quoted field description names the failing field in the
    // error.
    target.let_name = Utils.findRequiredViewAsType(source, R.id.let_name, "field 'let_name'", LabelEditText.class);
    target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditText.class);
    target.hiv_account_type = Utils.findRequiredViewAsType(source, R.id.hiv_account_type, "field 'hiv_account_type'", HorizontalItemView.class);
    target.hiv_open_bank = Utils.findRequiredViewAsType(source, R.id.hiv_open_bank, "field 'hiv_open_bank'", HorizontalItemView.class);
    target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditText.class);
    target.let_open_phone = Utils.findRequiredViewAsType(source, R.id.let_open_phone, "field 'let_open_phone'", LabelEditText.class);
    target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
    // let_open_zh is cast to a plain EditText, unlike the LabelEditText rows around it, so the
    // field in the activity must be declared as a compatible type.
    target.let_open_zh = Utils.findRequiredViewAsType(source, R.id.let_open_zh, "field 'let_open_zh'", EditText.class);
    target.let_interbank_number = Utils.findRequiredViewAsType(source, R.id.let_interbank_number, "field 'let_interbank_number'", LabelEditText.class);
    target.iv_open_zh = Utils.findRequiredViewAsType(source, R.id.iv_open_zh, "field 'iv_open_zh'", ImageView.class);
    target.let_imagecode = Utils.findRequiredViewAsType(source, R.id.let_imagecode, "field 'let_imagecode'", LabelEditText.class);
    target.iv_imagecode = Utils.findRequiredViewAsType(source, R.id.iv_imagecode, "field 'iv_imagecode'", ImageView.class);
    target.tv_changeimagecode = Utils.findRequiredViewAsType(source, R.id.tv_changeimagecode, "field 'tv_changeimagecode'", TextView.class);
    target.let_smsCode = Utils.findRequiredViewAsType(source, R.id.let_smsCode, "field 'let_smsCode'", LabelEditText.class);
    target.tv_getsmscode = Utils.findRequiredViewAsType(source, R.id.tv_getsmscode, "field 'tv_getsmscode'", TextView.class);
    target.hiv_login_mobile = Utils.findRequiredViewAsType(source, R.id.hiv_login_mobile, "field 'hiv_login_mobile'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // The field name here differs from its layout id (tv_bottom_desc feeds tvBottomDesc), so
    // renaming either side means updating this line.
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // Same id-to-field mismatch as tvBottomDesc: let_open_bank_public is stored in
    // letOpenBankPublic.
    target.letOpenBankPublic = Utils.findRequiredViewAsType(source, R.id.let_open_bank_public, "field 'letOpenBankPublic'", LabelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewSettleCardAct target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the released state is recorded even if a
    // later line fails.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity no longer
    // holds views it has released.
    target.let_name = null;
    target.let_id_number = null;
    target.hiv_account_type = null;
    target.hiv_open_bank = null;
    target.let_card_no = null;
    target.let_open_phone = null;
    target.hiv_open_area = null;
    target.let_open_zh = null;
    target.let_interbank_number = null;
    target.iv_open_zh = null;
    target.let_imagecode = null;
    target.iv_imagecode = null;
    target.tv_changeimagecode = null;
    target.let_smsCode = null;
    target.tv_getsmscode = null;
    target.hiv_login_mobile = null;
    target.btn_confirm = null;
    target.tvBottomDesc = null;
    target.btn_cancel = null;
    target.letOpenBankPublic = null;
  }
}
