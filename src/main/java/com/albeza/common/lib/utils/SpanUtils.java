/*
 * Keeps one SpannableStringBuilder and the offset where the last appended piece starts; every
 * style call spans from that offset to the current end. create and build return that same builder,
 * so text appended later also changes what was already handed out.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.albeza.common.lib.SuperApplication;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 * new SpanUtils().append("a").setForegroundColor(c).append("b").create()
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the last appended piece; every append resets it.
     */
    private int start;

    /**
     * The context is not used; only the text is appended.
     */
    public static SpanUtils getBuilder(Context context, String text) {
        return new SpanUtils().append(text);
    }

    public static SpanUtils create(Context context, String text) {
        return getBuilder(context, text);
    }

    public static SpanUtils of(Context context, String text) {
        return getBuilder(context, text);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /**
     * Appends a drawable resource; align is an ImageSpan alignment (2 = centre).
     */
    public SpanUtils appendImage(int drawableRes, int align) {
        // The space is the character that the ImageSpan draws over.
        append(" ");
        return setSpan(new ImageSpan(SuperApplication.getInstance(), drawableRes, align));
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils color(int color) {
        return setForegroundColor(color);
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        return setSpan(new AbsoluteSizeSpan(size, isDp));
    }

    private SpanUtils setSpan(Object span) {
        // An empty last piece would give a zero-length span, so no span is set.
        if (start == builder.length()) {
            return this;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading onto text appended afterwards.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
