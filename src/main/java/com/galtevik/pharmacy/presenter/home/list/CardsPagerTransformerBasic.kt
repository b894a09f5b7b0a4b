package com.galtevik.pharmacy.presenter.home.list

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Card look for the home slider: the centred page is raised and full size, its neighbours sit at
 * baseElevation and are shrunk to smallerScale, changing smoothly in between.
 */
class CardsPagerTransformerBasic(
    private val baseElevation: Int,
    private val raisingElevation: Int,
    private val smallerScale: Float
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // 0 for the centred page, 1 or more once a page is a neighbour or further away.
        val offset = abs(position).coerceAtMost(1f)
        page.elevation = baseElevation + (1 - offset) * raisingElevation
        page.scaleY = 1 - (1 - smallerScale) * offset
    }
}
