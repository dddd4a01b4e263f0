/*
 * Blurs a bitmap with a two-pass running-sum box filter over all four ARGB channels, alpha
 * included. blur reads the pixels, runs pass over every row, then over every column of the row
 * output, and writes the result back into the source or into a mutable copy.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the mean of the (2 * radius + 1) pixels around it, first along rows
 * and then along columns.
 */
public class BlurUtil {

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap the source itself is overwritten; otherwise a mutable copy in the
        // same config takes the result and the source is left as it was.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(source.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        pix = pass(pix, w, h, radius, 1, w);
        // The row pass steps one index within a line and w between lines; the column pass swaps
        // the two, stepping w within a column whose starts are one index apart.
        pix = pass(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs lines of length len with a running sum; step is the index distance between neighbours
     * in a line, next the distance between the starts of two lines.
     */
    private static int[] pass(int[] in, int len, int lines, int radius, int step, int next) {
        int[] out = new int[in.length];
        for (int l = 0; l < lines; l++) {
            int start = l * next;
            long[] sum = new long[4];
            // Primes the window with pixels 0 to radius - 1; the loop below adds pixel i + radius
            // before it writes pixel i.
            for (int k = 0; k < Math.min(len, radius); k++) {
                add(sum, in[start + k * step], 1);
            }
            for (int i = 0; i < len; i++) {
                if (i + radius < len) add(sum, in[start + (i + radius) * step], 1);
                if (i - radius - 1 >= 0) add(sum, in[start + (i - radius - 1) * step], -1);
                // Edges average fewer pixels instead of padding: with radius 2 and len 5, i 0
                // gives window 0..2 and n 3, while i 2 gives 0..4 and n 5.
                long n = Math.min(len - 1, i + radius) - Math.max(0, i - radius) + 1;
                out[start + i * step] = (int) (sum[0] / n << 24 | sum[1] / n << 16 | sum[2] / n << 8 | sum[3] / n);
            }
        }
        return out;
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
