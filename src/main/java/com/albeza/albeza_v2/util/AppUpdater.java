/*
 * Shows an in-app update prompt and, if the user accepts, downloads an APK and hands it to the
 * system installer. A builder collects the URL, message, update type and callbacks.
 * showUpdateDialog checks the URL, and its confirm button either hands off to the ConfirmListener
 * or calls showDownloadDialog. That method starts a worker thread that streams the response into
 * apkFile and reports to a main-thread Handler by message code: 0 for progress, 1 for finished, 2
 * for cancelled or failed. The downloading flag is the only state the two threads share: the
 * cancel button clears it and the copy loop checks it after each read.
 */
package com.albeza.albeza_v2.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.AppConstants;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * @desc app 更新
 */
public final class AppUpdater {
    /**
     * The file name follows the running package, so a package a.b downloads to a.b.apk inside
     * whichever directory the constructor picks.
     */
    private static final String APK_NAME = SuperApplication.getInstance().getPackageName() + ".apk";
    // 设备外部存储器
    public static final String DOWNLOAD_DIR = AppConstants.BASE_DIR + File.separator + "super" + File.separator + "sdb" + File.separator;
    /**
     * 更新对话框的确定回调
     */
    private ConfirmListener confirmListener;
    /**
     * 更新对话框的取消回调
     */
    private CancelNextListener cancelListener;
    /**
     * 下载取消监听事件
     */
    private CancelDownloadListener cancelDownloadListener;

    /**
     * Context given to the builder; showUpdateDialog builds its prompt on it and onConfirmUpdate
     * passes it on to showDownloadDialog.
     */
    private Context context;

    private View.OnClickListener clickListener;

    private String downloadUrl;
    private String updateMessage;
    private String updateType;
    private boolean finishAfterInstall;
    /**
     * Target path fixed once in the constructor: the download overwrites it, the installer reads
     * it, and a cancel or failure deletes it.
     */
    private File apkFile;
    /**
     * Set true when the download dialog opens and cleared by the cancel button or an IOException;
     * the worker reads it to stop copying and to choose between message 1 and message 2.
     */
    private boolean downloading = false;

    /**
     * @function 构造方法私有化
     */
    private AppUpdater(AppUpdaterBuilder builder) {
        // External storage is used only when it is mounted at construction time; otherwise the APK
        // goes in an APP#CacheDir folder under the app's cache directory, which the download
        // thread creates if it is missing.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            apkFile = new File(DOWNLOAD_DIR + APK_NAME);
        } else {
            String filePath = SuperApplication.getInstance().getCacheDir().getPath() + File.separator + "APP#CacheDir";
            apkFile = new File(filePath, APK_NAME);
        }
        this.context = builder.context;
        this.updateType = builder.updateType;
        this.downloadUrl = builder.downloadUrl;
        this.updateMessage = builder.updateMessage;
        this.clickListener = builder.clickListener;
        this.finishAfterInstall = builder.finishAfterInstall;
        this.cancelDownloadListener = builder.cancelDownloadListener;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
    }

    /**
     * @function 通过Builder模式, 获取构造器
     */
    public static AppUpdaterBuilder builder(Context context) {
        return new AppUpdaterBuilder(context);
    }

    /**
     * Runs a blocking GET on a new OkHttp client with 30 second connect, read and write timeouts
     * and no automatic retry on connection failure. Because execute() blocks, callers must stay
     * off the main thread, as the worker in showDownloadDialog does; the tag is only attached to
     * the request.
     */
    private okhttp3.Response buildCall(String url, Object tag) throws IOException {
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

    /**
     * 展示 开始更新对话框
     */
    @SuppressLint("HandlerLeak")
    public void showDownloadDialog(final Context context) {
        // Raised before the worker starts so that the copy loop does not exit on its first check.
        downloading = true;
        View inflate = View.inflate(context, R.layout.app_update, null);
        final ProgressBar progressBar = inflate.findViewById(R.id.progress);
        final TextView tvProgress = inflate.findViewById(R.id.tv_progress);
        final CustomDialog customDialog = new CustomDialog(context);
        customDialog.setTitles("发现新版本")
                .setMessage(updateMessage)
                .setView(inflate);
        // Back press never closes this dialog, and only type "1" gets a cancel button, so with any
        // other type it stays open until the download finishes or fails.
        customDialog.setCancelable(false);
        if ("2".equals(updateType)) {//强制更新
            customDialog.setCancelable(false);
        } else if ("1".equals(updateType)) {//提醒更新
            customDialog.setNegativeButton(context.getResources().getString(R.string.cancel), this::onDownloadCancelled);
        }
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // the main thread for the view updates below to happen there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Message 0 carries the percentage as a boxed Integer in obj.
                        int progress = (int) msg.obj;
                        progressBar.setProgress(progress);
                        tvProgress.setText(progress + "%");
                        break;
                    case 1:
                        //下载完成，点击安装
                        customDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri apkUri = FileProvider.getUriForFile(context,
                                    context.getPackageName() + ".FileProvider",
                                    apkFile);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            context.startActivity(install);
                        } else {
                            Uri uri = Uri.fromFile(apkFile);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            context.startActivity(install);
                        }
                        // When finishAfterInstall is set, context must be an Activity or this cast
                        // throws ClassCastException.
                        if (finishAfterInstall) {
                            ((Activity) context).finish();
                        }
                        break;
                    // Used for both a user cancel and an IOException, so a failed download closes
                    // the dialog and removes the partial file without showing any message.
                    case 2:
                        //下载取消
                        customDialog.dismiss();
                        //删除文件
                        AppConstants.deleteFile(apkFile);
                        break;
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = buildCall(downloadUrl, downloadUrl);
                    // contentLength() is -1 when the server sends no length; the files > 0 check
                    // below then skips every progress update, and the bar stays at zero.
                    long files = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    FileOutputStream fos = null;
                    if (in != null) {
                        // Any earlier APK is removed and missing parent folders are created before
                        // writing, so the file always starts empty.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        if (!apkFile.getParentFile().exists()) {
                            apkFile.getParentFile().mkdirs();
                        }
                        apkFile.createNewFile();
                        fos = new FileOutputStream(apkFile);
                        byte[] b = new byte[1024];
                        int len = -1;
                        long total = 0L;
                        // The flag is checked after each read, so a cancel takes effect within one
                        // 1024-byte chunk, and the chunk already read is dropped.
                        while ((len = in.read(b)) != -1 && downloading) {
                            fos.write(b, 0, len);
                            total = total + len;
                            if (files > 0) {//避免分母为0
                                // The percentage is computed in float: for example, a total of
                                // 500,000 of 2,000,000 bytes gives 500000 / 2000000f * 100 = 25.
                                int pro = ((int) (total / (float) files * 100));
                                Message message = handler.obtainMessage();
                                message.what = 0;
                                message.obj = pro;
                                handler.sendMessage(message);
                            }
                        }
                    }
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                    // If the flag is still set here, the stream ended normally; otherwise the loop
                    // was stopped by a cancel, and message 2 makes the handler clean up.
                    if (downloading) {
                        //下载完成，点击安装
                        handler.sendEmptyMessage(1);
                    } else {
                        //下载取消
                        handler.sendEmptyMessage(2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException, including one thrown by buildCall, clears the flag and is
                    // reported exactly like a cancel.
                    downloading = false;
                    handler.sendEmptyMessage(2);
                }
            }

        }.start();
    }

    /**
     * Cancel button handler. It only clears the flag and then notifies the listener at once; the
     * dialog closes and the file is deleted later, when the worker sees the flag and sends message
     * 2.
     */
    private void onDownloadCancelled(View view) {
        downloading = false;
        if (cancelDownloadListener != null) {
            cancelDownloadListener.onCancelDownload();
        }
    }

    /**
     * Returns the raw type string from the builder: "1" for a reminder, "2" for a forced update,
     * otherwise whatever was set or null.
     */
    public String getUpdateType() {
        return updateType;
    }


    /**
     * Entry point for callers. An empty URL, or one that URLUtil.isNetworkUrl does not accept as
     * http or https, gets a toast and no dialog. Otherwise it shows a non-cancellable prompt whose
     * confirm button runs onConfirmUpdate and, for type "1" only, a later button that runs
     * onCancelUpdate.
     */
    public void showUpdateDialog() {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.show("更新下载地址为空");
            return;
        }
        if (!URLUtil.isNetworkUrl(downloadUrl)) {
            ToastUtils.show("不合法下载的地址");
            return;
        }
        final CustomDialog customDialog = new CustomDialog(context);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setTitles("版本更新")
                .setMessage(updateMessage);
        customDialog.setPositiveButton("马上更新", view -> onConfirmUpdate(customDialog, view));
        if ("2".equals(updateType)) {//强制更新
            customDialog.setCancelable(false);
        } else if ("1".equals(updateType)) {//提醒更新
            customDialog.setNegativeButton("稍后再说", view -> onCancelUpdate(customDialog, view));
        }
        customDialog.setMsgGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * With a ConfirmListener, the prompt is dismissed and the caller takes over; without one, the
     * download dialog opens on the stored context and this method does not dismiss the prompt.
     */
    private void onConfirmUpdate(CustomDialog customDialog, View view) {
        if (confirmListener != null) {
            customDialog.dismiss();
            confirmListener.onConfirm();
        } else {
            showDownloadDialog(context);
        }
    }

    /**
     * 对话框的取消 点击事件处理流程
     * <br/>
     * 如果更新类型 updateType 字段值 2 为 强制更新 此时没有取消按钮
     * <br/>
     * 如果更新类型 updateType 字段值 1 为 提醒更新 此时添加取消按钮 方便用户点击取消
     */
    private void onCancelUpdate(CustomDialog customDialog, View view) {
        // The prompt is dismissed before the listener runs, so the callback always sees it closed.
        customDialog.dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * @function 更新对话框用户点击确定后回调
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * @function 更新取消监听回调
     */
    public interface CancelNextListener {
        void onCancel();
    }

    /**
     * @function 下载取消监听回调
     */
    public interface CancelDownloadListener {
        void onCancelDownload();
    }

    /**
     * Collects settings for AppUpdater. Unset fields stay null or false, and a null updateType
     * means neither dialog gets a cancel button.
     */
    public static class AppUpdaterBuilder {
        private Context context;
        /**
         * 更新类型
         */
        private String updateType;
        /**
         * 下载的地址
         */
        private String downloadUrl;
        /**
         * 升级提醒的文本内容
         */
        private String updateMessage;

        private boolean finishAfterInstall;

        private View.OnClickListener clickListener;

        private ConfirmListener confirmListener;

        private CancelNextListener cancelListener;

        /**
         * 下载取消监听事件
         */
        private CancelDownloadListener cancelDownloadListener;

        public AppUpdaterBuilder(Context context) {
            this.context = context;
        }

        /**
         * @function build方法
         */
        public AppUpdater build() {
            return new AppUpdater(this);
        }

        public AppUpdaterBuilder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public AppUpdaterBuilder setUpdateType(String updateType) {
            this.updateType = updateType;
            return this;
        }

        public AppUpdaterBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        /**
         * When true, the builder's context must be an Activity, because the install step casts it
         * in order to finish it.
         */
        public AppUpdaterBuilder setFinishAfterInstall(boolean finishAfterInstall) {
            this.finishAfterInstall = finishAfterInstall;
            return this;
        }

        public AppUpdaterBuilder setCancelDownloadListener(CancelDownloadListener listener) {
            this.cancelDownloadListener = listener;
            return this;
        }

        public AppUpdaterBuilder setCancelListener(CancelNextListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public AppUpdaterBuilder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public AppUpdaterBuilder setUpdateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
            return this;
        }
    }

}
