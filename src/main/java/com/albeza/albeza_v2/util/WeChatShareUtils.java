/*
 * Checks whether a file exists and turns a bitmap into JPEG bytes capped at a byte limit.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareUtils {

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, int maxBytes) {
        return bmpToByteArray(bitmap, false, maxBytes);
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxBytes.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 0);
        if (needRecycle) {
            // Recycles only after compressing; the caller must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
