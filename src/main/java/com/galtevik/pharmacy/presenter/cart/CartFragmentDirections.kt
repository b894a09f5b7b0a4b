/*
 * Builds the navigation actions that lead away from the cart screen. A companion object hands out
 * NavDirections of two kinds. Checkout, home and auth get ActionOnlyNavDirections with no
 * arguments. The two product routes get private data classes that carry slider id, product id and
 * barcode into a Bundle. Callers can reach those classes only through the factory functions.
 */
package com.galtevik.pharmacy.presenter.cart

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class CartFragmentDirections private constructor() {
  /**
   * Both argument-carrying actions write the same three keys, and the -1 and null defaults are
   * written as they are, so the target screen receives every key even when the caller passed
   * nothing.
   */
  private data class CartToProductView(
    public val sliderId: Int = -1,
    public val productId: Int = -1,
    public val barcode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.cart_to_product_view

    /**
     * A new Bundle is built on each read, so changing the returned Bundle leaves the action's own
     * fields untouched.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
      }
  }

  private data class ActionCartDestToProductRelatedOfferFragment(
    public val sliderId: Int = -1,
    public val productId: Int = -1,
    public val barcode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cart_dest_to_productRelatedOfferFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
      }
  }

  public companion object {
    public fun cartToProductView(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = CartToProductView(sliderId, productId, barcode)

    public fun actionCartDestToCheckoutActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cart_dest_to_checkoutActivity)

    public fun goBackHome(): NavDirections = ActionOnlyNavDirections(R.id.go_back_home)

    public fun actionCartDestToAuthActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cart_dest_to_authActivity)

    public fun actionCartDestToProductRelatedOfferFragment(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = ActionCartDestToProductRelatedOfferFragment(sliderId, productId, barcode)
  }
}
