/*
 * Stand-in for SpinKit's ThreeBounce style (com.github.ybq.android.spinkit): the library is not
 * served on Maven Central. Three dots in a row that grow and shrink one after another.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    public ThreeBounce() {
        super(3, 1400);
    }

    @Override
    protected void dot(int index, int count, float phase, float[] out) {
        float t = (phase + 1f - index * 0.16f) % 1f;   // each dot starts a little later
        out[0] = (index + 0.5f) / count;
        out[1] = 0.5f;
        out[2] = 0.5f / count * (t < 0.8f ? (float) Math.sin(Math.PI * t / 0.8f) : 0f);
        out[3] = 1f;
    }
}
