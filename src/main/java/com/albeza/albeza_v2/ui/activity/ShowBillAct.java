/*
 * Shows a horizontally paged list of bill cards and lets the user share or save a screenshot of
 * it. initView sets up the RecyclerView, and initData asks BillPresenter to load bills. The
 * presenter's showBills callback then installs the card adapter, a CardScaleHelper and the scroll
 * listener, in that order. The share button opens a popup whose two targets capture the
 * RecyclerView as a bitmap and pass it to WeChatShareHelper. The title bar's right icon saves the
 * same capture to the media store after a storage-permission check, with EasyPermissions routing
 * the results back into this activity's callbacks.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.provider.MediaStore;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ScreenshotUtils;
import com.albeza.common.lib.view.cardgallery.CardScaleHelper;
import com.albeza.albeza_v2.adapter.CardPagerAdapter;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.bill.BillPresenter;
import com.albeza.albeza_v2.bill.BillView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.WeChatShareHelper;
import com.albeza.albeza_v2_sqb.R;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 分享账单
 */
@PresenterBinding(presenter = BillPresenter.class)
@Route(path = "/exapend/ShowBillAct")
public class ShowBillAct extends BaseMvpActivity<BillPresenter> implements View.OnClickListener, BillView, EasyPermissions.PermissionCallbacks {

    private RecyclerView recyclerView;
    private Button shareButton;
    /**
     * Stays null until showBills runs; updateCurrentPosition reads it, which works because the
     * scroll listener is only installed in showBills after this is created.
     */
    private CardScaleHelper cardScaleHelper = null;
    /**
     * Card index last read while the list was idle; -1 means no position has been read yet.
     */
    private int currentPosition = -1;
    /**
     * Request code for the storage permission request; EasyPermissions passes it back to
     * onPermissionsGranted and onPermissionsDenied.
     */
    private final static int storagePermissionRequestCode = 10;

    /**
     * 设置滑动事件
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener (new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the position is read where the card scaler
                // settled rather than on every intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition();
                }
            }
        });
        // 初始化当前页面位置
        updateCurrentPosition();
    }

    /**
     * 更新当前页面位置
     */
    private void updateCurrentPosition() {
        if (currentPosition == cardScaleHelper.getCurrentItemPos()) {
            return;
        }
        currentPosition = cardScaleHelper.getCurrentItemPos();
    }

    /**
     * 保存当前页面内容为图片
     */
    private void saveImageWithPermission() {
        // 动态申请外部存储的读写权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permissions apply only from API 23; below that the storage permissions are
            // granted at install, so saving proceeds directly.
            String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                this.saveImage();
            } else {
                // When not granted, the request goes out with storagePermissionRequestCode, and
                // saving resumes only from onPermissionsGranted or after the settings screen
                // returns.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", storagePermissionRequestCode, perms);
            }
        } else {
            this.saveImage();
        }
    }

    /**
     * 保存图片到本地
     */
    private void saveImage() {
        Bitmap bitmap = ScreenshotUtils.getViewBitmap(ShowBillAct.this, recyclerView);
        // Into the media store as a JPEG; a null address means the album write failed, and both
        // outcomes go through showError as a toast-style message.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        // The bitmap is recycled once insertImage has consumed it, so it must not be used again
        // after this point.
        bitmap.recycle();
        if (saved != null) {
            showError("保存成功");
        } else {
            showError("保存失败");
        }
    }

    /**
     * 分享到微信渠道
     */
    private void shareToMedia(int type) {
        Bitmap bitmap = ScreenshotUtils.getViewBitmap(ShowBillAct.this, recyclerView);
        // Type 1 comes from the share_pyq button and 0 from share_wx; the empty string and true
        // are passed to the helper unchanged.
        WeChatShareHelper.shareImage(bitmap, "", type, true);
    }

    /**
     * 分享面板
     */
    private void showShareMenu() {
        PopupUtils.showSharePopup(mContext, shareButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_pyq:
                        shareToMedia(1);
                        break;
                    case R.id.share_wx:
                        shareToMedia(0);
                        break;
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Saves without re-checking, since this callback means the requested storage permissions
        // were granted.
        this.saveImage();;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_show_bill;
    }

    @Override
    protected String setTitle() {
        return "拓展代理";
    }

    @Override
    protected void eventOnClick() {
        shareButton.setOnClickListener(this);
        // The right-hand title icon is the save action; it goes through the permission check
        // rather than straight to saveImage.
        setRightResource(R.mipmap.save_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageWithPermission();
            }
        });
    }

    @Override
    protected void initData() {
        getPresenter().loadBills();
    }

    @Override
    protected void initView() {
        shareButton = ((Button) findViewById(R.id.btn_share));
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        // Horizontal, non-reversed layout so cards page left to right; CardScaleHelper is attached
        // later, once data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first so the share SDK can complete its own
        // flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result with request code 16061 triggers a save; resultCode is not examined, so the
        // save runs whatever the user did on that screen.
        if (requestCode == 16061) {
            Log.i("ShareActionActivity", "onPermissionsDenied:" + "------>" + "自定义设置授权后返回APP");
            this.saveImage();;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                showShareMenu();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing,
        // and the user can tap save again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void showBills(List<ShowBill> showBills) {
        // Each call replaces the adapter and builds a new CardScaleHelper starting at item 0, and
        // setupScrollListener registers a new listener on each call.
        recyclerView.setAdapter(new CardPagerAdapter(mContext, showBills));
        cardScaleHelper = new CardScaleHelper();
        cardScaleHelper.setCurrentItemPos(0);
        cardScaleHelper.attachToRecyclerView(recyclerView);
        setupScrollListener();
    }
}
