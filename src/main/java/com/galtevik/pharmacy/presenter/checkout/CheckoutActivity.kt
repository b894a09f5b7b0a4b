/*
 * Hosts the checkout screen: it inflates its layout binding and does no extra setup when created.
 */
package com.galtevik.pharmacy.presenter.checkout

import com.galtevik.pharmacy.databinding.ActivityCheckoutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {

    override fun getViewBinding() = ActivityCheckoutBinding.inflate(layoutInflater)

    override fun initOnCreate() {
    }
}
