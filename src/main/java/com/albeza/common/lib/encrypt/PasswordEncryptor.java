/*
 * Returns the 64-character lowercase hex SHA-256 digest of the password's UTF-8 bytes.
 */
package com.albeza.common.lib.encrypt;

/**
 * Turns a password into the form sent to the server: its lowercase hex SHA-256 digest.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) throws Exception {
        return HashUtil.hex("SHA-256", password);
    }
}
