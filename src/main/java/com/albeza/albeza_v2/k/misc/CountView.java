/*
 * View contract for a screen that displays a single integer count.
 */
package com.albeza.albeza_v2.k.misc;

import com.albeza.common.lib.mvp.view.MvpView;

public interface CountView extends MvpView {
    void showCount(int count);
}
