/*
 * Shows categories as tappable rows where a tap flips a category's selected flag, and reports the
 * ids of the selected ones. bind fills and colours each row; the click handler writes the flag
 * straight onto the bound Category held in dataList, so getSelectedCategory sees each tap without
 * separate bookkeeping.
 */
package com.galtevik.pharmacy.presenter.products.filter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutCategoryBinding
import com.galtevik.pharmacy.domain.model.Category

class FilterCategoryAdapter : RecyclerView.Adapter<FilterCategoryAdapter.MainCategoryViewHolder>() {

    /**
     * Holds the same Category references the caller passed, so toggling selection also changes the
     * caller's objects.
     */
    private val dataList = ArrayList<Category>()

    fun updateDataList(data: List<Category>) {
        dataList.clear()
        dataList.addAll(data)
        // Every row is redrawn because the whole list is replaced.
        notifyDataSetChanged()
    }

    fun getSelectedCategory(): List<Int> {
        // Returns ids in list order; for ids 3, 5 and 8 with only 5 and 8 selected, the result is
        // [5, 8].
        return dataList.filter { it.selected }.map { it.id }
    }

    inner class MainCategoryViewHolder(private val layout: ItemLayoutCategoryBinding) :
        BaseViewHolder<Category>(layout.root) {

        /**
         * Reassigned on each bind as views are recycled, so a tap acts on the item the row
         * currently shows.
         */
        private lateinit var category: Category
        
        init {
            
            // Toggle the selection only once an item has been bound
            layout.root.setOnClickListener {
                // Without this check, a click before the first bind would throw on the
                // uninitialized property.
                if (this::category.isInitialized) {
                    category.selected = !category.selected
                    changeBackground()
                }
            }
        }

        override fun bind(item: Category) {
            category  = item
            with(layout) {
                categoryName.text = item.name
                val image = item.image
                categoryImage.loadFrom(image)
                
                // Runs on every bind so a recycled row doesn't keep the previous item's colour.
                changeBackground()
            }
        }

        private fun changeBackground() {
            if (category.selected)
                layout.root.setBackgroundColor(
                    ContextCompat.getColor(
                        layout.root.context,
                        R.color.pelorous
                    )
                )
            else
                layout.root.setBackgroundColor(
                    ContextCompat.getColor(
                        layout.root.context,
                        R.color.white
                    )
                )
            
        }

    

        
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder {
        val layout =
            ItemLayoutCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainCategoryViewHolder(layout)
    }

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
