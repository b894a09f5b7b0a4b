package com.galtevik.pharmacy.presenter.ticket

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * "orderId" links the new ticket to an order; -1 when it is about none.
 */
data class CreateTicketFragmentArgs(
  val orderId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateTicketFragmentArgs =
      CreateTicketFragmentArgs(if (bundle.containsKey("orderId")) bundle.getInt("orderId") else -1)
  }
}
