/*
 * Fluent wrapper around FileDownloader.DownloadBuilder: each setter forwards to the builder and
 * returns this, so calls can be chained.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

/**
 * Builds a FileDownloader: getInstance(context).setUrl(url).setFileName(name).build().start().
 */
public class DownLoadManager {
    private final FileDownloader.DownloadBuilder builder;

    private DownLoadManager(Context context) {
        builder = FileDownloader.newBuilder(context);
    }

    public static DownLoadManager getInstance(Context context) {
        // Each call makes a new instance with its own builder, so settings never carry over from
        // one download to the next.
        return new DownLoadManager(context);
    }

    public DownLoadManager setUrl(String url) {
        builder.setDownloadUrl(url);
        return this;
    }

    public DownLoadManager setFileName(String fileName) {
        builder.setFileName(fileName);
        return this;
    }

    public FileDownloader build() {
        return builder.build();
    }
}
