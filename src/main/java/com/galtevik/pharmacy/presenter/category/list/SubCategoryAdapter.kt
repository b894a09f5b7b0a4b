/*
 * Shows subcategories in the same row layout as the home category list. The click listener is
 * required at construction, and updateDataList swaps the whole list and redraws every row with
 * notifyDataSetChanged instead of a computed diff.
 */
package com.galtevik.pharmacy.presenter.category.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCorner
import com.galtevik.pharmacy.databinding.LayoutHomeCategoryBinding
import com.galtevik.pharmacy.domain.model.Category

class SubCategoryAdapter(private val listener: OnItemClicked) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {
    /**
     * Replaced wholesale by updateDataList; an empty input leaves the list with no rows.
     */
    private val dataList: ArrayList<Category> = ArrayList()

    fun updateDataList(data: List<Category>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    inner class SubCategoryViewHolder(private val layout: LayoutHomeCategoryBinding) : BaseViewHolder<Category>(layout.root) {
        private var category: Category? = null

        init {
            // Set once in init; a tap reports whichever category the holder was last bound to and
            // is ignored before the first bind.
            layout.root.setOnClickListener {
                category?.let { listener.onClick(it) }
            }
        }

        override fun bind(item: Category) {
            category = item

            layout.tvTitle.text = item.name
            layout.imCategory.loadImageCorner(item.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(LayoutHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size
}
