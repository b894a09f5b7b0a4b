/*
 * Bottom sheet that lists delivery addresses through a lazily created adapter; the host supplies
 * the listener and the data, and that one listener receives both the adapter's item clicks and the
 * change button's click.
 */
package com.galtevik.pharmacy.presenter.home

import com.galtevik.pharmacy.base.BaseBottomSheetFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.FragmentChangeAddressBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.presenter.home.list.DeliverAddressAdapter

class ChangeAddressFragment :
    BaseBottomSheetFragment<FragmentChangeAddressBinding>() {


    private val adapter by lazy { DeliverAddressAdapter() }
    private var listener: OnItemClicked? = null

    fun setListener(listener: OnItemClicked?) {
        // The listener goes to the adapter and is also kept here, so the change button set up in
        // onResume reports to the same listener.
        adapter.setListener(listener)
        this.listener = listener
    }

    fun updateData(data: List<Address>, selectedId: Int) {
        adapter.changeSelectedId(selectedId)
        adapter.updateData(data)
    }

    override fun getViewBinding(): FragmentChangeAddressBinding =
        FragmentChangeAddressBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // The adapter and the click handler are attached again on every resume, not once when the
        // view is created.
        binding.addressRec.adapter = adapter
        binding.changeBtn.root.setOnClickListener {
            // The change button sends an empty string, and nothing happens if no listener was set.
            listener?.onClick("")
        }
    }
}
