/*
 * Glide bitmap transformation that draws the source into a smaller pooled bitmap, shrunk by the
 * sampling factor, then blurs it with BlurUtil. Radius and sampling feed both the disk cache key
 * and equals/hashCode, so Glide reuses a cached result only for the same settings.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation{
    private static final int VERSION = 1;
    private static final String BLUR_KEY = "BlurTransformation." + VERSION;

    /**
     * Defaults for the shorter constructors: radius 25 and no downscaling.
     */
    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    /**
     * sampling must be at least 1, because transform divides the source size by it.
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the versioned prefix followed by radius and sampling; for example,
        // radius 10 and sampling 2 append "102".
        messageDigest.update((BLUR_KEY + radius + sampling).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1000 x 600 source with sampling 4 gives a 250 x 150 target, and the 0.25 canvas scale
        // fits the whole source into it. outWidth and outHeight are not used, so the result keeps
        // the reduced size.
        int scaledWidth = toTransform.getWidth() / sampling;
        int scaledHeight = toTransform.getHeight() / sampling;
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of picking the nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return BlurUtil.blur(bitmap, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal radius and sampling give the same sum; for example,
        // radius 25 and sampling 1 give 589067571 + 25000 + 10.
        return 589067571+radius*1000+sampling*10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
