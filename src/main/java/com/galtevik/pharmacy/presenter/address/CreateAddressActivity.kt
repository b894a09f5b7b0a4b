/*
 * Hilt-injected activity that inflates the create-address layout through view binding and does no
 * extra work in initOnCreate.
 */
package com.galtevik.pharmacy.presenter.address

import com.galtevik.pharmacy.databinding.ActivityCreateAddressBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateAddressActivity : Hilt_CreateAddressActivity() {
    override fun initOnCreate() {}

    override fun getViewBinding() = ActivityCreateAddressBinding.inflate(layoutInflater)
}
