/*
 * Saves an image as a JPEG file in a folder of external storage and reports the outcome through a
 * ResultCallback. A Builder collects the context, callback, folder name and either a bitmap or a
 * network URL. saveBitmap compresses the held bitmap at once. saveFromUrl first loads the URL as a
 * bitmap with Glide. Both paths compress at quality 100 and end in writeToFile, which creates the
 * folder, writes the bytes, asks the media scanner to index the result and calls onSuccess. Apart
 * from the precondition checks in the two public save methods, failures are reported through
 * onError rather than thrown.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class ImageSaver {

    /**
     * These fields are only assigned in the private constructor, from the Builder's values.
     */
    private Bitmap bitmap;
    private ResultCallback resultCallback;
    private Context context;
    private String url;
    private String folderName;

    /**
     * 将图片写入到磁盘
     *
     * @param fileName 图片名
     * @param bytes    图片字节数组
     */
    private void writeToFile(String fileName, byte[] bytes) throws Exception {
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // When external storage is not mounted, no file is written and onError receives the
        // storage message instead.
        if (sdCardExist) {
            try {
                //设置文件保存路径
                String basePath = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + folderName;
                // If the folder cannot be created, opening the stream below throws
                // FileNotFoundException, which the catch turns into onError.
                File folderFile = new File(basePath);
                if (!folderFile.exists()) {
                    //如果目录不存在，则创建一个目录
                    folderFile.mkdirs();
                }
                //文件的完整路径
                String fullPath = basePath + "/" + fileName;
                // FileOutputStream replaces any existing file with the same name in this folder.
                FileOutputStream fileOutputStream = new FileOutputStream(fullPath);
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
                fileOutputStream.close();

                //通知相册更新
                if (Build.VERSION.SDK_INT < 29) {
                    // Below API 29, a scan-file broadcast announces the written file itself.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fullPath))));
                } else {
                    // From API 29 on, the scanner is given the storage root path rather than the
                    // path of the written file.
                    String[] paths = new String[]{
                            Environment.getExternalStorageDirectory().toString()
                    };
                    MediaScannerConnection.scanFile(context, paths, null, null);
                }

                ResultCallback resultCallback = this.resultCallback;
                // The success message names the folder, not the file.
                resultCallback.onSuccess("图片已成功保存到" + basePath);
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught here. Other exceptions, such as one from
                // getCanonicalPath, propagate to the caller's catch, which reports the same
                // message.
                e.printStackTrace();
                resultCallback.onError("图片保存失败，请稍后重试");
            }
        } else {
            resultCallback.onError("SD卡不存在或者不可读写");
        }
    }

    /**
     * 普通图片的压缩成字节流并保存
     *
     * @param fileName 图片名
     * @param bitmap   将要被压缩保存的bitmap
     */
    private void compressAndSave(final String fileName, Bitmap bitmap) {
        // Any exception from compression or from writeToFile ends in onError, so a caller of
        // saveBitmap gets exactly one callback.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            //将图片压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            final byte[] bytes = byteArrayOutputStream.toByteArray();
            //压缩好保存
            writeToFile(fileName, bytes);

        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onError("图片保存失败，请稍后重试");
        }

    }

    /**
     * 保存网络图片
     *
     * @param fileName 文件名
     * @param url      目标图片的url
     */
    private void downloadAndSave(final String fileName, String url) {
        //将bitmap转换成字节流之后存入磁盘
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    // Runs once Glide delivers the decoded bitmap and repeats the
                    // compress-and-write steps of compressAndSave on it, so the save finishes
                    // asynchronously.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            final byte[] bytes = byteArrayOutputStream.toByteArray();
                            writeToFile(fileName, bytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.onError("图片保存失败，请稍后重试");
                        }
                    }

                    // A failed download reports the same generic message as a failed write.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        resultCallback.onError("图片保存失败，请稍后重试");
                    }
                });
    }


    /**
     * Each save call delivers one message: the folder path on success, or a readable reason on
     * error.
     */
    public interface ResultCallback {
        void onSuccess(String msg);

        void onError(String msg);
    }


    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Throws IllegalStateException before any work if the callback, context or bitmap is missing.
     * The file name is the current time in milliseconds plus .jpg, and the whole save runs on the
     * calling thread.
     */
    public void saveBitmap() {
        if (resultCallback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        if (context == null) {
            throw new IllegalStateException("===mContext is null,you can must implement.===");
        }
        if (bitmap == null) {
            throw new IllegalStateException("===bitmap is null.===");
        }
        //存储文件的名字
        String fileName = System.currentTimeMillis() + ".jpg";
        compressAndSave(fileName, bitmap);
    }

    /**
     * Same checks as saveBitmap, but the URL must pass URLUtil.isNetworkUrl, meaning http or
     * https. The file name is fixed at call time, before the asynchronous load completes.
     */
    public void saveFromUrl() {
        if (resultCallback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        if (context == null) {
            throw new IllegalStateException("===mContext is null,you can must implement.===");
        }
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalStateException("===url is null or Illegal address");
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        downloadAndSave(fileName, url);
    }

    /**
     * Reachable only through Builder.build; it copies every builder value as is.
     */
    private ImageSaver(Builder builder) {
        this.resultCallback = builder.resultCallback;
        this.context = builder.context;
        this.url = builder.url;
        this.bitmap = builder.bitmap;
        this.folderName = builder.folderName;
    }

    /**
     * Only the context is required up front, and the setters return the builder for chaining.
     * Nothing is validated at build time; the checks run in the save methods.
     */
    public static class Builder {
        private Bitmap bitmap;
        private ResultCallback resultCallback;
        private Context context;
        private String url;
        /**
         * Used as a folder directly under the external storage root unless setFolderName replaces
         * it.
         */
        private String folderName = "WebViewImageLongSave";

        public Builder(Context context) {
            this.context = context;
        }

        public ImageSaver build() {
            return new ImageSaver(this);
        }

        public Builder setBitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setFolderName(@NonNull String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder setResultCallback(@NonNull ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }
    }
}
