/*
 * Builds random strings from a set of 62 letters and digits, using SecureRandom.
 */
package com.sollaza.sdk.utils;

import java.security.SecureRandom;

public class PassWordCreate {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * n random letters and digits.
     */
    public String createPassWord(int n) {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // nextInt(62) gives an index from 0 to 61, always in range; an n of 0 or less returns
            // an empty string.
            password.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return password.toString();
    }
}
