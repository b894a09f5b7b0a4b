/*
 * Shows a row of brands in a RecyclerView, always headed by an extra "all brands" entry that
 * updateViewData inserts with id 0. getItemViewType picks the layout from each entry's id, and
 * onCreateViewHolder inflates either the all-brands layout or the brand layout. onBindViewHolder
 * passes the tapped Brand to the listener for both kinds of row, but only brand rows load an
 * image.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutAllBrandBinding
import com.galtevik.pharmacy.databinding.ItemLayoutHomeBrandBinding
import com.galtevik.pharmacy.domain.model.Brand

class BrandAdapter(private val listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val dataList = arrayListOf<Brand>()
    private val VIEW_BRAND = 1
    private var VIEW_ALL = 0


    /**
     * Replaces the whole list and rebuilds the all-brands entry each time, so passing an empty
     * list still leaves that single entry.
     */
    fun updateViewData(data: List<Brand>) {
        dataList.clear()
        // The brand with id 0 is the leading "all brands" entry
        dataList.add(Brand(0,"all brand"))
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        // The view type depends only on id, so any incoming brand that also has id 0 is drawn as
        // the all-brands row.
        return if (dataList[position].id != 0) VIEW_BRAND else VIEW_ALL
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ALL) {
            val itemBinding =
                ItemLayoutAllBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewAllBrand(itemBinding)
        } else {
            val itemBinding = ItemLayoutHomeBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BrandViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is captured when the row is bound; every update goes through
        // notifyDataSetChanged, so all rows are bound again and the captured index stays current.
        holder.itemView.setOnClickListener { listener.onClick(dataList[position]) }
        when (holder) {
            is BrandViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewAllBrand(itemBinding: ItemLayoutAllBrandBinding) : BaseViewHolder<Any>(itemBinding.root) {
        override fun bind(item: Any) {

        }
    }

    inner class BrandViewHolder(private val layout: ItemLayoutHomeBrandBinding) :
        BaseViewHolder<Brand>(layout.root) {
        override fun bind(item: Brand) {
            val image = item.image
            layout.brandImage.loadFrom(image)
        }
    }
}
