/*
 * Renders text as a black-and-white QR bitmap with its white margin trimmed and a blue outline,
 * and saves bitmaps as JPEG files in external storage before asking the media scanner to index
 * them. createQrBitmap encodes with ZXing, measures the margin with getBlackPixelsAndroundPixels,
 * copies the remaining modules into pixels and then calls drawBorder. saveBitmapToGallery works on
 * any bitmap independently.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.albeza.common.lib.utils.DensityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeUtil {

    /**
     * QRDimen is the requested width and height in pixels; any encoding failure from ZXing
     * propagates to the caller.
     */
    public static Bitmap createQrBitmap(String str, int QRDimen) throws Exception {

        //配置参数
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        //设置字符集
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        //设置纠错等级
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);

        // 开始利用二维码数据创建Bitmap图片，分别设为黑（0xFF000000）白（0xFFFFFFFF）两色
        BitMatrix bitMatrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, QRDimen, QRDimen, hst);

        int[] pixels = getBlackPixelsAndroundPixels(bitMatrix);
        // The margin measured from the top is cut from all four sides: a 400-pixel matrix whose
        // first black row is 30 gives a margin of 26 and a 348 by 348 bitmap, leaving 4 white
        // pixels around the code.
        int w = bitMatrix.getWidth() - pixels[1] * 2;
        int h = bitMatrix.getHeight() - pixels[1] * 2;
        int[] pixels1 = new int[w * h];
        // pixels1 is row-major, so pixel (x, y) sits at y*w+x, and each one is fully opaque black
        // or white.
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                if (bitMatrix.get(x + pixels[1], y + pixels[1])) {
                    pixels1[y * w + x] = 0xff000000;
                } else {
                    pixels1[y * w + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels1, 0, w, 0, 0, w, h);
        Canvas canvas = new Canvas(bitmap);
        drawBorder(canvas);
        return bitmap;
    }

    /**
     * 获取二维码图片需裁掉的白边宽度，结果存于 result[1]
     */
    private static int[] getBlackPixelsAndroundPixels(BitMatrix matrix) {
        // Rows are scanned top-down, calling get(column, row). The loop stops only at a positive
        // margin, so a first black row at 3 or 4 gives -1 or 0 and scanning continues until row 5
        // gives 1; with no black pixel the margin stays 0 and nothing is cropped.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] result = new int[2];
        // 找到第一个含黑色像素的行，白边宽度取该行号减4
        for (int x = 0; x < height; x++) {
            boolean black = false;
            for (int y = 0; y < width; y++) {
                black = matrix.get(y, x);
                if (black) {
                    result[1] = x - 4;
                    break;
                }
            }
            if (result[1] > 0) {
                break;
            }
        }
        return result;
    }

    /**
     * 保存QR二维码到相册
     *
     */
    public static void saveBitmapToGallery(Context context, Bitmap bmp) {
        // 首先保存图片到文件
        File appDir = new File(Environment.getExternalStorageDirectory(), "SfastBox");
        // The mkdir result is ignored. If the directory can't be created, the write below fails
        // and a failure message is shown.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current milliseconds, so two saves in the same millisecond write to the
        // same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 JPEG, which keeps no alpha channel.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        //然后通知系统扫描，使图片出现在图库
        try {
            Uri uri = Uri.fromFile(file);
            // Below Android 10 the file itself is announced with a scan broadcast; from Android 10
            // the scanner is asked to scan the external storage root path, with no MIME types and
            // no callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else {
                MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null, null);
            }
            // "已保存" is shown only when the file write above succeeded.
            Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // 给bitmap加边框
    private static void drawBorder(Canvas canvas) {
        // A canvas over a bitmap has the whole bitmap as its clip bounds, so the rectangle follows
        // the outer edge; the stroke is centred on that edge, so about half of the 2 dp width lies
        // inside the image and the rest is clipped.
        Rect mRect = canvas.getClipBounds();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#3D66FD"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2.0F));
        canvas.drawRect(mRect, paint);
    }


}
