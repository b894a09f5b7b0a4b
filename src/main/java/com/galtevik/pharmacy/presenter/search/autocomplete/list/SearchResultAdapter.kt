/*
 * Adapter for product name suggestions. It supplies only the view holder that writes each
 * Product's name into tvName; the rest comes from BaseRecyclerAdapter.
 */
package com.galtevik.pharmacy.presenter.search.autocomplete.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.ItemLayoutSearchResualtBinding
import com.galtevik.pharmacy.domain.model.Product

/**
 * Autocomplete suggestions by product name; a tap hands the Product to the listener.
 */
class SearchResultAdapter : BaseRecyclerAdapter<SearchResultAdapter.ResultViewHolder, Product>() {

    /**
     * Inflated against the parent without attaching, so the RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Product> =
        ResultViewHolder(ItemLayoutSearchResualtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ResultViewHolder(private val layout: ItemLayoutSearchResualtBinding) : BaseBindingViewHolder<Product>(layout) {
        override fun bind(item: Product) {
            // Only the product name is shown, even though the whole Product is bound.
            layout.tvName.text = item.name
        }
    }
}
