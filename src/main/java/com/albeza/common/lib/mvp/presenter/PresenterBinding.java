/*
 * Read at runtime by PresenterProviders, which creates the listed presenters in array order; a
 * class listed twice gets one shared instance.
 */
package com.albeza.common.lib.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenters a screen creates; the first one is what getPresenter() returns.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresenterBinding {
    Class<? extends BasePresenter>[] presenter() default {};
}
