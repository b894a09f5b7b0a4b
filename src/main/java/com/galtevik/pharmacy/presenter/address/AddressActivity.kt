/*
 * Hosts the address screens, giving its generated base class the inflated view binding and the
 * AddressViewModel class, with no extra startup work.
 */
package com.galtevik.pharmacy.presenter.address

import com.galtevik.pharmacy.databinding.ActivityAddressBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressActivity : Hilt_AddressActivity<AddressViewModel, ActivityAddressBinding>() {
    override fun getViewBinding() = ActivityAddressBinding.inflate(layoutInflater)
    override fun getViewModelClass() = AddressViewModel::class.java

    override fun initOnCreate() {}
}
