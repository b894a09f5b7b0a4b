/*
 * Builds the navigation action from order details to ticket creation and passes the order id on.
 * The bundle comes from CreateTicketFragmentArgs.toBundle, so its keys are defined by that class,
 * not here.
 */
package com.galtevik.pharmacy.presenter.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.ticket.CreateTicketFragmentArgs

class OrderDetailsFragmentDirections private constructor() {
  private data class ActionOrderDetailsFragmentToCreateTicketFragment2(
    val orderId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderDetailsFragment_to_createTicketFragment2

    override val arguments: Bundle
      get() = CreateTicketFragmentArgs(orderId).toBundle()
  }

  companion object {
    /**
     * When no id is given it is -1, the same default OrderDetailsFragmentArgs uses.
     */
    fun actionOrderDetailsFragmentToCreateTicketFragment2(orderId: Int = -1): NavDirections =
        ActionOrderDetailsFragmentToCreateTicketFragment2(orderId)
  }
}
