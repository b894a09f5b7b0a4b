/*
 * Lists stores, each row showing a name and a rounded-corner logo, and passes a tapped store to
 * the listener given through setListener. updateData replaces the whole list and redraws every
 * row.
 */
package com.galtevik.pharmacy.presenter.market_place.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCorner
import com.galtevik.pharmacy.databinding.ItemLayoutMarketPlaceStoreBinding
import com.galtevik.pharmacy.domain.model.Store

class StoreMarketPlaceAdapter: RecyclerView.Adapter<StoreMarketPlaceAdapter.StoreViewHolder>() {

    private val dataList: ArrayList<Store> = arrayListOf()
    private var listener: OnItemClicked? = null

    fun setListener(listener: OnItemClicked?){
        this.listener = listener
    }

    fun updateData(data: List<Store>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val layout = ItemLayoutMarketPlaceStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(layout)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class StoreViewHolder(private val layout: ItemLayoutMarketPlaceStoreBinding):
        BaseViewHolder<Store>(layout.root) {

        /**
         * Null until the first bind. The click handlers read it, so they report whichever store is
         * currently bound to this recycled holder and do nothing before binding.
         */
        private var store: Store? = null

        init {
            // Only the name and the logo respond to taps, not the rest of the row, and both report
            // the same store.
            layout.nameTv.setOnClickListener {
                store?.let { listener?.onClick(it) }
            }

            layout.storeLogo.setOnClickListener {
                store?.let { listener?.onClick(it) }
            }
        }

        override fun bind(item: Store) {
            store = item
            layout.nameTv.text = item.name
            // Logo loading is skipped when the store has no image.
            item.image?.let { layout.storeLogo.loadImageCorner(it) }
        }
    }
}
