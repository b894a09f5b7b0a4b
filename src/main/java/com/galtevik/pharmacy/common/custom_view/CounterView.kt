/*
 * A horizontal linear layout that inflates the counter layout into itself and exposes the binding
 * for the screen to fill.
 */
package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galtevik.pharmacy.databinding.LayoutCounterBinding

/** One unit (days, hours …) of the flash-deal countdown. */
class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate puts the layout's views straight into this view.
     */
    val view: LayoutCounterBinding = LayoutCounterBinding.inflate(LayoutInflater.from(context), this)
}
