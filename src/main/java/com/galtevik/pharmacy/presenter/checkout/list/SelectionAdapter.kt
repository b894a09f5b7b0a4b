/*
 * Shows a list of Address or Brunch items in one address-style row layout and reports taps to the
 * shared OnItemClicked listener. updateSelection replaces the backing list, getItemViewType picks
 * a row type from each item's class, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item for that holder. Each holder keeps the item it last bound so its
 * click listener, set once at creation, reports the current item. When an item has no address
 * text, the holder starts a coroutine that looks one up from latitude and longitude, and cancels
 * that coroutine when the row is bound again.
 */
package com.galtevik.pharmacy.presenter.checkout.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.databinding.ItemLayoutAddressBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brunch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The list is expected to hold only Address and Brunch items, because any non-Address item is cast
 * to Brunch when bound.
 */
class SelectionAdapter<T>(private val listener: OnItemClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val BRUNCH_VIEW = 1
        const val ADDRESS_VIEW = 2
    }

    /**
     * Owned by the adapter, so changing the caller's list later has no effect until
     * updateSelection is called again.
     */
    private val dataList = ArrayList<T>()

    fun updateSelection(list: List<T>) {
        dataList.apply {
            clear()
            addAll(list)
        }
        // Rebinds every visible row, and each rebind cancels or restarts that row's address
        // lookup.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout without attaching it, because RecyclerView
        // attaches the row itself, and any viewType other than ADDRESS_VIEW gets a
        // BrunchViewHolder.
        return if (viewType == ADDRESS_VIEW) {
            val binding = ItemLayoutAddressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddressViewHolder(binding, listener)
        } else {
            val binding = ItemLayoutAddressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BrunchViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder and item always agree because both come from getItemViewType for the same
        // position, for example [Address, Brunch] gives types [2, 1].
        if (holder is AddressViewHolder) {
            holder.bind(dataList[position] as Address)
        } else if (holder is SelectionAdapter<*>.BrunchViewHolder) {
            holder.bind(dataList[position] as Brunch)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is Address -> ADDRESS_VIEW
            else -> BRUNCH_VIEW
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * This class is nested rather than inner, so the listener is passed in explicitly.
     */
    class AddressViewHolder(
        private val layout: ItemLayoutAddressBinding,
        private val listener: OnItemClicked
    ) : BaseViewHolder<Address>(layout.root) {

        private var address: Address? = null

        /**
         * Holds the running lookup so that the next bind can cancel it.
         */
        private var addressJob: Job? = null

        init {
            // Taps are forwarded only when the bound address has a storeId; addresses without one
            // show errorView and ignore taps.
            layout.root.setOnClickListener {
                if (address != null && address?.storeId != null)
                    listener.onClick(address)
            }
        }


        override fun bind(item: Address) {
            address = item

            layout.addressTitle.text = item.name
            layout.addressPhone.text = item.phone

            // Only the value 1 marks the default; 0 or any other value hides the badge.
            layout.addressDefault.isVisible = item.isDefault == 1


            if (item.storeId == null) {
                layout.errorView.toVisible()
            } else {
                layout.errorView.toGone()
            }

            if (item.address != null) {
                // a lookup still running for a previously bound item must not overwrite this text
                addressJob?.cancel()
                layout.addressDetails.text = item.address
            } else {
                addressJob?.cancel()
                // Cleared first so a recycled row does not keep showing the previous item's text
                // while the lookup runs.
                layout.addressDetails.text = ""

                // The job is not tied to the view's lifecycle, so it runs until it finishes or the
                // next bind cancels it.
                addressJob = GlobalScope.launch(Dispatchers.IO) {
                    Timber.v("id:%s <====> thired %s ", item.id, this.toString())

                    val location = MapUtils.locationData(
                        item.latitude,
                        item.longitude,
                        layout.root.context
                    )

                    // Views are touched only on Main; when no location comes back, the text stays
                    // empty.
                    location?.let {
                        withContext(Dispatchers.Main) {
                            layout.addressDetails.text = it
                        }
                    }
                }
            }
        }

    }

    /**
     * This class is inner, so it uses the adapter's listener directly.
     */
    inner class BrunchViewHolder(private val layout: ItemLayoutAddressBinding) :
        BaseViewHolder<Brunch>(layout.root) {

        private var brunch: Brunch? = null

        private var brunchJob: Job? = null

        init {
            layout.root.setOnClickListener {
                // Unlike addresses, a branch is forwarded whenever one is bound, with no storeId
                // check.
                brunch?.let {
                    listener.onClick(it)
                }
            }
        }

        override fun bind(item: Brunch) {
            brunch = item


            layout.addressTitle.text = item.name
            layout.addressPhone.text = item.phone


            // The lookup from coordinates runs only when address is null; it runs off the main
            // thread and sets the text on Main when done.
            brunchJob?.cancel()
            if (item.address != null) {
                layout.addressDetails.text = item.address
            } else {
                layout.addressDetails.text = ""
                brunchJob = GlobalScope.launch(Dispatchers.IO) {
                    val location =
                        MapUtils.locationData(item.latitude, item.longitude, layout.root.context)
                    // The result is applied on Main without a null check, unlike in
                    // AddressViewHolder.
                    withContext(Dispatchers.Main) {
                        layout.addressDetails.text = location
                    }
                }
            }
        }

    }

}
