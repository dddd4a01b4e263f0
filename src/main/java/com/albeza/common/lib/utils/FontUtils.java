/*
 * Applies a typeface to a view that must be a TextView; setFont is setFontStyled with the normal
 * style.
 */
package com.albeza.common.lib.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Sets the typeface of a TextView from a font file in assets or from a font family name.
 */
public class FontUtils {

    public static void setFont(View view, String fontType) {
        setFontStyled(view, fontType, Typeface.NORMAL);
    }

    public static void setFontStyled(View view, String fontType, int style) {
        // fontType is a path inside the assets folder; a view that is not a TextView throws
        // ClassCastException on the next line.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), fontType);
        ((TextView) view).setTypeface(typeface, style);
    }

    public static void setFontFamily(View view, String fontFamily) {
        ((TextView) view).setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
    }
}
