/*
 * Whole-string regex checks; matches is another name for isMatch.
 */
package com.albeza.common.lib.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * Whether the whole input matches the regex; null never matches.
     */
    public static boolean isMatch(String input, String regex) {
        // Pattern.matches compiles the regex again on every call.
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean matches(String input, String regex) {
        return isMatch(input, regex);
    }
}
