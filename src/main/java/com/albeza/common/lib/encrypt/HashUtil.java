/*
 * Hashes text through hex, which runs a MessageDigest over the UTF-8 bytes and writes the digest
 * as lowercase hex; PasswordEncryptor uses hex with SHA-256.
 */
package com.albeza.common.lib.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helper: hash, digest and md5 all give the lowercase hex MD5 of the UTF-8 text.
 */
public class HashUtil {

    public static String md5(String text) {
        return hex("MD5", text);
    }

    public static String hash(String text) {
        return md5(text);
    }

    public static String digest(String text) {
        return md5(text);
    }

    static String hex(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte, negative ones included, gives exactly two digits, so MD5 yields 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-256, so for those two this unchecked
            // wrap is not reached.
            throw new IllegalStateException(e);
        }
    }
}
