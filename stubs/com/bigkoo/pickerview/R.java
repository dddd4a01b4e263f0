// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = com.albeza.albeza_v2_sqb.R.style.picker_view_slide_anim;
    }
}
