package com.galtevik.pharmacy.presenter.orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class OrderDetailsFragmentDirections private constructor() {
  companion object {
    fun actionOrderDetailsFragmentToCreateTicketFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderDetailsFragment_to_createTicketFragment2)
  }
}
