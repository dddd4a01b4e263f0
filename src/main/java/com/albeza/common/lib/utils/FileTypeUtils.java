/*
 * Classifies file names by extension for upload checks; every check goes through endsWithAny,
 * which lower-cases the name and tests it against each listed suffix.
 */
package com.albeza.common.lib.utils;

import java.util.Locale;

/**
 * File-name extension checks: photos, and photos plus documents for reply attachments.
 */
public class FileTypeUtils {
    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final String[] DOCUMENT_TYPES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".txt", ".zip", ".rar"};

    public static boolean isImageFile(String fileName) {
        return endsWithAny(fileName, IMAGE_TYPES);
    }

    /**
     * Accepts only the image extensions, so documents are rejected here, unlike in isAllowedFile.
     */
    public static boolean isSupportedFile(String fileName) {
        return isImageFile(fileName);
    }

    public static boolean isAllowedFile(String fileName) {
        return isImageFile(fileName) || endsWithAny(fileName, DOCUMENT_TYPES);
    }

    private static boolean endsWithAny(String fileName, String[] types) {
        // Locale.ROOT makes "PHOTO.JPG" match ".jpg" whatever the device language; a null name
        // throws here.
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (name.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
