/*
 * Stand-in for SpinKit's FadingCircle style (com.github.ybq.android.spinkit): the library is not
 * served on Maven Central. Twelve dots on a ring that fade in turn around it.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {
    public FadingCircle() {
        super(12, 1200);
    }

    @Override
    protected void dot(int index, int count, float phase, float[] out) {
        double angle = 2 * Math.PI * index / count;
        out[0] = 0.5f + 0.4f * (float) Math.sin(angle);
        out[1] = 0.5f - 0.4f * (float) Math.cos(angle);
        out[2] = 0.075f;
        out[3] = 1f - ((phase + 1f - (float) index / count) % 1f);
    }
}
