/*
 * Lists delivery addresses and shows a selection icon on the one whose id equals selectedId.
 * Entries are held as Any: a String entry becomes the "change address" row (type 0) and an Address
 * becomes an address row (type 1). Taps go to the optional listener, with address rows sending
 * their Address and the change row sending an empty string. The list starts with one empty-string
 * entry, but updateData clears it, so after the first update only addresses are shown.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.databinding.ItemLayoutChangeDeleveryAddressBinding
import com.galtevik.pharmacy.databinding.ItemLayoutDeleveryAddressBinding
import com.galtevik.pharmacy.domain.model.Address

class DeliverAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClicked? = null
    /**
     * Address rows use CHANGE_VIEW + 1, which is 1.
     */
    private var CHANGE_VIEW = 0
    /**
     * Starts at 0, so until changeSelectedId is called an address with id 0 is shown as selected.
     */
    private var selectedId = 0
    // String entries render as the "change address" item, Address entries as addresses
    private val dataList = arrayListOf<Any>("")

    fun updateData(data: List<Address>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(onItemClicked: OnItemClicked?) {
        listener = onItemClicked
    }

    /**
     * Rebinds every row so the icon disappears from the old address and appears on the new one.
     */
    fun changeSelectedId(newId: Int) {
        selectedId = newId
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is String) CHANGE_VIEW else CHANGE_VIEW + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CHANGE_VIEW) {
            val itemView = ItemLayoutChangeDeleveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChangeLocationViewHolder(itemView)
        } else {
            val itemView = ItemLayoutDeleveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LocationViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChangeLocationViewHolder -> holder.bind(dataList[position] as String)
            is LocationViewHolder -> holder.bind(dataList[position] as Address)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class LocationViewHolder(private val layout: ItemLayoutDeleveryAddressBinding) : BaseViewHolder<Address>(layout.root) {

        /**
         * Holds the item from the most recent bind, so the click handler set once in init reports
         * the address the recycled row currently shows.
         */
        private var address: Address? = null

        init {
            layout.root.setOnClickListener {
                address?.let { listener?.onClick(it) }
            }
        }

        override fun bind(item: Address) {
            address = item
            // A null or blank name shows the fixed "NO NAME" title.
            if(item.name.isNullOrBlank())
                layout.title.text = "NO NAME"
            else
                layout.title.text = item.name

            // Uses mapAddress only when the typed address is null or blank.
            if(item.address.isNullOrBlank())
                layout.details.text = item.mapAddress
            else
                layout.details.text = item.address
            // An address with a null id is never marked as selected, even when selectedId has a
            // value.
            if(item.id == null || item.id != selectedId)
                layout.selectIcom.toInVisible()
            else{
                layout.selectIcom.toVisible()
            }
        }
    }

    inner class ChangeLocationViewHolder(layout: ItemLayoutChangeDeleveryAddressBinding) : BaseViewHolder<String>(layout.root) {
        init {
            layout.root.setOnClickListener {
                listener?.onClick("")
            }
        }

        override fun bind(item: String) {
        }
    }
}
