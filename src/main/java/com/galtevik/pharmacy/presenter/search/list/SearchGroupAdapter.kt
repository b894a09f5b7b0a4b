/*
 * Shows search results grouped by section. updateData replaces the section list and redraws every
 * row. Each SectionViewHolder owns one SearchProductAdapter, built from this adapter's listener,
 * product LiveData, lifecycle owner and currency. bind swaps that inner adapter to the bound
 * section's products, and getPositionOf maps a section id back to its row.
 */
package com.galtevik.pharmacy.presenter.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.ItemLayoutSearchSectionBinding
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Section

/**
 * One row per search section: its name, a "more" button that hands the Section to the listener,
 * and the section's products in a horizontal SearchProductAdapter.
 */
class SearchGroupAdapter(
    private val listener: OnItemClicked,
    private val productLiveData: MutableLiveData<Product>,
    private val lifecycleOwner: LifecycleOwner,
    private val currency: String
) : RecyclerView.Adapter<SearchGroupAdapter.SectionViewHolder>() {

    private val dataList = ArrayList<Section>()

    fun updateData(data: List<Section>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Index of the first section with that id, or -1 when none matches. For example, ids [3, 7]
     * and sectionId 7 give 1.
     */
    fun getPositionOf(sectionId: Int): Int = dataList.indexOfFirst { it.id == sectionId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(ItemLayoutSearchSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    inner class SectionViewHolder(private val layout: ItemLayoutSearchSectionBinding) :
        BaseViewHolder<Section>(layout.root) {
        /**
         * Created once per holder and kept as the holder is recycled across sections, so bind only
         * refreshes its contents.
         */
        private val productAdapter = SearchProductAdapter(listener, productLiveData, lifecycleOwner, currency)
        /**
         * The click listener is set only once, in init, so it reads this field to act on the
         * section the holder shows now. It stays null until the first bind, and taps before that
         * do nothing.
         */
        private var section: Section? = null

        init {
            layout.sectionProductRec.adapter = productAdapter
            layout.moreBtn.setOnClickListener { section?.let { listener.onClick(it) } }
        }

        override fun bind(item: Section) {
            section = item
            layout.sectionTitle.text = item.name
            productAdapter.updateList(item)
        }
    }
}
