/*
 * Shows one image full screen in a zoomable PhotoView. The image URL and a fallback drawable come
 * from the AcqMerFileInfoModel passed in the "NaturalPhotosInfo" extra.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_sqb.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 点击查看超大自然人照片
 *
 */
@Route(path = "/image/CheckImageActivity")
public class CheckImageActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, or the window feature request is
		// rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_check_image);
        // The extra must be present. A missing extra gives null, and the next line then throws.
        AcqMerFileInfoModel acqMerFileInfoModel = (AcqMerFileInfoModel) getIntent().getSerializableExtra("NaturalPhotosInfo");
		String fileUrl = acqMerFileInfoModel.getFile_url();
        int drawableId = acqMerFileInfoModel.getDrawableId();
		PhotoView photoView = (PhotoView)findViewById(R.id.photo_view);
        // If the URL fails to load, Glide shows the model's drawable instead.
        Glide.with(this)
				.load(fileUrl)
				.error(drawableId).into(photoView);
	}


}
