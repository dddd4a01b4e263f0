/*
 * Builds WeChat share requests for images and web pages and sends them through the shared IWXAPI
 * from WXApiHolder. Each method wraps its content in a media object inside a WXMediaMessage and
 * attaches thumbnail bytes produced by WeChatShareUtils, with thumbMaxBytes as the limit. It then
 * picks the chat session or the timeline as the scene and sets the caller's transaction id on the
 * request. Only the two web page methods check first that WeChat is installed; the image methods
 * send without that check.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.bean.ShareWebPageBean;
import com.albeza.albeza_v2_sqb.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.orhanobut.logger.Logger;

public class WeChatShareHelper {

    /**
     * Thumbnails are scaled to exactly 150x150 pixels, whatever the source aspect ratio.
     */
    public static final int thumbSize = 150;
    /**
     * 32768 bytes, i.e. 32 KB, passed as the size limit for the encoded thumbnail.
     */
    public static final int thumbMaxBytes = 32768;
    public final int sceneSession = 0;
    public final int sceneTimeline = 1;

    /**
     * A null bitmap is ignored. The full bitmap is used for both the image object and the
     * thumbnail, and needRecycle is passed on to the thumbnail encoder. Any scene value other than
     * the timeline constant goes to a chat session.
     */
    public static void shareImage(Bitmap pic, String transactionId, int scene, boolean needRecycle) {
        if (pic == null) {
            return;
        }
        WXImageObject imageObj = new WXImageObject(pic);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        msg.thumbData = WeChatShareUtils.bmpToByteArray(pic, needRecycle, thumbMaxBytes);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = transactionId;
        WXApiHolder.getWxApi().sendReq(req);
    }

    public static void shareImageFile(String pic, String transactionId, boolean toMoments) {
        // Returns silently when the path does not exist, and likewise when the file cannot be
        // decoded into a bitmap.
        if (!WeChatShareUtils.isFileExist(pic)) {
            return;
        }
        // 初始化一个WXImageObject对象
        Bitmap bmp = BitmapFactory.decodeFile(pic.toString());
        if (bmp == null) {
            return;
        }
        WXImageObject imageObj = new WXImageObject(bmp);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // Unlike shareImage, the thumbnail comes from a 150x150 scaled copy rather than from the
        // full image.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        msg.thumbData = WeChatShareUtils.bitmapToByteArray(bitmap, thumbMaxBytes);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // toMoments true sends to the timeline; false sends to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (toMoments) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = transactionId;
        // 调用api接口发送数据到微信
        WXApiHolder.getWxApi().sendReq(req);
    }

    /**
     * 微信分享网页类型
     *
     * @param mShareWebPageBean 分享的网页参数载体
     * @param toMoments         为1时分享到朋友圈
     */
    public static void shareWebPage(final Context mContext, ShareWebPageBean mShareWebPageBean, Bitmap bmp, int toMoments) {
        // All share fields come from the bean; the thumbnail is built only from the bmp argument.
        String transaction = mShareWebPageBean.getTransaction();
        String title = mShareWebPageBean.getTitle();
        String description = mShareWebPageBean.getContent();
        String imgUrl = mShareWebPageBean.getImageUrl();
        String webUrl = mShareWebPageBean.getWebpageUrl();
        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");


        // When WeChat is missing, checkWxInstalled shows its toast, this method shows the
        // not-installed toast, and it returns without sending.
        if (!WXApiHolder.checkWxInstalled()) {
            ToastUtils.showToast(SuperApplication.getInstance().getString(R.string.threepartybase_weixin_not_install_notify));
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        /*分享标题*/
        msg.title = title;
        /*分享描述*/
        msg.description = description;
        // bmp is optional here. When given, it is recycled right after the scaled copy is made, so
        // the caller must not use it afterwards.
        if (bmp != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
            bmp.recycle();
            msg.thumbData = WeChatShareUtils.bitmapToByteArray(bitmap, thumbMaxBytes);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Only the value 1 selects the timeline; any other value leaves the scene unset in this
        // method.
        if (toMoments == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");
        WXApiHolder.getWxApi().sendReq(req);
    }

    /**
     * 微信分享网页类型
     *
     * @param transaction   分享标记
     * @param title         分享标题
     * @param description   分享描述
     * @param imgUrl        分享封面链接，为空时不分享
     * @param webUrl        分享链接
     * @param toMoments     是否分享到朋友圈
     */
    public static void shareWebPageDirect(final String transaction, final String title, final String description, String imgUrl, String webUrl, Bitmap bmp, boolean toMoments) {

        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");
        // An empty imgUrl ends the call silently, even before the installed check.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (!WXApiHolder.checkWxInstalled()) {
            ToastUtils.showToast(SuperApplication.getInstance().getString(R.string.threepartybase_weixin_not_install_notify));
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // Unlike in shareWebPage, bmp is scaled without a null check, and it is recycled after the
        // 150x150 copy is taken.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        bmp.recycle();
        msg.thumbData = WeChatShareUtils.bitmapToByteArray(bitmap, thumbMaxBytes);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // true selects the timeline; false leaves the scene unset in this method.
        if (toMoments==true) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");
        WXApiHolder.getWxApi().sendReq(req);
    }
}
