/*
 * Shows brands in a RecyclerView list and reports a tapped brand to the listener given at
 * construction. New data is appended to the held list. Each holder keeps the brand it last bound,
 * so its click handler can hand that brand back.
 */
package com.galtevik.pharmacy.presenter.brand.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutBrandsBinding
import com.galtevik.pharmacy.domain.model.Brand

class BrandAdapter(private val listener: OnItemClicked) :
    RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    private val dataList: ArrayList<Brand> = arrayListOf()

    /**
     * Appends rather than replaces. Call clearData first to show a fresh list, or brands already
     * held appear twice.
     */
    fun updateDataList(data: List<Brand>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }
    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder =
        BrandViewHolder(
            ItemLayoutBrandsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    inner class BrandViewHolder(private val layout: ItemLayoutBrandsBinding) :
        BaseViewHolder<Brand>(layout.root) {

        /**
         * Set by bind. It stays null until the first bind, so a click before then does nothing.
         */
        private var category: Brand? = null

        init {
            // Registered once per holder. It reads the field at click time, so a recycled holder
            // reports whichever brand it shows now.
            layout.root.setOnClickListener {
                category?.let { listener.onClick(it) }
            }
        }

        override fun bind(item: Brand) {
            this.category = item
            layout.categoryName.text = item.name
            layout.categoryImage.loadFrom(item.image)
        }
    }
}
