package com.albeza.common.lib.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes logged JSON readable.
 */
public class JsonFormatUtils {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Pretty-prints the JSON; text that does not parse comes back unchanged.
     */
    public static String formatJson(String json) {
        try {
            // disableHtmlEscaping keeps characters such as < and = as they are in the pretty
            // output instead of escaping them.
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(new JsonParser().parse(json));
        } catch (JsonParseException e) {
            return json;
        }
    }

    /**
     * Replaces \\uXXXX escapes with the characters they stand for.
     */
    public static String decodeUnicode(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
