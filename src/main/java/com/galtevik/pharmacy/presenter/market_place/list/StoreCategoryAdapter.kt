/*
 * Displays a list of store groups in which at most one group, tracked by its id, uses the selected
 * layout and every other group uses the unselected layout. Tapping an unselected row moves the
 * selection there, reports that group to the listener and redraws the whole list, so the rows swap
 * layouts. Callers read the chosen group's stores through getSelectedStores. setListener must be
 * called before the first updateData, or the automatic first selection is not reported.
 */
package com.galtevik.pharmacy.presenter.market_place.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.image_loading.loadImage
import com.galtevik.pharmacy.databinding.ItemLayoutSelectedStoreCategoryBinding
import com.galtevik.pharmacy.databinding.ItemLayoutUnselectedStoreCategoryBinding
import com.galtevik.pharmacy.domain.model.Store
import com.galtevik.pharmacy.domain.model.StoreGroup

class StoreCategoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type for the row whose group id equals selectedId. Every other row gets
         * RecyclerView.INVALID_TYPE, which onCreateViewHolder treats as unselected.
         */
        const val SELECTED_VIEW = 1
    }

    private val dataList: ArrayList<StoreGroup> = arrayListOf()
    /**
     * Id of the selected group, where -1 means none yet. It survives updateData, so an earlier
     * selection is kept when new data arrives.
     */
    private var selectedId = -1
    private var listener: OnItemClicked? = null

    fun getSelectedStores(): List<Store>? {
        // Returns null when no group in the current list carries selectedId, for example before
        // any data arrives or after an update that dropped the selected group.
        return dataList.firstOrNull { it.id == selectedId }?.stores
    }

    fun updateData(data: List<StoreGroup>) {
        dataList.clear()
        dataList.addAll(data)

        // A default is picked only while nothing is selected. With groups [7, 9], selectedId
        // becomes 7 and the listener receives group 7. An empty list leaves selectedId at -1.
        if (selectedId == -1){
            data.firstOrNull()?.let { section ->
                selectedId = section.id
                listener?.onClick(section)
            }
        }

        // A full refresh is needed because every row's view type depends on selectedId, which may
        // have just changed.
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClicked?){
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SELECTED_VIEW) {
            val layout = ItemLayoutSelectedStoreCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SelectedViewHolder(layout)
        } else {
            val layout = ItemLayoutUnselectedStoreCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UnSelectedViewHolder(layout)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectedViewHolder -> {
                holder.bind(dataList[position])
            }
            is UnSelectedViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].id == selectedId) SELECTED_VIEW
        else RecyclerView.INVALID_TYPE
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class SelectedViewHolder(private val layout: ItemLayoutSelectedStoreCategoryBinding):
        BaseViewHolder<StoreGroup>(layout.root) {

        /**
         * Selected rows get no click handler, so tapping the current group does nothing.
         */
        override fun bind(item: StoreGroup) {
            item.image?.let {
                layout.icon.loadImage(it)
            }
            layout.titleTv.text = item.name
        }
    }

    inner class UnSelectedViewHolder(private val layout: ItemLayoutUnselectedStoreCategoryBinding):
        BaseViewHolder<StoreGroup>(layout.root) {

        private lateinit var section: StoreGroup

        init {
            // The handler is set once per holder and reads section, which bind replaces whenever
            // the holder is recycled onto another position.
            layout.root.setOnClickListener {
                selectedId = section.id
                listener?.onClick(section)
                // Redrawing every row turns the previously selected row back into the unselected
                // layout and this row into the selected one.
                notifyDataSetChanged()
            }
        }

        override fun bind(item: StoreGroup) {
            section = item
            item.image?.let {
                layout.icon.loadImage(it)
            }
            layout.titleTv.text = item.name
        }
    }
}
