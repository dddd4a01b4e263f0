package com.albeza.common.lib.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * <pre>
 *     desc   : 解决内存泄漏 RxJava2 绑定生命周期无法使用 compose 问题
 * </pre>
 */
public class RxLifecycleUtils {
    /**
     * Static helper only; construction always throws.
     */
    private RxLifecycleUtils() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    /**
     * 解决内存泄漏 RxJava2 绑定生命周期无法使用 compose 问题
     * 通过此方法解决
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    /**
     * 解决内存泄漏 RxJava2 绑定生命周期无法使用 compose 问题
     * 通过此方法解决
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event));
    }
}
