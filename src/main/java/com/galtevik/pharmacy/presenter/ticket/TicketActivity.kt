/*
 * Hosts the ticket screens, inflating ActivityTicketBinding as its layout and adding no setup of
 * its own in initOnCreate.
 */
package com.galtevik.pharmacy.presenter.ticket

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.databinding.ActivityTicketBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TicketActivity : Hilt_TicketActivity() {

    override fun getViewBinding(): ActivityTicketBinding {
        return ActivityTicketBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {
    }

}
