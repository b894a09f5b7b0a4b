/*
 * Builds the navigation actions that leave the checkout fragment: one goes to the payment fragment
 * with a pickup flag, and one goes to an address activity with no arguments.
 */
package com.galtevik.pharmacy.presenter.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class CheckoutFragmentDirections private constructor() {
  private data class ActionCheckoutFragmentToPaymentFragment(
    val pickup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_paymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the key "pickup", which the payment destination must read by that same
        // name; the flag defaults to false.
        result.putBoolean("pickup", this.pickup)
        return result
      }
  }

  companion object {
    fun actionCheckoutFragmentToPaymentFragment(pickup: Boolean = false): NavDirections =
        ActionCheckoutFragmentToPaymentFragment(pickup)

    fun actionCheckoutFragmentToAddressActivity2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_addressActivity2)
  }
}
