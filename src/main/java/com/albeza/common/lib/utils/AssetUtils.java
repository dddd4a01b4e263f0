/*
 * Turns a bundled asset into a String for callers that want text instead of a stream.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    /**
     * Reads a whole asset file as UTF-8 text.
     */
    public static String readAssetFile(Context context, String fileName) {
        // The whole asset is buffered in memory in 4 KB reads; a missing asset or a read error
        // comes out as an unchecked IllegalStateException wrapping the IOException.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
