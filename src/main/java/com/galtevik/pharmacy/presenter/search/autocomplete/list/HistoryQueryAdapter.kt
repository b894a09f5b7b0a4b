/*
 * Adapter for the search history list. It supplies only the view holder, which writes each query
 * string into tvName; every other adapter behaviour is inherited from BaseRecyclerAdapter.
 */
package com.galtevik.pharmacy.presenter.search.autocomplete.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.ItemLayoutSearchHistoryBinding

/**
 * Recent search queries; a tap hands the query text to the listener.
 */
class HistoryQueryAdapter : BaseRecyclerAdapter<HistoryQueryAdapter.HistoryViewHolder, String>() {

    /**
     * Inflated against the parent without attaching, so the RecyclerView can add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<String> =
        HistoryViewHolder(ItemLayoutSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class HistoryViewHolder(private val layout: ItemLayoutSearchHistoryBinding) : BaseBindingViewHolder<String>(layout) {
        override fun bind(item: String) {
            layout.tvName.text = item
        }
    }
}
