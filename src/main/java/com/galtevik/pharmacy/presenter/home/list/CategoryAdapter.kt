/*
 * Supplies category rows by inflating LayoutHomeCategoryBinding and wrapping it in a
 * CategoryViewHolder, while storing the list and binding items come from BaseRecyclerAdapter.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.LayoutHomeCategoryBinding
import com.galtevik.pharmacy.domain.model.Category

class CategoryAdapter : BaseRecyclerAdapter<CategoryViewHolder, Category>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Category> {
        val itemBinding = LayoutHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(itemBinding)
    }
}
