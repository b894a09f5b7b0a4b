/*
 * Hosts the delivery-area screen by inflating its view binding, and needs no extra setup when it
 * is created.
 */
package com.galtevik.pharmacy.presenter.delivery_area

import com.galtevik.pharmacy.databinding.ActivityDeliveryAreaBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryAreaActivity : Hilt_DeliveryAreaActivity() {

    override fun getViewBinding(): ActivityDeliveryAreaBinding = ActivityDeliveryAreaBinding.inflate(layoutInflater)

    override fun initOnCreate() {}
}
