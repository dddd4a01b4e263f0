/*
 * Displays the string fetched by ActCodeTextPresenter, passed in unchanged.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：激活码（文本）
 */
public interface ActCodeTextView extends MvpView {

    void showText(String path);
}
