/*
 * Lets a subclass screen take a camera photo or pick a gallery image and receive it compressed
 * through onPhotoReady. The check methods start the action at once when the storage and camera
 * permissions are held, or request them under the action's request code, which
 * onPermissionsGranted uses to resume it. onStart creates the directory both paths write into;
 * onActivityResult branches on the request code, compresses the file and decodes a bitmap from it.
 * Output files take the name from setFileName, or epoch milliseconds when that name is empty.
 */
package com.albeza.common.lib.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Date;
import java.util.List;

import com.nanchen.compresshelper.CompressHelper;

import com.albeza.common.lib.R;
import com.albeza.common.lib.utils.AppConstants;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 自定义activity 拍照及相册
 * */
public abstract class ABPhotoActivity extends BaseMvpActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Each request code serves both the permission request and the activity result of one action,
     * so both callbacks can route back to the camera or the gallery.
     */
    private final int cameraRequestCode = 10;
    private final int pickRequestCode = 20;


    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private File photoDir;//存储地址
    /**
     * Set by takePhoto before the camera starts; onActivityResult reads it because the result
     * intent is not read on the camera branch.
     */
    private File photoFile;//拍照输出文件

    private String fileName = "";

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * Receives the compressed file and its decoded bitmap; the bitmap can be null, since
     * BitmapFactory.decodeFile returns null when it cannot decode the file.
     */
    protected abstract void onPhotoReady(File file, Bitmap bitmap);

    private void takePhoto() {
        // Example: fileName "id_front" gives photoDir/id_front.jpg; an empty name gives the
        // current epoch milliseconds plus .jpg.
        if (!TextUtils.isEmpty(fileName)) {
            photoFile = new File(photoDir, fileName + ".jpg");
        } else {
            photoFile = new File(photoDir, (new Date().getTime()) + ".jpg");
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".FileProvider", photoFile);
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    /**
     * 检测相册权限是否授权
     */
    protected void checkPermissionAndPickImage() {
        // Both check methods use the same test; when any of the three permissions is missing, the
        // rationale is shown and onPermissionsGranted or onPermissionsDenied follows later with
        // this request code.
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄,图片或视频的取用与上传权限等功能",
                    pickRequestCode, PERMISSIONS);
        } else {
            pickImage();
        }
    }

    /**
     * 检测拍照权限是否授权
     */
    protected void checkPermissionAndTakePhoto() {
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄,图片或视频的取用与上传权限等功能",
                    cameraRequestCode, PERMISSIONS);
        } else {
            takePhoto();
        }
    }

    /**
     * 传递参数文件名
     */
    protected void setFileName(String nowPath) {
        // The name stays in effect for both camera and gallery output until it is set again.
        fileName = nowPath;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Goes on only when at least three permissions arrive in this callback, that is the full
        // set requested; a partial grant does nothing here.
        if (perms.size() >= 3) {
            if (requestCode == cameraRequestCode) {
                takePhoto();
            } else if (requestCode == pickRequestCode) {
                pickImage();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == cameraRequestCode) {
                if (photoFile != null) {
                    try {
                        File compressedFile = CompressHelper.getDefault(this).compressToFile(photoFile);
                        Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
                        onPhotoReady(compressedFile, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == pickRequestCode) {
                if (data != null) {
                    Uri photoUri = data.getData();

                    File compressFile;
                    if (TextUtils.isEmpty(fileName)) {
                        compressFile = new File(photoDir, (new Date().getTime()) + ".jpg" );
                    } else {
                        compressFile = new File(photoDir, fileName + ".jpg" );
                    }

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(photoUri, filePathColumn, null, null, null);

                    if (null != cursor) {
                        // An empty cursor or a missing path ends handling without a photo.
                        String picturePath = null;
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        }
                        // Closed before the path check so the early return below does not leave it
                        // open.
                        cursor.close();
                        if (picturePath == null) {
                            super.onActivityResult(requestCode, resultCode, data);
                            return;
                        }

                        // 将相册原图拷贝到存储目录
                        compressFile = AppConstants.copyFile(picturePath, compressFile.getPath());
                    }

                    // The file returned by the compressor, not the copy, is what gets passed on.
                    File compressedFile = CompressHelper.getDefault(this).compressToFile(compressFile);

                    Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
                    onPhotoReady(compressedFile, bitmap);
                }
            }
        }
        // The superclass sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Rebuilt on every onStart, so both actions must run after onStart; the directory name
        // comes from the subclass.
        photoDir = new File(AppConstants.storageRoot, getPhotoDirName());
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }

    protected abstract String getPhotoDirName();

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the system settings dialog; an ordinary denial is silent
        // and the action is simply not started.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.permission_title))
                    .setRationale("APP需要通过手机访问相册和相机权限设置，" +
                            "来实现图片或视频的取用与上传,证件拍摄等功能，否则无法正常使用，是否打开设置?")
                    .setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }
}
