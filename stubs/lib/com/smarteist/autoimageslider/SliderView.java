/*
 * Stand-in for autoimageslider's SliderView (com.smarteist.autoimageslider): the library is not
 * served on Maven Central. Written from the app's calls: a ViewPager of the adapter's pages that
 * cycles to the next page on a timer and shows one dot per page with the current one filled.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    /**
     * The auto-cycle period is fixed in this stub. The library's SliderView lets it be changed
     * with setScrollTimeInSec.
     */
    private static final long CYCLE_MILLIS = 4000;

    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cycling;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(@NonNull Context context) {
        this(context, null);
    }

    public SliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The XML attributes reach only FrameLayout in this stub. The library's SliderView reads
        // its own slider attributes from them, such as auto cycling and scroll time.
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getSliderPager() {
        return pager;
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        invalidate();
    }

    public PagerAdapter getSliderAdapter() {
        return pager.getAdapter();
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position);
    }

    /** Moves to the next page; after the last page comes the first. */
    public void slideToNextPosition() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        int next = (pager.getCurrentItem() + 1) % count;
        pager.setCurrentItem(next, next != 0);
    }

    public void startAutoCycle() {
        cycling = true;
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float radius = 3 * getResources().getDisplayMetrics().density, gap = 4 * radius;
        float x = (getWidth() - (count - 1) * gap) / 2f, y = getHeight() - 3 * radius;
        for (int i = 0; i < count; i++, x += gap) {
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }
}
