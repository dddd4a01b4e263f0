/*
 * Forwards existence checks to AppConstants.isFileExists without changing them.
 */
package com.albeza.common.lib.utils;

public class FileUtils {

    public static boolean isFileExists(String fileName) {
        return AppConstants.isFileExists(fileName);
    }
}
