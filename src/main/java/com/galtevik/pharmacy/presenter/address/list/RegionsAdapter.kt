package com.galtevik.pharmacy.presenter.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.ItemLayoutRegionBinding
import com.galtevik.pharmacy.domain.model.Area
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.Region

/**
 * One level of the region picker at a time: governorates, the areas of one, or the regions of an
 * area. A tap hands the item itself to the listener, which tells the level by its type.
 */
class RegionsAdapter(private val listener: OnItemClicked) :
    RecyclerView.Adapter<RegionsAdapter.RegionViewHolder>() {
    private val dataList = ArrayList<Any>()

    fun updateViewList(list: List<Any>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
        RegionViewHolder(ItemLayoutRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    inner class RegionViewHolder(private val layout: ItemLayoutRegionBinding) : BaseViewHolder<Any>(layout.root) {
        private var item: Any? = null

        init {
            layout.root.setOnClickListener { item?.let { listener.onClick(it) } }
        }

        override fun bind(item: Any) {
            this.item = item
            layout.regionName.text = when (item) {
                is Governorate -> item.name
                is Area -> item.name
                is Region -> item.name
                else -> null
            }
        }
    }
}
