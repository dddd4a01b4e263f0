/*
 * URL-decodes a share link parameter as UTF-8 text.
 */
package com.albeza.common.lib.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes the URL-encoded JSON parameter of a share link.
 */
public class ShareParamCodec {

    public static String decode(String param) throws UnsupportedEncodingException {
        // Plus signs become spaces; a malformed percent escape throws IllegalArgumentException.
        return URLDecoder.decode(param, "UTF-8");
    }
}
