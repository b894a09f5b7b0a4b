/*
 * Shows one image in a zoomable photo view, loaded from the "url" string extra of the launching
 * intent, with the layout inflated through view binding.
 */
package com.galtevik.pharmacy.presenter

import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ActivityImageZoomBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageZoomActivity : Hilt_ImageZoomActivity() {
    override fun getViewBinding(): ActivityImageZoomBinding {
        return ActivityImageZoomBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {
        binding.photoView.loadFrom(
            intent.getStringExtra("url")
        )
    }
}
