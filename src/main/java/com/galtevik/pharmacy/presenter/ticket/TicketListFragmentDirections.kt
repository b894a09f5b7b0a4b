/*
 * Builds the two navigation actions out of the ticket list. Companion functions return private
 * NavDirections whose action id picks the nav-graph edge. The arguments bundle is rebuilt on each
 * read by the target screen's args class, so keys and defaults match what that screen's fromBundle
 * reads.
 */
package com.galtevik.pharmacy.presenter.ticket

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Ticket

class TicketListFragmentDirections private constructor() {
  private data class ActionTicketListFragmentToCreateTicketFragment(
    val orderId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_ticketListFragment_to_createTicketFragment

    override val arguments: Bundle
      get() = CreateTicketFragmentArgs(orderId).toBundle()
  }

  private data class ActionTicketListFragmentToTicketDetailsFragment(
    val ticket: Ticket
  ) : NavDirections {
    override val actionId: Int = R.id.action_ticketListFragment_to_ticketDetailsFragment

    override val arguments: Bundle
      get() = TicketDetailsFragmentArgs(ticket).toBundle()
  }

  companion object {
    /**
     * With no argument, orderId stays -1; CreateTicketFragmentArgs writes it as "orderId" = -1 and
     * reads it back as -1, a ticket about no order.
     */
    fun actionTicketListFragmentToCreateTicketFragment(orderId: Int = -1): NavDirections =
        ActionTicketListFragmentToCreateTicketFragment(orderId)

    fun actionTicketListFragmentToTicketDetailsFragment(ticket: Ticket): NavDirections =
        ActionTicketListFragmentToTicketDetailsFragment(ticket)
  }
}
