package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtevik.pharmacy.databinding.MainHeaderBinding

/** The screens' top bar (logo, back, title, delivery area, search, scan, filter); screens show what they need. */
class MainHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val mainHeaderView: MainHeaderBinding = MainHeaderBinding.inflate(LayoutInflater.from(context), this)
}
