/*
 * Captures a view as a bitmap, saves it as a PNG file and registers the file with the media store.
 * captureScreen creates a folder under the external storage root, names the file by the current
 * time in milliseconds, takes the bitmap from getViewBitmap and passes it to saveBitmap.
 * saveBitmap reports through ScreenshotCallback once: onSuccess with the file, or onFailure with a
 * fixed message when any exception occurs. getViewBitmap draws a WebView at its full scaled
 * content height and any other view from its drawing cache onto a white background.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description: 页面截图工具
 */
public class ScreenshotUtils {

    /**
     * 获得缓存目录地址
     */
    private static String getScreenshotCacheDir(Context context) {
        // External cache is used when storage is mounted or not removable; otherwise the app's
        // internal cache is the fallback.
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 保存为图片
     */
    private static void saveBitmap(final Activity activity, Bitmap mBitmap, File file, ScreenshotCallback resultCallBack) {
        // Any exception from writing, inserting or scanning lands in a catch below and turns into
        // onFailure, called on the caller's thread.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // PNG is lossless, so the quality value of 90 is ignored by the compressor.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
            bos.close();
            //把文件插入到系统图库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //保存图片后发送广播通知更新数据库
            if (Build.VERSION.SDK_INT < 29) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            } else {
                MediaScannerConnection.scanFile(activity, new String[]{Environment.getExternalStorageDirectory().toString()}, null, null);
            }

            resultCallBack.onSuccess(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            resultCallBack.onFailure("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            resultCallBack.onFailure("保存失败");
        } catch (Exception e) {
            e.printStackTrace();
            resultCallBack.onFailure("保存失败");
        }
    }


    /**
     * 截屏（截取自定义区域）
     *
     * @param activity           当前屏幕
     * @param screenshotView     需要截图的view
     * @param resultCallBack     回调执行结果
     */
    public static void captureScreen(Activity activity, View screenshotView,
                                     ScreenshotCallback resultCallBack) {
        //创建文件夹
        String fileName1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "samplepay_images";
        File file = new File(fileName1);
        if (!file.exists()) {
            file.mkdir();
        }

        // A millisecond timestamp keeps names distinct for captures made at different moments.
        String imageName = System.currentTimeMillis() + ".png";
        File targetFile = new File(file, imageName);

        // Runs on the calling thread, and the view must already be laid out with non-zero size for
        // the bitmap to be created.
        Bitmap bitmap = getViewBitmap(activity, screenshotView);
        saveBitmap(activity, bitmap, targetFile, resultCallBack);
    }

    /**
     * 获取view 视图内容
     */
    public static Bitmap getViewBitmap(Activity activity, View view) {
        //启用绘图缓存
        view.setDrawingCacheEnabled(true);
        //强制绘图缓存
        view.buildDrawingCache();

        WebView webView = null;
        // A WebView is drawn at content height times its zoom scale, so content scrolled out of
        // sight is captured too.
        if (view instanceof WebView) {
            webView = (WebView) view;
            float scale = webView.getScale();
            int height = (int) (webView.getContentHeight() * scale);
            final Bitmap b = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            webView.draw(canvas);
            return b;
        }

        //获取缓存的视图
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        //关闭绘图缓存
        view.setDrawingCacheEnabled(false);

        Canvas mCanvas = new Canvas(bitmap);
        mCanvas.drawColor(Color.WHITE);
        view.draw(mCanvas);

        return bitmap;
    }




    /**
     * 截屏回调
     */
    public interface ScreenshotCallback {
        /**
         * Receives the fixed failure message whatever exception was caught.
         */
        void onFailure(String message);

        /**
         * Receives the saved PNG file after it has been written and registered with the media
         * store.
         */
        void onSuccess(File imageFile);
    }

}
