/*
 * A BlurTransformation that takes the same radius and sampling and adds nothing of its own.
 */
package com.albeza.albeza_v2.util;

public class ImageTransform extends BlurTransformation {

    public ImageTransform(int radius, int sampling) {
        super(radius, sampling);
    }
}
