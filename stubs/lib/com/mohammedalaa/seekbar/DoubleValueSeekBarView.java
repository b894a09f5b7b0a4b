/*
 * Stand-in for DoubleValueSeekBarView (com.mohammedalaa.seekbar): the library is not served on Maven
 * Central. Written from the app's filter dialog: a range bar between minValue and maxValue with two
 * thumbs, currentMinValue and currentMaxValue, that a touch drags and the code sets.
 */
package com.mohammedalaa.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoubleValueSeekBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int accent;
    private int minValue = 0, maxValue = 100, currentMinValue = 0, currentMaxValue = 100;
    private boolean draggingMax;
    @Nullable
    private OnDoubleValueSeekBarChangeListener listener;

    public DoubleValueSeekBarView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The 10 dp thumb and the theme's colorAccent, or a fixed colour when the theme has none, are
     * the only look set up in this stub. No attributes of this view are read from XML, so the
     * range and the thumb values come only from the defaults and the setters. The library's
     * DoubleValueSeekBarView takes these from its own XML attributes.
     */
    public DoubleValueSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                ? value.data : 0xFF3F51B5;
    }

    public void setOnRangeSeekBarViewChangeListener(@Nullable OnDoubleValueSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMinValue() {
        return minValue;
    }

    /** A new lower bound also lifts the upper bound and the thumbs if they are below it. */
    public void setMinValue(int value) {
        minValue = value;
        maxValue = Math.max(maxValue, value);
        update(currentMinValue, currentMaxValue, false);
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** A new upper bound also lowers the lower bound and the thumbs if they are above it. */
    public void setMaxValue(int value) {
        maxValue = value;
        minValue = Math.min(minValue, value);
        update(currentMinValue, currentMaxValue, false);
    }

    public int getCurrentMinValue() {
        return currentMinValue;
    }

    /** Kept between minValue and the other thumb. */
    public void setCurrentMinValue(int value) {
        update(value, currentMaxValue, false);
    }

    public int getCurrentMaxValue() {
        return currentMaxValue;
    }

    /** Kept between the other thumb and maxValue. */
    public void setCurrentMaxValue(int value) {
        update(currentMinValue, value, false);
    }

    private void update(int low, int high, boolean fromUser) {
        int newMin = Math.max(minValue, Math.min(low, Math.min(high, maxValue)));
        int newMax = Math.min(maxValue, Math.max(high, newMin));
        boolean changed = newMin != currentMinValue || newMax != currentMaxValue;
        currentMinValue = newMin;
        currentMaxValue = newMax;
        invalidate();
        if (changed && listener != null) listener.onValueChanged(this, newMin, newMax, fromUser);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(int value) {
        return maxValue == minValue ? left() : left() + width() * (value - minValue) / (maxValue - minValue);
    }

    private int valueAt(float x) {
        float part = Math.max(0f, Math.min(1f, (x - left()) / width()));
        return minValue + Math.round(part * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(3 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float low = xOf(currentMinValue), high = xOf(currentMaxValue);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(left(), y, left() + width(), y, paint);
        paint.setColor(accent);
        canvas.drawLine(low, y, high, y, paint);
        canvas.drawCircle(low, y, thumbRadius, paint);
        canvas.drawCircle(high, y, thumbRadius, paint);
    }

    /** A touch takes the nearer thumb (the upper one when it is right of both) and drags it. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float low = xOf(currentMinValue), high = xOf(currentMaxValue);
                draggingMax = x > high || (x > low && high - x < x - low) || (low == high && x >= high && currentMaxValue < maxValue);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, currentMinValue, currentMaxValue);
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) drag(x);
                if (listener != null) listener.onStopTrackingTouch(this, currentMinValue, currentMaxValue);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        int value = valueAt(x);
        if (draggingMax) update(currentMinValue, Math.max(value, currentMinValue), true);
        else update(Math.min(value, currentMaxValue), currentMaxValue, true);
    }
}
