/*
 * Feeds the auto image slider library with Slider items and loads each one's image through
 * loadFrom. The listener is read when a tap happens rather than when a holder is created, so it
 * can be set or replaced after the slider is shown. updateSlider replaces all items and tells the
 * slider to redraw.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutImageSliderBinding
import com.galtevik.pharmacy.domain.model.Slider
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    private val dataList = ArrayList<Slider>()
    private var listener: OnItemClicked? = null

    fun setListener(listener: OnItemClicked?){
        this.listener = listener
    }

    fun updateSlider(data: List<Slider>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * A null holder from the library is skipped.
     */
    override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {
        viewHolder?.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SliderAdapterVH {
        val inflate = ItemLayoutImageSliderBinding.inflate(LayoutInflater.from(parent?.context))
        return SliderAdapterVH(inflate)
    }

    inner class SliderAdapterVH(private val layout: ItemLayoutImageSliderBinding) : SliderViewAdapter.ViewHolder(layout.root){

        /**
         * Holds the last bound item so the click handler set once in init reports the slide this
         * recycled holder currently shows.
         */
        private var slider: Slider? = null

        init {
            layout.sliderImage.setOnClickListener {
                slider?.let { listener?.onClick(it) }
            }
        }

        fun bind(item: Slider) {
            slider = item
            val image = item.image
            layout.sliderImage.loadFrom(image)
        }
    }
}
