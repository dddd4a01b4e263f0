/*
 * Clips the drawn image to a rounded rectangle that covers the view, rebuilt on each draw from the
 * view's current size.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.albeza.common.lib.utils.DensityUtils;

/**
 * ImageView with rounded corners (6dp).
 */
public class RoundAngleImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = DensityUtils.dp2px(6, getContext());
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is reused between draws, so it must be cleared first or each frame would add
        // another rectangle to it.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw cuts the drawable's corners; the background is drawn before
        // onDraw and stays square.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
