/*
 * Shows a list of sections where each row holds its own nested RecyclerView driven by a
 * SectionProductAdapter. The constructor arguments are passed unchanged into every nested adapter,
 * so all sections share one click listener, product LiveData, lifecycle owner, currency and
 * company. updateData replaces the sections and rebinds every row, and binding a row gives the
 * whole Section to its nested adapter.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.ItemLayoutSectionGroupBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Section

class SectionGroupAdapter(
    private val listener: OnItemClicked,
    private val productLiveData: MutableLiveData<Product>,
    private val lifecycleOwner: LifecycleOwner,
    private val currency: String,
    private val company: Company
    ) : RecyclerView.Adapter<SectionGroupAdapter.SectionGroupViewHolder>() {

    private val dataList = arrayListOf<Section>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionGroupViewHolder {
        val itemBinding = ItemLayoutSectionGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionGroupViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SectionGroupViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateData(data: List<Section>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    inner class SectionGroupViewHolder(private val layout: ItemLayoutSectionGroupBinding) : BaseViewHolder<Section>(layout.root) {

        /**
         * Each outer view holder creates one nested adapter and attaches it once in init, so a
         * recycled row keeps that adapter and bind only swaps its Section.
         */
        private val sectionGroupAdapter = SectionProductAdapter(listener, productLiveData, lifecycleOwner, currency, company)

        init {
            layout.sectionGroupRec.adapter = sectionGroupAdapter
        }

        override fun bind(item: Section) {
            sectionGroupAdapter.updateList(item)
        }
    }
}
