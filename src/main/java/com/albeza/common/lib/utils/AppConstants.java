/*
 * Static file helpers built on the external storage root, which every path constant holds under a
 * different name. Directory creation and deletion, the download check under the albeza_v2 folder,
 * a stream copy and a bitmap decode are independent of each other and share only that root.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage paths (all the external storage root) and file helpers.
 */
public class AppConstants {
    /**
     * Read once when the class loads, so every alias below holds the same absolute path string.
     */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String BASE_PATH = BASE_DIR;
    public static final String basePath = BASE_DIR;
    public static final String rootDir = BASE_DIR;
    public static final String storageRoot = BASE_DIR;

    public static void createDir(String dirPath) {
        // mkdirs also creates missing parents; its boolean result is ignored, so the caller can't
        // tell an existing directory from one that could not be created.
        new File(dirPath).mkdirs();
    }

    public static void createDirectory(String dirPath) {
        createDir(dirPath);
    }

    /**
     * Deletes the directory and everything below it.
     */
    public static void deleteDir(String dirPath) {
        deleteFile(new File(dirPath));
    }

    public static void deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion; children are deleted first because only an empty directory can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Whether a file of that name was already downloaded (FileDownloader's directory).
     */
    public static boolean isFileExists(String fileName) {
        // Looks for BASE_PATH/albeza_v2/<fileName>, using the name exactly as given.
        return new File(BASE_PATH + "/albeza_v2/", fileName).exists();
    }

    /**
     * A file that is already on the device opens without downloading, so it needs no prompt.
     */
    public static boolean isSpecialFile(String fileName) {
        return isFileExists(fileName);
    }

    /**
     * Copies the source file to destPath; a failure is only logged.
     */
    public static File copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        // try-with-resources closes both streams even when the copy fails; the returned File names
        // destPath whether or not the copy succeeded.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dest;
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, File file) {
        // Decodes the file at full size; BitmapFactory returns null when the file can't be
        // decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(Context context, Uri uri, File file) {
        return decodeBitmap(context, uri, file);
    }
}
