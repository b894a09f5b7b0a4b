/*
 * Stand-in for SpinKit's SpinKitView (com.github.ybq.android.spinkit): the library is not served on
 * Maven Central. Written from the app's view bindings: an indeterminate progress bar drawn by the
 * sprite of the layout's app:SpinKit_Style in app:SpinKit_Color (attrs in res/values/attrs_stubs.xml).
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtevik.pharmacy.R;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    public SpinKitView(@NonNull Context context) {
        this(context, null);
    }

    public SpinKitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        int color = context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true)
                ? accent.data : 0xFF808080;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinKitView);
        Style style = Style.values()[a.getInt(R.styleable.SpinKitView_SpinKit_Style, 0)];
        color = a.getColor(R.styleable.SpinKitView_SpinKit_Color, color);
        a.recycle();
        Sprite sprite = style.newSprite();
        sprite.setColor(color);
        setIndeterminate(true);
        setIndeterminateDrawable(sprite);
    }
}
