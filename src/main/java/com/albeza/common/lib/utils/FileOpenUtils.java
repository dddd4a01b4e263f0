/*
 * Hands a local file to another app through an ACTION_VIEW intent, with a FileProvider content URI
 * and a MIME type guessed from the file extension.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can show its type.
 */
public class FileOpenUtils {

    public static void openFile(Context context, File file) {
        String name = file.getName();
        // Takes the part after the last dot, lower-cased, so "Report.PDF" gives "pdf"; a name with
        // no dot yields the whole name, since lastIndexOf returns -1 and the substring starts at
        // 0.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The authority is the package name plus ".FileProvider" and must match a declared
        // provider that covers the file's directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        // The read grant lets the receiving app open the content URI, and NEW_TASK allows starting
        // from a non-activity context; if no app matches, startActivity throws
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
