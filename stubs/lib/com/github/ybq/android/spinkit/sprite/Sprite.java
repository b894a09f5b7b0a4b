/*
 * Stand-in for SpinKit's Sprite (com.github.ybq.android.spinkit): the library is not served on
 * Maven Central. An endlessly animated drawable of dots; each style says where each dot is and how
 * big and opaque it is at a point of the cycle.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public abstract class Sprite extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final int dots;
    private int alpha = 255;

    /** {x, y, radius, alpha} of a dot: x, y, radius in parts of the bounds' smaller side, alpha 0..1. */
    protected abstract void dot(int index, int count, float phase, float[] out);

    protected Sprite(int dots, long cycleMillis) {
        this.dots = dots;
        animator.setDuration(cycleMillis);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> invalidateSelf());
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float side = Math.min(b.width(), b.height());
        float left = b.exactCenterX() - side / 2, top = b.exactCenterY() - side / 2;
        float phase = animator.getAnimatedFraction();
        float[] d = new float[4];
        int base = paint.getAlpha();
        for (int i = 0; i < dots; i++) {
            dot(i, dots, phase, d);
            paint.setAlpha(Math.round(d[3] * alpha));
            canvas.drawCircle(left + d[0] * side, top + d[1] * side, d[2] * side, paint);
        }
        paint.setAlpha(base);
    }

    @Override
    public void start() {
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
