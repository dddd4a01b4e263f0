/*
 * Lets a merchant attach the required document photos and submit them through
 * AcqMerUploadPresenter. eventOnClick builds one grid slot per entry of the photo resource arrays.
 * It then swaps in previously uploaded files when the entry flag is 1 or 2, and drops the type 23
 * slot for account type 1. Tapping a slot records its file type in currentFileType and opens a
 * bottom popup. The gallery or camera result arrives in onPhotoReady, which stores the file path
 * in the adapter under that type. Submit checks the slots according to the entry flag and sends
 * the merchant info with the selected paths; on success a refresh event is posted and the activity
 * stack is closed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.AcqFileAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerUploadPresenter;
import com.albeza.albeza_v2.merchant.acqinfo.AcqMerUploadView;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/merchant/EditNaturalPhotosActivity")
@PresenterBinding(presenter = {AcqMerUploadPresenter.class})
public class EditNaturalPhotosActivity extends ABPhotoActivity implements View.OnClickListener, AcqMerUploadView {

    private AcqMerDetailInfo.DataBean.AcqMerInfoBean merchantInfo;//商户详细信息入参
    private Button submitButton;//提交按钮
    private ScrollGridView gridView;
    private AcqFileAdapter adapter;//上传文件适配器
    private List<AcqMerFileInfoModel> fileInfoList;//商户信息页面初始化的FileInfo对象集合
    // Set on each grid tap and read in onPhotoReady, so a returned photo is always assigned to the
    // slot tapped last.
    private String currentFileType;//上传的文件标识（用于获取某一条文件路径）

    private PopupWindow popupWindow;//弹出框
    private View popupView;//popup中的View
    private TranslateAnimation slideAnimation;//平移动画

    // Only read from the bundle when entryFlag is 1 or 2; otherwise it stays null and
    // applyExistingFiles keeps the default slots.
    private ArrayList<AcqMerFileInfoModel> existingFileList; //已有的图片集合（进件标识为1或2时传入）
    private String entryFlag; //商户进件标识
    // fileTypeIds, fileTypeNames and fileDrawables are parallel arrays: index i of each describes
    // the same slot, and fileInfoList is built in that same order.
    private String[] fileTypeIds;  //file的类型存储
    private String[] fileTypeNames;  //file的中文名称存储
    private TypedArray fileDrawables; //图片mipmap的存储
    private String intentFlag = ""; //页面入口标识
    private String merchantStatus = "";  //商户状态
    @InjectPresenter
    private AcqMerUploadPresenter presenter;

    @BindView(R.id.tv_tipsmsg)
    TextView tv_tipsmsg;

    @Override
    protected void initView() {
        // The bundle must carry AcqMerInfoModel, because merchantInfo is dereferenced here and
        // again in eventOnClick.
        if (bundle != null) {
            intentFlag = bundle.getString("intent_flag", "");//获取入口标识
            // Defaults to "0", which selects the strictest submit check, where every slot needs a
            // picked file.
            entryFlag = bundle.getString("merchantEntryFlag", "0");//获取进件标识
            merchantStatus = bundle.getString("acqMerStatus", "");//获取到商户状态
            merchantInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");//获取到商户信息bean
            // The separately passed status overwrites the one in the serialized bean, and becomes
            // empty when the extra is absent.
            merchantInfo.setAcqMerStatus(merchantStatus);
            if (TextUtils.equals(entryFlag, "1") || TextUtils.equals(entryFlag, "2")) {
                existingFileList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");//获取到文件信息bean集合
            }
        }

        gridView = (ScrollGridView) getViewById(R.id.gv_papers);
        submitButton = (Button) getViewById(R.id.btn_submit);
        // Starts with no data; eventOnClick fills it through replaceAll once the slot list is
        // built.
        adapter = new AcqFileAdapter(mContext, null);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(gridItemClickListener);
    }

    @Override
    public void showUploadSuccess(String msg) {
        ToastUtils.show(msg);
        // Posts the refresh event first, then closes the activities via CommonUtils and finally
        // this one.
        postSpecialMerRefresh();
        CommonUtils.finishAllActivities();
        finish();
    }

    /**
     * 当前页面的标题展示
     */
    @Override
    protected String setTitle() {
        return "特约商户进件";
    }

    @Override
    protected String getPhotoDirName() {
        return "albeza_v2";
    }

    /**
     * 当前页面的布局
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_edit_natural_photos;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPhotoReady(File file, Bitmap bitmap) {
        // Keys the new path by the type of the slot tapped last; this type-to-path map is what
        // submit validates and uploads.
        adapter.setSelectedFile(currentFileType, file.getAbsolutePath());
    }

    /**
     * 响应事件
     */
    @Override
    protected void eventOnClick() {
        submitButton.setOnClickListener(this);
        fileTypeIds = getResources().getStringArray(R.array.photos_sort_id);
        fileTypeNames = getResources().getStringArray(R.array.photos_sort_name);
        fileDrawables = getResources().obtainTypedArray(R.array.photos_sort_drawableId);
        fileInfoList = new ArrayList<>();

        String specialIndustry = merchantInfo.getSpecialIndustry();
        //设置初始化的默认图片及名称
        for (int i = 0; i < fileTypeIds.length; i++) {
            // Remembers the position of type 23 so that applyExistingFiles can remove it for
            // account type 1; if the id appears twice, the last index wins.
            if ("23".equals(fileTypeIds[i])) {
                removableIndex = i;
            }
            fileInfoList.add(new AcqMerFileInfoModel(
                    fileTypeNames[i], fileTypeIds[i], fileDrawables.getDrawable(i)));
        }
        // Must run after the loop, since it replaces entries at the same indexes as fileTypeIds.
        applyExistingFiles();//已存在图片替换
        adapter.replaceAll(fileInfoList);
        tv_tipsmsg.setText(getString(R.string.ty_merchant_tipmsg));
    }

    private final AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final AcqMerFileInfoModel entity = (AcqMerFileInfoModel) parent.getAdapter().getItem(position);
            currentFileType = entity.getFile_type();
            showPopup();//弹出窗口选择
        }
    };

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo://相册
                // Both picker choices go through launchImagePicker, which closes the popup before
                // the permission check.
                launchImagePicker(false);
                break;
            case R.id.tv_camera://照相机页面
                launchImagePicker(true);
                break;
            case R.id.tv_close://取消
                dismissPopup();
                break;
            case R.id.btn_submit:
                List<AcqMerFileInfoModel> list = adapter.getData();
                final HashMap<String, String> selectedFilePaths = adapter.getSelectedFilePaths();
                // Flag 0 needs a file for every slot, and an empty selection gets a dedicated
                // message about the legal representative's ID front. For example, with slots A, B
                // and C and only A and B picked, the message names C.
                if (TextUtils.equals(entryFlag, "0")) {
                    if (selectedFilePaths.size() == 0) {
                        showError("请上传法人身份证正面");
                        return;
                    }
                    for (AcqMerFileInfoModel entity : list) {
                        if (!selectedFilePaths.containsKey(entity.getFile_type())) {
                            showError("请上传" + entity.getFileName());
                            return;
                        }
                    }
                } else if (TextUtils.equals(entryFlag, "2")) {//已有文件地址的项可以不更新文件
                    for (AcqMerFileInfoModel entity : list) {
                        if (!TextUtils.isEmpty(entity.getFile_url()) || selectedFilePaths.containsKey(entity.getFile_type())) {
                        } else {
                            showError("请上传" + entity.getFileName());
                            return;
                        }
                    }
                }
                //提交信息至后台
                submitMerchantInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 提交信息到后台
     */
    private void submitMerchantInfo() {
        HashMap<String, String> selectedFilePaths = adapter.getSelectedFilePaths();
        // Sends the merchant bean together with the type-to-path map of the files picked on this
        // screen.
        presenter.uploadFiles(merchantInfo, selectedFilePaths);
    }

    private void launchImagePicker(boolean fromCamera) {
        // Reached only from the popup's photo and camera buttons, so popupWindow is non-null here.
        // Dismissing it fires the dismiss listener, which resets the popup and restores the window
        // alpha.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Gives the photo a per-user, per-moment name: user id, an underscore, then the current
        // time in milliseconds, e.g. user 7 gives 7_ followed by that number.
        setFileName(UserSession.getInstance().getUserId()+"_"+String.valueOf(System.currentTimeMillis()));
        if (fromCamera) {
            checkPermissionAndTakePhoto();
        } else {
            checkPermissionAndPickImage();
        }
    }

    /**
     * 添加默认的文件项
     */
    private void addDefaultFileItems(String specialIndustry) {
        // Appends the type 39 industry slot only when specialIndustry is non-empty, then the 40,
        // 41 and 28 slots. Labels come from string resources, except for the type 28 one.
        if (!TextUtils.isEmpty(specialIndustry)) {
            String threeMoreInOne = getResources().getString(R.string.sf);
            fileInfoList.add(new AcqMerFileInfoModel(specialIndustry + threeMoreInOne, "39", R.mipmap.zgrkzs));
        }
        String fileSqrZM = getResources().getString(R.string.sqr_sfzzm);
        String fileSqrFM = getResources().getString(R.string.sqr_sfzfm);
        fileInfoList.add(new AcqMerFileInfoModel(fileSqrZM, "40", R.mipmap.sqjbrsfzzm));
        fileInfoList.add(new AcqMerFileInfoModel(fileSqrFM, "41", R.mipmap.sqjfrsfzfm));
        fileInfoList.add(new AcqMerFileInfoModel("授权委托书\n(选填)", "28", R.mipmap.sqwts));
    }

    // Index in fileInfoList of the type 23 slot, set while the list is built in eventOnClick.
    private int removableIndex = 0;

    /**
     * 应用已有的路径
     */
    private void applyExistingFiles() {
        // For each slot type, an existing file with the same type replaces that slot but keeps the
        // resource name and drawable. If two existing files match the same type, the later one
        // wins.
        if (existingFileList != null && !existingFileList.isEmpty()) {
            for (int i = 0, size1 = fileTypeIds.length; i < size1; i++) {
                for (int j = 0, size2 = existingFileList.size(); j < size2; j++) {

                    if (TextUtils.equals(existingFileList.get(j).getFile_type(), fileTypeIds[i])) {
                        fileInfoList.set(i, new AcqMerFileInfoModel(
                                existingFileList.get(j), fileTypeNames[i], fileDrawables.getDrawable(i)));
                    }

                }
            }
            //账户类型为1时移除类型23的资料
            if (TextUtils.equals(String.valueOf(merchantInfo.getAccount_type()), "1")) {
                // Removal happens only after all replacements, because removing first would shift
                // every index after removableIndex and misplace the replacements.
                fileInfoList.remove(removableIndex);
            }
        } else {
            //账户类型为1时移除类型23的资料
            if (TextUtils.equals(String.valueOf(merchantInfo.getAccount_type()), "1")) {
                // The same removal also applies when no existing files were passed.
                fileInfoList.remove(removableIndex);
            }
        }
    }

    /**
     * 根据已有文件添加对应的文件项
     */
    private void addExistingFileItem(String specialIndustry, AcqMerFileInfoModel fileInfoParent, String file_type) {
        // Appends at most one slot per call, chosen by file_type among 39, 40, 41 and 28, carrying
        // over fileInfoParent. Type 39 is skipped when specialIndustry is empty, and any other
        // type adds nothing.
        if (TextUtils.equals(file_type, "39")) {
            String threeMoreInOne = getResources().getString(R.string.sf);
            if (!TextUtils.isEmpty(specialIndustry)) {
                fileInfoList.add(new AcqMerFileInfoModel(fileInfoParent, specialIndustry + threeMoreInOne, R.mipmap.zgrkzs));
            }
        }
        if (TextUtils.equals(file_type, "40")) {
            String fileSqrZM = getResources().getString(R.string.sqr_sfzzm);
            fileInfoList.add(new AcqMerFileInfoModel(fileInfoParent, fileSqrZM, R.mipmap.sqjbrsfzzm));
        }
        if (TextUtils.equals(file_type, "41")) {
            String fileSqrFM = getResources().getString(R.string.sqr_sfzfm);
            fileInfoList.add(new AcqMerFileInfoModel(fileInfoParent, fileSqrFM, R.mipmap.sqjfrsfzfm));
        }
        if (TextUtils.equals(file_type, "28")) {
            fileInfoList.add(new AcqMerFileInfoModel(fileInfoParent, "授权委托书\n(选填)", R.mipmap.sqwts));
        }
    }

    /**
     * 显示弹框的方法
     */
    private void showPopup() {
        // dismissPopup nulls popupWindow, so the popup, its click listeners and the animation are
        // rebuilt each time it opens.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
            TextView tvPhoto = (TextView) popupView.findViewById(R.id.tv_photo);
            TextView tvCamera = (TextView) popupView.findViewById(R.id.tv_camera);
            TextView tvClose = (TextView) popupView.findViewById(R.id.tv_close);
            tvPhoto.setOnClickListener(this);
            tvCamera.setOnClickListener(this);
            tvClose.setOnClickListener(this);

            //获取默认显示
            getWindowManager().getDefaultDisplay();
            //设置窗口属性
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Dims the whole activity window while the popup is shown; dismissPopup restores alpha
            // to 1.
            attributes.alpha = 0.6f;//设置窗体透明度
            getWindow().setAttributes(attributes);

            //创建Popup对象
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background, together with focusable and outside-touchable, lets a tap outside or
            // the back key close the popup, and that path also goes through the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);//允许点击窗口外部
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Covers dismissals not started by the close button, so the dimming is also
                    // undone in those cases.
                    dismissPopup();
                }
            });

            //弹出框动画
            slideAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                    0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
            // Slides the content up from one parent height below to its resting place, speeding up
            // over 200 ms.
            slideAnimation.setInterpolator(new AccelerateInterpolator());
            slideAnimation.setDuration(200);
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The submit button only supplies the window to attach to; the gravity places the popup at
        // the bottom, centred.
        popupWindow.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(slideAnimation);
    }

    /**
     * 隐藏PopupWindow弹出框，并设置透明度
     */
    private void dismissPopup() {
        // Does nothing when no popup exists; clearing the field makes the next showPopup build a
        // fresh one.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;//设置窗体透明度
            getWindow().setAttributes(attributes);
        }
    }

    private void updateTipMessage(String merchant_type) {
        // Returns early when the bound TextView is absent, as it is after unbind clears it.
        if (tv_tipsmsg == null) {
            return;
        }
        // merchant_type "1" gets the individual text; any other value, null included, gets the
        // enterprise text.
        if (TextUtils.equals(merchant_type, "1")) {
            tv_tipsmsg.setText(getResources().getString(R.string.individual_tipmsg));
        } else {
            tv_tipsmsg.setText(getResources().getString(R.string.enterprise_tipmsg));
        }
    }

    // Broadcasts over AppBus an EventData whose map holds a single entry, specialMerRefresh set to
    // "true".
    private void postSpecialMerRefresh() {
        EventData  eventdata= new EventData();
        Map<String,String> map=new HashMap<>();
        map.put("specialMerRefresh","true");
        eventdata.setDataMap(map);
        AppBus.getInstance().post(eventdata);
    }
}
