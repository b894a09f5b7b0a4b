package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galtevik.pharmacy.databinding.LayoutCartCounterBinding

/** Cart quantity: remove, minus, the count (editable), plus. The screen drives the buttons. */
class ProductCartCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val view: LayoutCartCounterBinding = LayoutCartCounterBinding.inflate(LayoutInflater.from(context), this)
}
