/*
 * View contract that receives raw captcha image bytes or a load-failure signal.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.view.MvpView;

public interface ImageView2 extends MvpView {
    void onImageError();
    void showImage(byte[] data);
}
