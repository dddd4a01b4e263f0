/*
 * Fetches a captcha image as a raw response body through CaptchaModel, either a fresh one or the
 * one for a given uuid. The body is read fully into bytes, and those bytes go to ImageView2. On
 * request failure the view gets both showError and onImageError. If reading the stream throws, the
 * exception is printed and the view receives no call.
 */
package com.albeza.albeza_v2.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.CaptchaModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImagePresenter extends BasePresenter<ImageView2> implements ViewCallbacks.ImageContract {
    private CaptchaModel imageApi;


    /**
     * 解码Bitmap
     */
    private Bitmap decodeBitmap(byte[] bt) {
        Bitmap bitmap = null;
        if (bt.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        }
        return bitmap;
    }


    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1; for example, 2500
     * bytes are written as 1024, 1024 and 452.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;

    }
    @Override
    public void loadImage() {
        if (!isViewAttached()) {
            return;
        }
        imageApi = new CaptchaModel(view);
        imageApi.loadCaptcha(new Callbacks.ResultCallback<ResponseBody>() {

            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
                view.onImageError();
            }

            @Override
            public void onSuccess(String tag, ResponseBody response) {
                try {
                    // The OkHttp body stream is consumed here, so it can be read only once per
                    // response.
                    byte[] bt = readStream(response.byteStream());
                    Bitmap bitmap = decodeBitmap(bt);
                    view.showImage(bt);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public void loadImageByUuid(String uuid) {
        if (!isViewAttached()) {
            return;
        }
        imageApi = new CaptchaModel(view);
        imageApi.loadCaptchaByUuid(uuid,new Callbacks.ResultCallback<ResponseBody>() {

            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
                view.onImageError();
            }

            @Override
            public void onSuccess(String tag, ResponseBody response) {
                try {
                    byte[] bt = readStream(response.byteStream());
                    view.showImage(bt);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
