/*
 * Shows saved addresses as a list: the adapter inflates one row layout per holder, and the holder
 * fills that row from an Address.
 */
package com.galtevik.pharmacy.presenter.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.ItemLayoutAddressBinding
import com.galtevik.pharmacy.domain.model.Address

/**
 * The saved addresses; a tap on a row hands its Address to the listener (BaseRecyclerAdapter).
 */
class AddressAdapter : BaseRecyclerAdapter<AddressAdapter.AddressViewHolder, Address>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Address> {
        val itemBinding = ItemLayoutAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(itemBinding)
    }

    class AddressViewHolder(private val layout: ItemLayoutAddressBinding) : BaseBindingViewHolder<Address>(layout) {
        override fun bind(item: Address) {
            layout.addressTitle.text = item.name
            layout.addressPhone.text = item.phone
            // A null or blank typed address falls back to mapAddress; for example, address ""
            // shows mapAddress instead.
            layout.addressDetails.text = if (item.address.isNullOrBlank()) item.mapAddress else item.address
            // isDefault is an Int flag, and only exactly 1 shows the default badge, so 0 or any
            // other value hides it.
            layout.addressDefault.isVisible = item.isDefault == 1
            // The error view shows whenever the address has no storeId.
            layout.errorView.isVisible = item.storeId == null
        }
    }
}
