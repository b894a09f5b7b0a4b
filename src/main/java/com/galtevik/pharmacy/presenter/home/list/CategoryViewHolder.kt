/*
 * Shows one category by loading its image with rounded corners through loadImageCorner and putting
 * its name in the title; both are set again on every bind of a recycled row.
 */
package com.galtevik.pharmacy.presenter.home.list

import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCorner
import com.galtevik.pharmacy.databinding.LayoutHomeCategoryBinding
import com.galtevik.pharmacy.domain.model.Category

class CategoryViewHolder(private val layout: LayoutHomeCategoryBinding) : BaseBindingViewHolder<Category>(layout) {

    override fun bind(item: Category) {
        layout.imCategory.loadImageCorner(item.image)
        layout.tvTitle.text = item.name
    }
}
