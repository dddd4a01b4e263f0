/*
 * Static version of the update flow: callers set UPDATE_TYPE, DOWNLOAD_URL and UPDATE_MESSAGE,
 * then call showUpdateDialog, whose confirm button starts the download. A worker thread writes to
 * the single APK_FILE and reports to a main-thread Handler with codes 0 for progress, 1 for
 * finished, 2 for cancelled and 3 for failed. All state is static, so every caller shares it, and
 * a second download would use the same file and flag.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.LogUtils;

public class StaticAppUpdater {
    /**
     * Chosen once when the class loads: external storage if it is mounted at that moment,
     * otherwise an APP#CacheDir folder under the app's cache directory.
     */
    public static File APK_FILE;

    static {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            APK_FILE = new File(AppConstants.BASE_DIR + File.separator + "super" + File.separator + "albeza.apk");
        } else {
            String filePath = SuperApplication.getInstance().getCacheDir().getPath() + File.separator + "APP#CacheDir";
            APK_FILE = new File(filePath, "albeza.apk");
        }
    }

    /**
     * Empty until a caller sets them; the dialogs read them when shown, and the worker reads
     * DOWNLOAD_URL when it starts.
     */
    public static String UPDATE_TYPE = "";
    public static String DOWNLOAD_URL = "";
    public static String UPDATE_MESSAGE = "";

    /**
     * Shared by the UI thread, which clears it on cancel, and the worker, which checks it after
     * every read.
     */
    static boolean downloading = false;

    /**
     * 显示版本更新对话框
     */
    public static void showUpdateDialog(final Context context)
    {
        LogUtils.d("doNewVersionUpdate");
        final CustomDialog customDialog = new CustomDialog(context);

        customDialog.setTitles( "版本更新")
                .setMessage(UPDATE_MESSAGE);

        customDialog.setPositiveButton("马上更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload(context);
            }
        });
        // Only type "1" gets a later button; any other value, including the empty default, leaves
        // just the confirm button.
        if ("2".equals(UPDATE_TYPE)) {//强制更新
            customDialog.setCancelable(false);
        } else if ("1".equals(UPDATE_TYPE)) {//提醒更新
            customDialog.setNegativeButton("稍后再说", null);
        }
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private static void startDownload(final Context context) {
        downloading = true;
        View inflate = View.inflate(context, R.layout.app_update, null);
        final ProgressBar progressBar = inflate.findViewById(R.id.progress);
        final TextView tvProgress = inflate.findViewById(R.id.tv_progress);
        final CustomDialog  customDialog = new CustomDialog(context);
        customDialog.setTitles("发现新版本")
                .setMessage(UPDATE_MESSAGE)
                .setView(inflate);
        if ("2".equals(UPDATE_TYPE)) {//强制更新
            customDialog.setCancelable(false);
        } else if ("1".equals(UPDATE_TYPE)) {//提醒更新
            customDialog.setNegativeButton(context.getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloading = false;
                }
            });
        }
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        // Bound to the calling thread's Looper; startDownload is reached from a click handler,
        // which runs on the main thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int progress = (int) msg.obj;
                        Log.d("Test", "pro==" + progress);
                        progressBar.setProgress(progress);
                        tvProgress.setText(progress + "%");
                        break;
                    case 1:
                        //下载完成，点击安装
                        customDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri apkUri = FileProvider.getUriForFile(context,
                                    context.getPackageName() + ".FileProvider",
                                    APK_FILE);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            context.startActivity(install);
                        }else {
                            Uri uri = Uri.fromFile(APK_FILE);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            context.startActivity(install);
                        }
                        // The activity is finished only for a forced update started from LoginAct;
                        // other screens stay open after the installer launches.
                        if (context instanceof LoginAct && "2".equals(UPDATE_TYPE)) {
                            ((Activity) context).finish();
                        }
                        break;
                    // No break follows, so a failure shows the toast and then falls into case 2,
                    // which closes the dialog and deletes the partial file.
                    case 3:
                        //下载失败
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    case 2:
                        //下载取消
                        customDialog.dismiss();
                        //删除文件
                        AppConstants.deleteFile(APK_FILE);
                        break;
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = buildCall(DOWNLOAD_URL, DOWNLOAD_URL);
                    // A non-2xx response is closed and turned into an IOException, which reaches
                    // the catch below and is reported as message 3.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // -1 when the length is unknown, in which case no progress is sent.
                    long files = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    FileOutputStream fos = null;
                    if (in != null) {
                        if (APK_FILE.exists()) {
                            APK_FILE.delete();
                        }
                        if (!APK_FILE.getParentFile().exists()) {
                            APK_FILE.getParentFile().mkdirs();
                        }
                        APK_FILE.createNewFile();
                        fos = new FileOutputStream(APK_FILE);
                        byte[] b = new byte[1024];
                        int len = -1;
                        int total = 0;
                        while ((len = in.read(b)) != -1&&downloading) {
                            fos.write(b, 0, len);
                            total = total + len;
                            if (files > 0) {//避免分母为0
                                // For example, 3,000,000 bytes written of 12,000,000 gives 25.
                                int pro = ((int) (total / (float) files * 100));
                                Message message = handler.obtainMessage();
                                message.what = 0;
                                message.obj = pro;

                                handler.sendMessage(message);
                            }
                        }
                    }
                    fos.flush();
                    fos.close();
                    // If the stream ended with the flag still set, the download counts as
                    // finished; a cleared flag means the user cancelled mid-copy.
                    if (downloading){
                        //下载完成，点击安装
                        handler.sendEmptyMessage(1);
                    }else {
                        //下载取消
                        handler.sendEmptyMessage(2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }

        }.start();
    }

    /**
     * Same blocking client setup as in AppUpdater: a new client per call, 30 second timeouts and
     * no retry, so it must run only on the worker thread.
     */
    private static okhttp3.Response buildCall(String url, Object tag) throws IOException {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);

        okhttp3.Request okRequest = new okhttp3.Request.Builder()
                .tag(tag)
                .url(url).build();
        return builder.build().newCall(okRequest).execute();
    }
}
