package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.databinding.MainHeaderBinding

/**
 * The screens' top bar (logo, back, title, delivery area, search, scan, filter). Each layout names the parts
 * its screen shows in headerParts and may give a fixed headerTitle.
 */
class MainHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val mainHeaderView: MainHeaderBinding = MainHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MainHeader)
        val parts = a.getInt(R.styleable.MainHeader_headerParts, -1)
        mainHeaderView.apply {
            // Flag values in attrs.xml follow this order.
            listOf(backBtn, logo, title, searchContainer, filterBtn, otherBtn, scanBtn).forEachIndexed { i, part ->
                if (parts and (1 shl i) == 0) part.visibility = View.GONE
            }
            a.getString(R.styleable.MainHeader_headerTitle)?.let { title.text = it }
        }
        a.recycle()
    }
}
