/*
 * Adapter for the popular search tags. It defines only the view holder, which writes each word
 * onto the item layout's root view; the rest comes from BaseRecyclerAdapter.
 */
package com.galtevik.pharmacy.presenter.search.autocomplete.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.ItemLayoutSelectedSearchCategoryBinding

/**
 * Popular search words as tags; a tap hands the word to the listener.
 */
class PopularQueryAdapter : BaseRecyclerAdapter<PopularQueryAdapter.PopularViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<String> =
        PopularViewHolder(ItemLayoutSelectedSearchCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class PopularViewHolder(private val layout: ItemLayoutSelectedSearchCategoryBinding) : BaseBindingViewHolder<String>(layout) {
        override fun bind(item: String) {
            // The layout's root is itself the text view, so the word is set on it directly with no
            // child lookup.
            layout.root.text = item
        }
    }
}
