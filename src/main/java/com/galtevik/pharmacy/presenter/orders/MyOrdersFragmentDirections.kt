/*
 * Builds the navigation action from the orders list to order details and carries the order id in a
 * bundle under "orderId". The private constructor leaves the companion factory as the only way to
 * get an action.
 */
package com.galtevik.pharmacy.presenter.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class MyOrdersFragmentDirections private constructor() {
  private data class ActionMyOrderDestToOrderDetailsFragment(
    val orderId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_myOrderDest_to_orderDetailsFragment

    override val arguments: Bundle
      get() {
        // A new bundle is built on each read, so no two callers hold the same one.
        val result = Bundle()
        // The key matches OrderDetailsFragmentArgs and the bundle MainActivity builds for a push.
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  companion object {
    /**
     * With no argument the id is -1. OrderDetailsFragmentArgs also reads back -1 when the key is
     * absent.
     */
    fun actionMyOrderDestToOrderDetailsFragment(orderId: Int = -1): NavDirections =
        ActionMyOrderDestToOrderDetailsFragment(orderId)
  }
}
