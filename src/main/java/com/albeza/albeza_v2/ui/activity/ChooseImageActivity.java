/*
 * Lets the user supply the photo for one required document, by camera or, if allowed, by album.
 * initData reads the item from the bundle, sets the title and remark, and previews either the
 * item's existing file or a built-in sample image. onClick names the output file after the item id
 * and then starts capture. When the photo arrives, onPhotoReady returns its path and file to the
 * caller and closes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;

/**
 * 证件资料
 */
@Route(path = "/PapersInfoAct/ChooseImageActivity")
public class ChooseImageActivity extends ABPhotoActivity implements View.OnClickListener{
    @BindView(R.id.btn_camrea) Button btn_camrea;
    @BindView(R.id.btn_album) Button btn_album;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_remark_title) TextView tv_remark_title;

    private ServiceInfo.DataBean.AddRequireItemBean requireItem;
    private int itemId;
    private String filePath;

    /**
     * imageResIds and itemCodes are parallel arrays: position i of one matches position i of the
     * other, so both must be edited together.
     */
    private int[] imageResIds = {R.mipmap.sfzzm, R.mipmap.sfzfm, R.mipmap.scsfz, R.mipmap.yhkzm,
            R.mipmap.yyzzsmj, R.mipmap.mtz2, R.mipmap.dnz2, R.mipmap.htyz};

    private int[] itemCodes = {9, 10, 8, 11, 12, 13, 14, 16};

    /**
     * Finds the sample image for an item id. For example, id 11 is at index 3, so R.mipmap.yhkzm
     * is returned. An id not in the list falls back to the first sample.
     */
    private int findImageRes(int merid) {
        for (int i = 0; i < itemCodes.length; i++) {
            if (merid == itemCodes[i]) {
                return imageResIds[i];
            }
        }

        return imageResIds[0];
    }

    @Override
    protected String setTitle() {
        return "证件资料";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void initView() {}

    @Override
    protected void onPhotoReady(File photoFile, Bitmap photo) {
        // Even when photo is null, the file path is still returned to the caller below.
        if (photo != null) {
            Bitmap bitmap = AppConstants.getBitmap(this, Uri.fromFile(photoFile), photoFile);
            imageView.setImageBitmap(bitmap);
        }

        // This logs the path read in initData, not the new photo's path.
        Log.d("filePath","相册读取路径："+filePath);
        Intent intent = new Intent();
        intent.putExtra("filePath", photoFile.getAbsolutePath());
        intent.putExtra("imgFile", photoFile);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void eventOnClick() {
        btn_camrea.setOnClickListener(this);
        btn_album.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The caller must put an AddRequireItemBean under "KEY_PAPERS_FILE", or the calls below
        // throw.
        requireItem = (ServiceInfo.DataBean.AddRequireItemBean) bundle.getSerializable("KEY_PAPERS_FILE");

        // A photo flag of "1" hides the album button and leaves camera capture as the only option.
        if ("1".equals(requireItem.getPhoto())) {// album check
            btn_album.setVisibility(View.GONE);
        }

        setTitle(requireItem.getItemName());
        tv_remark_title.setText(requireItem.getItemName() + "说明：");
        tv_remark.setText(requireItem.getRemark());

        // The item id must be an integer string, or parseInt throws.
        itemId = Integer.parseInt(requireItem.getItemId());

        filePath = requireItem.getFilePath();
        // An earlier file is previewed from disk. Without one, the sample image for this item id
        // is shown.
        if (!TextUtils.isEmpty(filePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            //ImageView set view
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(findImageRes(itemId));
        }
    }

    @Override
    public void onClick(View v) {
        // The output file name is set from the item id before either capture path starts.
        setFileName(requireItem.getItemId());

        switch (v.getId()) {
            case R.id.btn_camrea:// 打开系统相机
                checkPermissionAndTakePhoto();
                break;
            case R.id.btn_album:// 打开手机相册
                checkPermissionAndPickImage();
                break;
        }
    }

    /**
     * The name of the directory where captured photos are stored.
     */
    @Override
    protected String getPhotoDirName() {
        return "albeza_agentV2";
    }
}
