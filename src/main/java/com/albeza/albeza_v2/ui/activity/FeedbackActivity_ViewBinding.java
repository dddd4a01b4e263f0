/*
 * ButterKnife view binding for FeedbackActivity. The constructor looks up each required view by id
 * under a root view and stores it in the activity field of the same name. unbind clears those
 * fields and then refuses a second call.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2_sqb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The description string names the
    // field in the error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_problem_phone, "field 'et_phone'", EditText.class);
    target.fLayout_img = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'fLayout_img'", FlowLayout.class);
    target.rl_addImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rl_addImage'", RelativeLayout.class);
    target.complainll = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'complainll'", LinearLayout.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.gv_mark = Utils.findRequiredViewAsType(source, R.id.gv_mark, "field 'gv_mark'", ScrollGridView.class);
    target.complainGroup = Utils.findRequiredViewAsType(source, R.id.complaint_group, "field 'complainGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a repeated unbind hits the guard above.
    this.target = null;

    target.et_content = null;
    target.tv_content = null;
    target.et_phone = null;
    target.fLayout_img = null;
    target.rl_addImage = null;
    target.complainll = null;
    target.tv_add_image = null;
    target.gv_mark = null;
    target.complainGroup = null;
  }
}
