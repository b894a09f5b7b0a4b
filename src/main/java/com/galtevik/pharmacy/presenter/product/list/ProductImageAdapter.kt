/*
 * Shows product images in a slider: updateSlider replaces the held list and refreshes, each bound
 * page loads its item's image, and a tap passes that item to the listener from setListener.
 */
package com.galtevik.pharmacy.presenter.product.list

import android.view.LayoutInflater
import android.view.ViewGroup

import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutImageProductSliderBinding
import com.galtevik.pharmacy.domain.model.ImageItem
import com.smarteist.autoimageslider.SliderViewAdapter

class ProductImageAdapter : SliderViewAdapter<ProductImageAdapter.ProductImageAdapterVH>() {

    private var listener: OnItemClicked? = null
    /**
     * Holds its own copy: updateSlider copies the caller's items in, so later edits to the
     * caller's list stay unseen until the next updateSlider.
     */
    private val dataList: ArrayList<ImageItem> = ArrayList()

    /**
     * The listener is read at tap time, so one set after binding still applies, and null drops
     * taps.
     */
    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    fun updateSlider(data: MutableList<ImageItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ProductImageAdapterVH {
        val layout = ItemLayoutImageProductSliderBinding.inflate(LayoutInflater.from(parent?.context))
        return ProductImageAdapterVH(layout)
    }

    override fun onBindViewHolder(viewHolder: ProductImageAdapterVH?, position: Int) {
        viewHolder?.bind(dataList[position])
    }

    inner class ProductImageAdapterVH(private val layout: ItemLayoutImageProductSliderBinding) :
        ViewHolder(layout.root) {

        /**
         * Updated by bind, so a reused holder reports the item it currently shows.
         */
        private var imageItem: ImageItem? = null

        init {
            // Clicks are ignored until an item has been bound
            layout.image.setOnClickListener { imageItem?.let { item -> listener?.onClick(item) } }
        }

        fun bind(item: ImageItem) {
            imageItem = item
            layout.image.loadFrom(item.image)
        }
    }
}
