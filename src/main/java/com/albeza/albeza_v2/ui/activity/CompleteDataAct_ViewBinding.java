/*
 * Connects CompleteDataAct's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one looks up
 * each id in the given root and requires the view to exist and to have the listed type. unbind
 * nulls every field and can succeed only once per instance.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_sqb.R;

public class CompleteDataAct_ViewBinding implements Unbinder {
	private CompleteDataAct target;

	@UiThread
	public CompleteDataAct_ViewBinding(CompleteDataAct target) {
		// Uses the window's decor view as the search root, so the activity's content must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompleteDataAct_ViewBinding(CompleteDataAct target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view has a different type;
		// the quoted field name is used in that failure message.
		target.let_mobilephone = Utils.findRequiredViewAsType(source, R.id.let_mobilephone, "field 'let_mobilephone'", LabelEditText.class);
		target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
		target.hiv_papersInfo = Utils.findRequiredViewAsType(source, R.id.hiv_papersInfo, "field 'hiv_papersInfo'", HorizontalItemView.class);
		target.hiv_baseInfo = Utils.findRequiredViewAsType(source, R.id.hiv_baseInfo, "field 'hiv_baseInfo'", HorizontalItemView.class);
		target.hiv_bisInfo = Utils.findRequiredViewAsType(source, R.id.hiv_bisInfo, "field 'hiv_bisInfo'", HorizontalItemView.class);
		target.hiv_settleInfo = Utils.findRequiredViewAsType(source, R.id.hiv_settleInfo, "field 'hiv_settleInfo'", HorizontalItemView.class);
		target.hiv_serviceRate = Utils.findRequiredViewAsType(source, R.id.hiv_serviceRate, "field 'hiv_serviceRate'", HorizontalItemView.class);
		target.hiv_serviceQuota = Utils.findRequiredViewAsType(source, R.id.hiv_serviceQuota, "field 'hiv_serviceQuota'", HorizontalItemView.class);
		target.let_remark = Utils.findRequiredViewAsType(source, R.id.let_remark, "field 'let_remark'", LabelEditText.class);
		target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
		target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
		target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CompleteDataAct target = this.target;
		// A second call finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, which makes any later unbind call fail.
		this.target = null;

		target.let_mobilephone = null;
		target.let_sno = null;
		target.hiv_papersInfo = null;
		target.hiv_baseInfo = null;
		target.hiv_bisInfo = null;
		target.hiv_settleInfo = null;
		target.hiv_serviceRate = null;
		target.hiv_serviceQuota = null;
		target.let_remark = null;
		target.cb_agreement = null;
		target.tv_agreement = null;
		target.btn_commit = null;
	}
}
