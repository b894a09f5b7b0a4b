/*
 * Stand-in for DoubleValueSeekBarView's listener (com.mohammedalaa.seekbar): the library is not
 * served on Maven Central. Written from the app's filter dialog, which implements it.
 */
package com.mohammedalaa.seekbar;

public interface OnDoubleValueSeekBarChangeListener {
    void onValueChanged(DoubleValueSeekBarView seekBar, int minValue, int maxValue, boolean fromUser);

    void onStartTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue);

    void onStopTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue);
}
