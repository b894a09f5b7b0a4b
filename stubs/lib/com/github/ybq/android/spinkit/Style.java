/*
 * Stand-in for SpinKit's Style (com.github.ybq.android.spinkit): the library is not served on
 * Maven Central. The styles this stand-in draws, in the order of the SpinKit_Style attribute
 * (res/values/attrs_stubs.xml).
 */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.ThreeBounce;

public enum Style {
    THREE_BOUNCE, FADING_CIRCLE;

    Sprite newSprite() {
        return this == THREE_BOUNCE ? new ThreeBounce() : new FadingCircle();
    }
}
