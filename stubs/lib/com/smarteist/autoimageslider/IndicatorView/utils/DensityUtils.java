/*
 * Stand-in for autoimageslider's DensityUtils (com.smarteist.autoimageslider): the library is not
 * served on Maven Central. Written from the app's calls: dp to pixels on the device's density.
 */
package com.smarteist.autoimageslider.IndicatorView.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
