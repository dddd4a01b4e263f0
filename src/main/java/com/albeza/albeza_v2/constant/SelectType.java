/*
 * Holds two empty annotations kept only in source, Qualifier and Option. Both only mark
 * declarations in source and leave nothing in compiled code.
 */
package com.albeza.albeza_v2.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SelectType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Qualifier {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {}
}
