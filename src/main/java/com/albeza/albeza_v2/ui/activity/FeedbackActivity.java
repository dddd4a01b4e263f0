/*
 * Collects a feedback report and hands it to the feedback presenter: a problem type, a complaint
 * target when the type code is "7", text capped at 500 characters, up to six photos and a phone
 * number. initData asks the type presenter for types, and showProblemType fills the grid and
 * builds the complaint-target radio buttons. Grid and radio clicks set the type and target fields
 * that submitFeedback later validates in order and packs into requestParams. Photos move from
 * onPhotoReady into imagePaths and the flow layout, and onDelete reverses both. The back key and
 * the title's left button both go through the exit dialog.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.DeleteImageView;
import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.adapter.ProblemTypeAdapter;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.mvp.feedback.FeedbackPresenter;
import com.albeza.albeza_v2.mvp.feedback.FeedbackView;
import com.albeza.albeza_v2.mvp.feedback.ProblemTypePresenter;
import com.albeza.albeza_v2.mvp.feedback.ProblemTypeView;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 问题反馈
 */
@Route(path = "/setting/FeedbackActivity")
@PresenterBinding(presenter = {ProblemTypePresenter.class, FeedbackPresenter.class})
public class FeedbackActivity extends ABPhotoActivity implements ProblemTypeView, FeedbackView, View.OnClickListener, DeleteImageView.OnDeleteClickListener {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_problem_phone)
    EditText et_phone;
    @BindView(R.id.layout_image)
    FlowLayout fLayout_img;
    @BindView(R.id.rl_add_image)
    RelativeLayout rl_addImage;

    @BindView(R.id.ll_complaint)
    LinearLayout complainll;

    @BindView(R.id.tv_add_image)
    TextView tv_add_image;

    @BindView(R.id.gv_mark)
    ScrollGridView gv_mark;

    @BindView(R.id.complaint_group)
    RadioGroup complainGroup;

    @InjectPresenter
    ProblemTypePresenter typePresenter;

    @InjectPresenter
    FeedbackPresenter feedbackPresenter;

    // Absolute paths of the attached photos. Each path also tags its thumbnail, so onDelete can
    // find the view. The list is created in initData, and the photo callbacks depend on that.
    private List<String> imagePaths;
    // Grows on every add-image click and never shrinks, so capture file names stay distinct after
    // deletions.
    private int imageSeq;
    // Set from the clicked grid item. An empty name blocks submitting, and the code "7" makes a
    // complaint target mandatory.
    private String problemTypeName;
    private String problemTypeCode;
    private String draftText;
    private CustomDialog exitDialog;
    private ProblemTypeAdapter problemTypeAdapter;
    private final int TYPE_COMPLAINT = 2;
    private final int TYPE_OTHER = 3;
    private final int TYPE_SUGGEST = 1;

    private String typeName;
    private String problemTypeExtra;

    // Both start empty and are reset to empty whenever a type other than "7" is chosen.
    // complainterType is always sent, as an empty string when there is no target.
    private String complainterName = "";
    private String complainterType = "";

    // Reused by every submit attempt and cleared first, so keys from an earlier attempt do not
    // leak into the next one.
    private Map<String, Object> requestParams = new HashMap<>();

    @Override
    protected String setTitle() {
        return "问题反馈";
    }

    private final TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged runs this callback again. That second pass finds
            // the length at the cap and only refreshes the counter. For example, pasting up to 520
            // characters removes characters 500–519 and the counter shows "500/500".
            if (s.length() > MAX_CONTENT_LENGTH) {
                s.delete(MAX_CONTENT_LENGTH, s.length());
            }
            String tex = String.format("%s/%s", s.length(), MAX_CONTENT_LENGTH);
            tv_content.setText(tex);
        }
    };

    // This is a static constant, so it is already set when the instance watcher above is created,
    // even though it is declared later.
    private static final int MAX_CONTENT_LENGTH = 500;


    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getPhotoDirName() {
        // onDestroy deletes basePath + "/albeza_agentV2", so this name and that path must stay in
        // step.
        return "albeza_agentV2";
    }

    @Override
    protected void initData() {
        imagePaths = new ArrayList<>();
        // The loaded types come back through showProblemType.
        typePresenter.loadProblemTypes();
    }

    @Override
    protected void initView() {
        // The adapter starts empty. showProblemType fills it and attaches it to the grid.
        problemTypeAdapter = new ProblemTypeAdapter(mContext, null);
    }

    @Override
    protected void eventOnClick() {
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        setRightTitle("发送反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });

        et_content.addTextChangedListener(contentWatcher);

        rl_addImage.setOnClickListener(this);
        gv_mark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProblemTypeInfo.DataBean.ProblemTypeListBean item = (ProblemTypeInfo.DataBean.ProblemTypeListBean) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                // The selection is stored in the adapter, and the adapter is reassigned to the
                // grid so its cells are rebuilt with the new highlight.
                problemTypeAdapter.setSelectedPosition(position);
                problemTypeAdapter.notifyDataSetHasChanged();
                gv_mark.setAdapter(problemTypeAdapter);
                problemTypeName = item.getName().trim();
                problemTypeCode = item.getType().trim();
                // Type "7" reveals the complaint-target group. Any other type clears the check and
                // the target fields, so an earlier target is not submitted with a different type.
                if ("7".equals(problemTypeCode)) {
                    complainll.setVisibility(View.VISIBLE);
                } else {
                    complainGroup.clearCheck();
                    complainterName = "";
                    complainterType = "";
                    complainll.setVisibility(View.GONE);
                }
            }
        });
        complainGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() reports -1 here. Returning early avoids looking up a view with id
                // -1.
                if (checkedId == -1) {
                    return;
                }
                RadioButton r = findViewById(checkedId);
                complainterName = r.getText().toString().trim();
                // The tag holds the target's type string, set in addComplainterButtons.
                complainterType = r.getTag().toString().trim();
            }
        });


    }

    // Adds one radio button per complaint target, with the name as its label and the type as its
    // tag. Ids of 2000 + i give each button a distinct id for the group's single choice and for
    // findViewById in the checked listener; the third target, for example, gets 2002.
    private void addComplainterButtons(List<ProblemTypeInfo.DataBean.ComplainterListBean> problemTypes) {
        for (int i = 0; i < problemTypes.size(); i++) {
            RadioButton bt = (RadioButton) View.inflate(mContext, R.layout.view_text_mark, null);
            bt.setId(2000 + i);
            bt.setGravity(Gravity.CENTER);
            bt.setText(problemTypes.get(i).getName());
            bt.setTag(problemTypes.get(i).getType());
            bt.setPadding(40, 20, 40, 20);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.setMargins(10, 10, 10, 10);
            bt.setLayoutParams(layoutParams);
            complainGroup.addView(bt, layoutParams);
        }
    }


    // The dialog is built on first use and reused after that. Its confirm action closes the
    // screen, and the isShowing check keeps repeated back presses from stacking it.
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提醒", "您要放弃本次填写的内容吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public void showProblemType(ProblemTypeInfo.DataBean typeList) {
        if (typeList == null) {
            return;
        }
        // The grid is replaced only when a non-empty type list arrives.
        if (typeList.getProblemTypeList() != null && !typeList.getProblemTypeList().isEmpty()) {
            problemTypeAdapter.clear();
            problemTypeAdapter.addAll(typeList.getProblemTypeList());
            gv_mark.setAdapter(problemTypeAdapter);
        }
        if (!typeList.getComplainterList().isEmpty()) {
            addComplainterButtons(typeList.getComplainterList());
        }
    }

    // Any result closes the screen. The result text is not shown.
    @Override
    public void showFeedbackResult(String result) {
        finish();
    }

    // The base class calls this when a photo file is ready. At six photos the new file is dropped
    // and the add tile hidden. Otherwise the path is recorded and a thumbnail with the add tile's
    // size is placed first in the flow layout. The counter for a third photo reads "3/ 6", and
    // adding the sixth hides the add tile through the final check.
    @Override
    protected void onPhotoReady(File imageFile, Bitmap bitmap) {
        if (imagePaths != null && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
            return;
        }
        rl_addImage.setVisibility(View.VISIBLE);
        imagePaths.add(imageFile.getAbsolutePath());
        tv_add_image.setText(imagePaths.size() + "" + "/ 6");
        DeleteImageView imageView = new DeleteImageView(mContext);
        imageView.setOnDeleteClickListener(this);
        imageView.setTag(imageFile.getAbsolutePath());
        imageView.setLayoutParams(rl_addImage.getLayoutParams());
        Uri uri = Uri.fromFile(imageFile);
        Bitmap result = AppConstants.decodeBitmap(this, uri, imageFile);
        imageView.setImageViewBitmap(result);
        fLayout_img.addView(imageView, 0);
        if (imagePaths != null && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
        }
    }


    // Checks in order: type, complaint target for type "7", content, photo count, phone present,
    // phone pattern. The first failure shows a toast and stops. Only when every check passes are
    // the parameters and the photo paths handed to the presenter.
    public void submitFeedback() {

        if (TextUtils.isEmpty(problemTypeName)) {
            ToastUtils.showShort("请选择问题类型");
            return;
        }
        if ("7".equals(problemTypeCode)) {
            if (TextUtils.isEmpty(complainterName)) {
                ToastUtils.showShort("请选择投诉对象");
                return;
            }
        }
        if (TextUtils.isEmpty(et_content.getText())) {
            ToastUtils.showShort("请填写问题内容");
            return;
        }
        if (imagePaths != null && imagePaths.size() > 6) {
            ToastUtils.showShort("相片最多能上传6张");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtil.matches(et_phone.getText().toString().trim(), "^[1][0-9]+\\d{9}")) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        requestParams.clear();
        requestParams.put("problemType", problemTypeCode);
        requestParams.put("complainterType", complainterType);
        requestParams.put("content", et_content.getText().toString());
        requestParams.put("mobileNo", et_phone.getText().toString());
        feedbackPresenter.submitFeedback(requestParams, imagePaths);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_image:
                // The counter is raised before naming, so the first capture is "img1".
                imageSeq++;
                setFileName("img" + imageSeq);
                checkPermissionAndPickImage();
                break;
        }
    }

    // The key is the absolute path used both as the thumbnail tag and as the list entry. The view,
    // the list entry and the file are all removed. Deleting one of six photos shows the add tile
    // again with "5/ 6".
    @Override
    public void onDelete(String key) {
        fLayout_img.removeView(fLayout_img.findViewWithTag(key));
        imagePaths.remove(key);
        File file = new File(key);
        if (file.exists()) {
            file.delete();
        }
        if (imagePaths != null && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
        } else {
            rl_addImage.setVisibility(View.VISIBLE);
            tv_add_image.setText(imagePaths.size() + "" + "/ 6");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Both extras are taken from any result returned with RESULT_OK, whatever the request
            // code.
            typeName = data.getStringExtra("type_name");
            problemTypeExtra = data.getStringExtra("problem_type");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the photo directory, so captured files do not outlive the screen.
        AppConstants.deleteDir(AppConstants.basePath + "/albeza_agentV2");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so only the dialog decides whether the screen closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
