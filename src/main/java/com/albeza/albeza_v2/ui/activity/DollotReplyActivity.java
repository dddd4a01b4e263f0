/*
 * Shows an order reply form, prefills it from a reply detail passed in the intent extras, and
 * submits it through the bound presenter. Image attachments are capped at six, counting both
 * images the user adds and non-image names carried over from the earlier reply. Earlier images
 * come from the local save directory or are downloaded into it. On confirm, the input is validated
 * and the network type is checked before the form is sent. The server's answer either ends the
 * screen or offers a forced resubmission.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.FileDownloader;
import com.albeza.common.lib.utils.FileTypeUtils;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.view.DeleteImageView;
import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.order.ReplayCommitPresenter;
import com.albeza.albeza_v2.order.ReplayCommitView;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for replying to an order. It is opened by route with extras holding the order number, the
 * agent node and an optional earlier reply. It handles its own clicks, image deletion and remark
 * scrolling, and receives submit results from the presenter through showReplayResult.
 */
@PresenterBinding(presenter = {ReplayCommitPresenter.class})
@Route(path = "/dallot/DollotReplyActivity")
public class DollotReplyActivity extends ABPhotoActivity implements View.OnTouchListener, View.OnClickListener, DeleteImageView.OnDeleteClickListener, ReplayCommitView {

    private String orderNo;//订单号
    private String agentNode;//代理商节点
    private String selectedTitle;//标题
    // Folder where earlier reply images are looked up by hasLocalFile and saved by downloads in
    // loadPictures. The same name always maps to the same file here.
    private String saveDir= AppConstants.BASE_PATH+ "/albeza_v2/";

    // Non-image names from the earlier reply count toward the six-item limit together with
    // imagePaths, and are passed to the presenter unchanged.
    private List<String> invalidPictures = new ArrayList<>(6);//已上传的非图片文件
    // Each entry is an absolute path that also serves as the tag of its DeleteImageView, so
    // onDelete can find both the view and the list entry with one string.
    private List<String> imagePaths;//图片本地路径
    private int position;
    private HorizontalItemView replyResultItem, cityItem;//回复结果,所在地
    private FlowLayout imageLayout;
    private RelativeLayout addImageLayout;
    private Button confirmButton;
    private LabelEditText agentNameEdit, cardholderNameEdit, cardholderPhoneEdit, agentRealNameEdit, addressEdit, agentPhoneEdit, replyRemarksEdit;
    // Built once in showPopup together with popupWindow and replayed on every show.
    private TranslateAnimation animation;
    // Null until showPopup builds it. dismissPopup sets it back to null, so the next showPopup
    // rebuilds it and dims the window again.
    private PopupWindow popupWindow;
    private View popupView;
    private String sourceTitle;
    // Null when the screen opens without extras or without this key; the form then starts empty
    // and no images are loaded.
    private SurveyOrderDetailInfo.ReplyDetailBean replyDetail;//已回复详情

    @InjectPresenter
    private ReplayCommitPresenter presenter;//调单提交回复

    // Only the force-commit dialog sets this to true, and nothing resets it, so every later
    // submission from this screen is also forced.
    private boolean forceCommit = false;//是否强制提交

    @Override
    protected String getPhotoDirName() {
        return "albeza_v2";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_reply;
    }

    @Override
    protected String setTitle() {
        return "调单回复";
    }

    @Override
    protected void initData() {

    }

    // Order matters here. Extras must be read before initViews, because initViews prefills the
    // fields from replyDetail. Both image containers must be looked up before loadPictures,
    // because addImageView uses them.
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            replyDetail = (SurveyOrderDetailInfo.ReplyDetailBean) bundle.getSerializable("replyRecordInfo");
            orderNo = bundle.getString("orderNo", "");
            agentNode = bundle.getString("agentNode", "");
        }

        invalidPictures.clear();
        imagePaths = new ArrayList<>(6);

        initViews();
        imageLayout = (FlowLayout) getViewById(R.id.layout_image);
        addImageLayout = (RelativeLayout) getViewById(R.id.rl_add_image);
        // After the views exist, the earlier reply's images are added to imageLayout.
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        //已上传的图片显示
        loadPictures();
    }

    @Override
    protected void eventOnClick() {

        // The back control asks for confirmation instead of finishing at once, because leaving
        // discards the unsaved reply.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAbandonDialog();
            }
        });

        // These four views share onClick below. The three popup entries are registered when
        // showPopup builds the popup.
        addImageLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cityItem.setOnClickListener(this);
        replyResultItem.setOnClickListener(this);

    }
    // Handles only request code 106, the reply result picker. The display name goes into the
    // item's text, and the code value is stored as the tag of its right TextView, which
    // submitReply reads.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here, so the previous selection, whether prefilled or chosen,
        // stays in place.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 106) {
            data.getStringExtra("select_title");
            String name = data.getStringExtra("sys_Name");
            String value = data.getStringExtra("sys_Value");

            replyResultItem.setRightText(name);
            replyResultItem.getRightTv().setTag(value);
        }
    }

    //调单回复提交点击
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_add_image:
                showPopup();
                break;

            case R.id.tv_photo:
                takePhotoOrPick(false);
                break;

            case R.id.tv_camera:
                takePhotoOrPick(true);
                break;

            case R.id.tv_close:
                dismissPopup();
                break;

            // Validation runs first. A network type of 0 then stops the submit silently. Type 1,
            // or no attached images, submits at once. Any other type with images asks first: for
            // example, type 2 with three images shows the upload dialog, while type 2 with no
            // images submits directly.
            case R.id.btn_confirm://调单提交回复
                if (!validateInput()) return;    //验证输入信息

                int connectType = KeyboardUtils.getNetworkType(mContext);
                if (connectType == 0) {
                    return;
                }else if(connectType == 1 || imagePaths.isEmpty()) {  //wifi
                    submitReply();
                }else{         //流量
                    showUploadConfirmDialog();
                }
                break;

            // The soft keyboard is hidden so it does not cover the picker. The chosen city
            // replaces the placeholder text that validateInput rejects.
            case R.id.hiv_city: //选择城市
                KeyboardUtils.hideSoftInput(this);
                PickerUtils.showProvinceCityPicker(mContext, new PickerUtils.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String city) {
                        cityItem.setRightText(city);
                    }
                });
                break;

            // Opens the selection screen for reply results with request code 106; onActivityResult
            // handles the answer.
            case R.id.hiv_reply_result://回复结果
                Bundle bundle = new Bundle();
                bundle.putString("select_title", "回复结果");
                bundle.putString("select_key", "ORDER_REPLY_RESULT");
                bundle.putString("intent_flag", "ORDER_REPLY_RESULT");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 106);
                break;

        }
    }

    /**
     * 处理图片删除
     */
    @Override
    public void onDelete(String tag) {
        // 从ViewGroup中删除DeleteImageView(图片的容器)
        imageLayout.removeView(imageLayout.findViewWithTag(tag));

        // 从list中除掉该图片的地址
        imagePaths.remove(tag);
        // 删除本地已拍摄的图片
        File file = new File(tag);
        // The tag is the file's absolute path, so deleting an image also removes its local copy.
        // For a downloaded image in saveDir, hasLocalFile then returns false on the next load and
        // the image is downloaded again.
        if (file.exists()) {
            file.delete();
        }
        // The add button reappears once the total drops below six; for example, removing one of
        // six items leaves five and shows the button again.
        if (invalidPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 最多能上传6张图片
     */
    @Override
    protected void onPhotoReady(File imgFile, Bitmap bitmap) {

        // When six items are already counted, the new photo is not added and the add button stays
        // hidden.
        if (invalidPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageView(imgFile);
        }
    }

    /*****************
     * 调单回复提交结果
     *************************/
    @Override
    public void showReplayResult(InsertOrUpdateReplyInfo resultInfo) {

        // When the server allows continuing, the message is shown in a dialog that can force a
        // resubmission. Otherwise a single-button dialog shows the message and closes the screen
        // on confirm.
        boolean isContinueCommit = resultInfo.isContinueCommit();
        String msg = resultInfo.getMsg();
        if (isContinueCommit) {
            showContinueCommitDialog(msg);

        } else {
            showSingleDialog(msg);
        }
    }

    // Adds one thumbnail and its path. Index 0 puts the newest thumbnail first in the flow layout,
    // and copying the add button's layout params gives the thumbnail the same size.
    private void addImageView(File f) {

        addImageLayout.setVisibility(View.VISIBLE);

        // The path is added before the count check below, so this image is already included when
        // deciding whether to hide the add button.
        imagePaths.add(f.getAbsolutePath());
        DeleteImageView iv = new DeleteImageView(mContext);
        iv.setOnDeleteClickListener(this);
        // 设置ImageView中的图片路径
        iv.setTag(f.getAbsolutePath());
        iv.setLayoutParams(addImageLayout.getLayoutParams());
        iv.setImageViewUri(Uri.fromFile(f));

        imageLayout.addView(iv, 0);

        // 总数达到6张时隐藏添加按钮
        if (invalidPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    //输入备注说明,嵌套滑动冲突处理
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the remarks text can scroll, the parent is told not to intercept touches so the
        // text scrolls instead of the page. The hold is released on ACTION_UP. Returning false
        // lets the EditText handle the event normally.
        if (v.getId() == R.id.et_input) {
            if (canScroll(replyRemarksEdit.getEditText())) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
    //判断EditText内容是否可以垂直滚动
    private boolean canScroll(EditText edittext) {
        // The scroll range is the text layout height minus the visible content height. For
        // example, a layout of 500, a view of 300 and paddings of 20 and 20 give 500 − 260 = 240;
        // at scrollY 0, the check 0 < 239 is true. Text shorter than the view gives a negative
        // range, and both checks then fail.
        int scrollY = edittext.getScrollY();
        int scrollRange = edittext.getLayout().getHeight() - (edittext.getHeight() - edittext.getCompoundPaddingTop() - edittext.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;

        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }

    /**
     * 验证输入信息
     *
     * @return true:通过; false:失败
     */
    private boolean validateInput() {

        // Checks run in a fixed order and stop at the first failure, so only one error is shown at
        // a time. Cardholder name, cardholder phone and real name are not checked.
        String reply_result = replyResultItem.getRightText();
        String merName = agentNameEdit.getEditContent();
        String provinceCity = cityItem.getRightText();
        String trans_address = addressEdit.getEditContent();
        String mer_mobile = agentPhoneEdit.getEditContent();
        String reply_remark = replyRemarksEdit.getEditContent();

        boolean result = true;
        // The placeholder texts count as empty, so an item left unpicked fails the check even
        // though it shows text.
        if (TextUtils.isEmpty(reply_result) || TextUtils.equals("请选择回复结果", reply_result)) {
            result = false;
            showError("请选择回复结果");
        } else if (TextUtils.isEmpty(merName)) {
            result = false;
            showError("请填写有效的商户姓名");
        } else if (TextUtils.isEmpty(provinceCity) || TextUtils.equals("请选择省市", provinceCity)) {
            result = false;
            showError("请选择省市");
        } else if (TextUtils.isEmpty(trans_address)) {
            result = false;
            showError("请填写真实交易地址");
        } else if (!RegexUtil.matches(mer_mobile, "^[1][0-9]+\\d{9}")) {
            result = false;
            showError("请填写有效的商户电话");
        } else if (TextUtils.isEmpty(reply_remark)) {
            result = false;
            showError("请填写回复说明");
        } else if (imagePaths != null && imagePaths.size() > 6) {//图片
            result = false;
            showError("相片最多能上传6张");
        }

        return result;
    }


    /**检查图片本地是否存在
     *
     * @param tag 文件名
     * @return 存在返回true
     */
    private boolean hasLocalFile(String tag) {

        // Compares the exact file name against the entries of saveDir. A missing folder makes
        // list() return null, and the method then returns false.
        boolean result = false;
        File f = new File(saveDir);
        String[] fileNames = f.list();
        if (fileNames != null) {
            for (int s = 0; s < fileNames.length; s++) {
                if (fileNames[s].equals(tag)) {
                    result = true;
                    break;
                }
            }
        }
        return result;

    }

    /**
     * 从网络下载已上传到阿里云的照片
     */
    private void loadPictures() {

        // Image names are shown from saveDir when a copy exists, or downloaded into it first.
        // Other names only go into invalidPictures. Downloads finish asynchronously, so their
        // thumbnails appear in completion order rather than list order.
        if(replyDetail==null) return;
        List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> bindImageInfoList = replyDetail.getPicsList();
        if(bindImageInfoList==null) return;
        for (int i = 0; i < bindImageInfoList.size(); i++) {
            SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean imageInfo = bindImageInfoList.get(i);
            String picName = imageInfo.getPictureName();
            //需要过滤掉非照片格式的文件信息
            if (FileTypeUtils.isImageFile(picName)) {

                String url = imageInfo.getAliYunUrl();
                // Expected local path for this image; it is used only when hasLocalFile already
                // found the name.
                final File f = new File(saveDir, picName);
                if (hasLocalFile(picName)) {//本地图片已经存在
                    addImageView(f);
                } else {
                    FileDownloader fd = FileDownloader.newBuilder(mContext).setFileName(picName).setDownloadUrl(url).setCallback(new FileDownloader.OnDownloadListener() {
                        @Override
                        public void onFinished(String fileName) {
                            // The path is rebuilt from the file name the downloader reports,
                            // inside the same saveDir.
                            File tf = new File(saveDir, fileName);
                            addImageView(tf);
                        }
                    }).build();
                    fd.start();
                }
            } else {
                invalidPictures.add(picName);
            }
        }

    }

    // Undoes what showPopup did. The window alpha returns from 0.6 to 1, and the popup reference
    // is cleared so a later showPopup builds a fresh popup.
    private void dismissPopup() {

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }

    }

    //拍照,选择照片
    private void takePhotoOrPick(boolean isTakePhoto) {

        // Only the popup's own entries reach this method, so popupWindow has already been built.
        if (popupWindow.isShowing()) popupWindow.dismiss();

        // The photo file name joins the user id and the current millisecond time; for example,
        // user 42 at time 1000 gives "42_1000".
        setFileName(UserSession.getInstance().getUserId() + "_" + String.valueOf(System.currentTimeMillis()));

        if(isTakePhoto){
            checkPermissionAndTakePhoto();
        }else{
            checkPermissionAndPickImage();
        }

    }

    // Shown when images would be uploaded over a connection other than type 1. "继续" goes on to
    // submitReply.
    private void showUploadConfirmDialog() {

        Dialog dialog = DialogUtil.getDoubleCustomDialog(mContext,
                "温馨提示",
                "您正在使用手机网络，\n是否继续上传文件？",
                "取消",
                "继续",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply();
                    }
                });

        if (dialog == null || mContext == null) return;
        if (!dialog.isShowing()) dialog.show();
    }


    // Confirming closes the screen without submitting anything.
    private void showAbandonDialog() {

        Dialog dialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提示",
                "是否放弃回复调单？\n放弃后本次回复不会保存!",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        if (dialog == null || isFinishing()) return;
        if (!dialog.isShowing()) dialog.show();
    }

    // Pressing "我知道了" closes the screen, which ends the reply flow.
    private void showSingleDialog(String msg) {

        Dialog dialog = DialogUtil.getSingleCustomDialog(mContext,"温馨提示",
                msg,
                "我知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        if (dialog == null || isFinishing()) return;
        if (!dialog.isShowing()) dialog.show();
    }

    // Sets length limits of 100 for remarks, 30 for the address and 11 for the phone, plus a phone
    // input type. cityItem is looked up before the early return so it exists even when nothing is
    // prefilled.
    private void initViews() {

        replyResultItem = (HorizontalItemView) getViewById(R.id.hiv_reply_result);
        agentNameEdit = (LabelEditText) getViewById(R.id.let_agent_name);
        cardholderNameEdit = (LabelEditText) getViewById(R.id.let_scardholder_name);
        cardholderPhoneEdit = (LabelEditText) getViewById(R.id.let_cardholder_phone);
        agentRealNameEdit = (LabelEditText) getViewById(R.id.let_agent_realname);
        addressEdit = (LabelEditText) getViewById(R.id.let_address);
        agentPhoneEdit = (LabelEditText) getViewById(R.id.let_agent_phone);
        replyRemarksEdit = (LabelEditText) getViewById(R.id.let_replyremarks);

        replyRemarksEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        replyRemarksEdit.getEditText().setOnTouchListener(this);
        addressEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        agentPhoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        agentPhoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        //地址
        cityItem = (HorizontalItemView) getViewById(R.id.hiv_city);

        if(replyDetail==null)return;

        //数据回显
        replyResultItem.setRightText(replyDetail.getReply_result());
        // The code value is stored as the tag so a prefilled result can be submitted without
        // picking again.
        replyResultItem.getRightTv().setTag(replyDetail.getReply_result_value());

        agentNameEdit.setEditContent(replyDetail.getMer_name());
        cardholderNameEdit.setEditContent(replyDetail.getCard_person_name());
        cardholderPhoneEdit.setEditContent(replyDetail.getCard_person_mobile());
        agentRealNameEdit.setEditContent(replyDetail.getReal_name());
        addressEdit.setEditContent(replyDetail.getTrans_address());
        agentPhoneEdit.setEditContent(replyDetail.getMer_mobile());
        replyRemarksEdit.setEditContent(replyDetail.getReply_remark());
        // Province and city are joined with "-"; for example, "A" and "B" become "A-B". That text
        // passes validation and is later sent as province_city.
        cityItem.setRightText(replyDetail.getProvince()+"-"+replyDetail.getCity());

    }

    // The popup and its animation are built only when popupWindow is null, and the window is
    // dimmed to 0.6 at that point. A background drawable together with outside-touchable lets a
    // tap outside close the popup, and closing it runs dismissPopup.
    private void showPopup() {

        if (popupWindow == null) {

            popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
            TextView mAlbum = (TextView) popupView.findViewById(R.id.tv_photo);
            TextView mPhoto = (TextView) popupView.findViewById(R.id.tv_camera);
            TextView btnCancel = (TextView) popupView.findViewById(R.id.tv_close);

            mAlbum.setOnClickListener(this);
            mPhoto.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);

            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopup();
                }
            });

            // Slides the popup content from one parent height below into place over 200 ms,
            // speeding up as it moves.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
        }

        // Dismissing first keeps a second tap on the add button from showing the same popup twice.
        if (popupWindow.isShowing()) popupWindow.dismiss();

        popupWindow.showAtLocation(addImageLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    //强制提交确认
    private void showContinueCommitDialog(String title) {

        // The server's message is the dialog text. "提交" sets forceCommit and resends the same form
        // values.
        Dialog dialog = DialogUtil.getDoubleCustomDialog(mContext,
                "温馨提示",
                title,
                "取消",
                "提交",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forceCommit = true;
                        submitReply();
                    }
                });

        if (dialog == null || isFinishing()) return;

        if (!dialog.isShowing()) dialog.show();
    }

    private void submitReply() {

        // The result is sent as the code value stored in the tag, not the visible name.
        String reply_result = (String) replyResultItem.getRightTv().getTag();
        String merName = agentNameEdit.getEditContent();
        String cardName = cardholderNameEdit.getEditContent();
        String cardPhone = cardholderPhoneEdit.getEditContent();
        String agent_realname = agentRealNameEdit.getEditContent();
        String provinceCity = cityItem.getRightText();
        String trans_address = addressEdit.getEditContent();
        String mer_mobile = agentPhoneEdit.getEditContent();
        String reply_remark = replyRemarksEdit.getEditContent();

        ReplayRecordInfo.ListBean commitInfo = new ReplayRecordInfo.ListBean();
        commitInfo.setReply_result(reply_result);
        commitInfo.setMer_name(merName);
        commitInfo.setCard_person_name(cardName);
        commitInfo.setCard_person_mobile(cardPhone);
        commitInfo.setReal_name(agent_realname);
        commitInfo.setProvince_city(provinceCity);
        commitInfo.setTrans_address(trans_address);
        commitInfo.setMer_mobile(mer_mobile);
        commitInfo.setReply_remark(reply_remark);

        // Sends the order number, agent node, force flag, form values, local image paths and
        // non-image names. The presenter answers through showReplayResult.
        presenter.submitReplay(orderNo, agentNode, forceCommit, commitInfo, imagePaths, invalidPictures);
    }

}
