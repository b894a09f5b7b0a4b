/*
 * Shows a list of categories, each row with a name and a corner-rounded image, and reports row
 * taps to an optional listener. updateDataList replaces the backing list and animates the change
 * through a DiffUtil result. Each view holder reports the item it was last bound to when tapped.
 */
package com.galtevik.pharmacy.presenter.category.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.diff.CategoryDiffUtil
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCorner
import com.galtevik.pharmacy.databinding.LayoutHomeCategoryBinding
import com.galtevik.pharmacy.domain.model.Category
import timber.log.Timber

class MainCategoryAdapter : RecyclerView.Adapter<MainCategoryAdapter.MainCategoryViewHolder>() {

    /**
     * Backing list read by onBindViewHolder and getItemCount; only updateDataList changes it.
     */
    private val dataList: ArrayList<Category> = ArrayList()
    private var listener: OnItemClicked? = null

    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    fun updateDataList(data: List<Category>) {
        Timber.v("category updated")
        // The diff must be computed while dataList still holds the old items, before the clear
        // below; dispatching afterwards lets rebinds read the new contents.
        val diffResult = DiffUtil.calculateDiff(CategoryDiffUtil(dataList, data))
        dataList.clear()
        dataList.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MainCategoryViewHolder(private val layout: LayoutHomeCategoryBinding) : BaseViewHolder<Category>(layout.root) {
        private var category: Category? = null

        init {
            // Registered once per holder and reads category at tap time, so a recycled holder
            // reports its current item; taps before any bind, or with no listener set, do nothing.
            layout.root.setOnClickListener {
                category?.let { listener?.onClick(it) }
            }
        }

        override fun bind(item: Category) {
            category = item

            layout.tvTitle.text = item.name
            layout.imCategory.loadImageCorner(item.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder {
        return MainCategoryViewHolder(LayoutHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size
}
