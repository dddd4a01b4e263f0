/*
 * Downloads one HTTP or HTTPS URL into a named file under a fixed save directory, then either
 * passes the file name to a listener or opens the file. Callers set it up through DownloadBuilder,
 * whose build() copies the settings into a new instance and creates the save directory. start()
 * then checks the name and URL. If a file with that name is already in the directory, it is opened
 * at once without touching the network. Otherwise an AsyncTask fetches it on a background thread
 * and, back on the UI thread, looks for the file again to decide whether the download worked. The
 * task and downloadFile read this instance's fields directly.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载器
 */

public final class FileDownloader {
    /**
     * Used to open the finished or already present file when no callback was given; copied from
     * the builder.
     */
    public Context context;
    /**
     * Every download is written to and looked up in this directory; the builder has no setter for
     * it, so each instance uses this value.
     */
    private String saveDir = AppConstants.BASE_PATH + "/albeza_v2/";//默认保存地址
    private String downloadUrl;//下载地址
    private String fileName;//文件名
    private Object tag;
    /**
     * When non-null, receives the file name after a fresh download instead of the file being
     * opened.
     */
    private OnDownloadListener callback;//回调监听



    /**
     * Exact-name match within saveDir. fa.list() returns null if the directory is missing or
     * unreadable, and then no file is reported.
     */
    private boolean hasFile(String fileName) {
        File fa = new File(saveDir);
        String[] files = fa.list();
        if (files == null) {
            return false;
        }
        boolean has = false;
        // Linear scan with a case-sensitive comparison; list() returns directory names too, so a
        // subdirectory with the same name also counts as a match.
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(fileName)) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Creates saveDir together with any missing parent directories; the result of mkdirs is not
     * checked, so if the directory still does not exist, createNewFile in downloadFile throws and
     * the catch block reports a failed download.
     */
    private void ensureDirectory() {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
    /**
     * Runs downloadFile off the UI thread; execute is given the URL and the file name in that
     * order, and the name is returned unchanged so onPostExecute can look for it.
     */
    class DownloadTask extends AsyncTask<String, Void, String> {
        // 第一个执行方法
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Index 0 is the URL and index 1 the file name, matching the argument order in start();
         * downloadFile itself reads the fileName field, which holds the same value because start()
         * passes that field.
         */
        @Override
        protected String doInBackground(String... arg0) {
            String url = arg0[0];
            String fileName = arg0[1];
            downloadFile(url);
            return fileName;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so the directory listing in hasFile
         * and the callback or file opening all happen on that thread.
         */
        @Override
        protected void onPostExecute(String fileName) {
            super.onPostExecute(fileName);
            // Success is judged by whether the file exists. downloadFile removes the file when
            // the response is not 200 or the copy fails, so only a completed download counts
            // as found.
            if(hasFile(fileName)){
                if(callback != null){
                    callback.onFinished(fileName);
                }else{
                    // Without a listener, the downloaded file is opened straight away with the
                    // stored context.
                    FileOpenUtils.openFile(context, new File(saveDir, fileName));
                }
            }else{
                System.out.println("载失败，请稍后重试！！！");
            }
        }
    }
    /**
     * 下载文件
     */
    private void downloadFile(@NonNull  String downloadUrl) {

        // Any exception from connecting, reading or writing ends in the catch block, which deletes
        // the partial file so that hasFile reports a failure.
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Asks the server for the body without content encoding, so the bytes copied to disk
            // are the file as stored.
            conn.setRequestProperty("Accept-Encoding", "identity");
            //服务器判断用户以什么工具访问服务器
            conn.setRequestProperty("User-Agent", " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36");
            //超时，毫秒为单位
            conn.setConnectTimeout(15 * 1000);
            // Both limits are 15 * 1000 = 15000 ms, one for connecting and one for each read;
            // going over either throws and ends in the catch block.
            conn.setReadTimeout(15 * 1000);
            conn.connect();
            // getInputStream is called before the status is read; for error statuses
            // HttpURLConnection throws here, so those cases reach the catch block rather than the
            // else branch.
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            conn.getContentLength();

            // Built from the fileName field and saveDir, the same pair that hasFile and
            // onPostExecute use to find the result.
            File file = new File(saveDir, fileName);
            //如果文件存在，删除
            if (file.exists()) {
                file.delete();
            }
            // The file is recreated empty before the status check, so it is on disk while the body
            // is copied and is removed again on every failure path.
            file.createNewFile();

            int httpCode = conn.getResponseCode();
            // Only exactly 200 counts as success; any other code that gets this far deletes the
            // empty file.
            if (httpCode == 200) {
                // Copies in 4096-byte chunks (1024 * 4) until read returns -1 at the end of the
                // stream.
                byte[] buf = new byte[1024 * 4];
                int len;
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                while ((len = bis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                // The buffered output must be flushed and closed before the task finishes, because
                // onPostExecute judges success only by whether the file exists, not by its size.
                bos.flush();
                bos.close();
                bis.close();
                System.out.println(httpCode + "：下载完成！！！");
            } else {
                file.delete();
                System.out.println(httpCode + "：下载失败！！！");
            }
            conn.disconnect();
        } catch (Exception e) {
            // Rebuilds the path from saveDir and fileName because the local File is out of scope
            // in the catch block.
            new File(saveDir, fileName).delete();
            System.out.println("下载失败！！！");
            e.printStackTrace();
        }
    }
    /**
     * Starting point for callers: the returned builder collects settings, and build() creates the
     * downloader.
     */
    public static DownloadBuilder newBuilder(Context mContext) {
        return new DownloadBuilder(mContext);
    }
    /**
     * Must be called on the UI thread, as AsyncTask.execute requires. Throws IllegalStateException
     * for an empty name, an empty URL, or a URL that is not http or https, before any file or
     * network work starts.
     */
    public void start(){
        if(TextUtils.isEmpty(fileName)){
            throw new IllegalStateException("===mFileName is null===");
        }
        if(TextUtils.isEmpty(downloadUrl)){
            throw new IllegalStateException("===mDownloadUrl is null===");
        }
        if(!URLUtil.isNetworkUrl(downloadUrl)){
            throw new IllegalStateException(downloadUrl+"===The url is Illegal address.===");
        }
        // A file that is already present is opened directly even when a callback is set, so the
        // listener is only called after a fresh download.
        if(hasFile(fileName)){
            FileOpenUtils.openFile(context, new File(saveDir, fileName));
        }else{
            // A new task is made on each call because an AsyncTask instance can be executed only
            // once.
            DownloadTask taskDown = new DownloadTask();
            taskDown.execute(downloadUrl, fileName);
        }
    }
    public interface OnDownloadListener {
        void onFinished(String fileName);
    }
    /**
     * Holds settings until build(); each setter returns this for chaining, can be called in any
     * order, and leaves checking to start().
     */
    public static class DownloadBuilder {
        public Context context;
        private Object tag;
        private String downloadUrl;//下载地址
        private String fileName;//文件名
        private OnDownloadListener callback;//回调监听
        public DownloadBuilder(Context mContext) {
            this.context = mContext;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
        public DownloadBuilder setDownloadUrl(@NonNull String downloadUrl) {
             this.downloadUrl = downloadUrl;
            return this;
        }
        public DownloadBuilder setFileName(@NonNull String fileName) {
            this.fileName = fileName;
            return this;
        }
        public DownloadBuilder setCallback(OnDownloadListener resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }

        public FileDownloader build() {
            return new FileDownloader(this);
        }
    }
    /**
     * Copies every builder field, so changing the builder after build() does not affect this
     * instance. It then creates saveDir on the calling thread.
     */
    private FileDownloader(DownloadBuilder builder) {
        this.tag = builder.tag;
        this.downloadUrl = builder.downloadUrl;
        this.fileName = builder.fileName;
        this.context  = builder.context;
        this.callback = builder.callback;
        this.ensureDirectory();
    }
}
