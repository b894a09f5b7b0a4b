/*
 * Describes the navigation action from the favourite list to the product view; the private class
 * can only be obtained through the companion factory, which returns it as NavDirections.
 */
package com.galtevik.pharmacy.presenter.favourite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class FavouriteFragmentDirections private constructor() {
  private data class FavouriteListToProductView(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.favourite_list_to_product_view

    /**
     * A new Bundle is built on every read, and the defaults of -1 and a null barcode are written
     * as they are when the caller leaves them out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("slider_id", this.sliderId)
      result.putInt("product_id", this.productId)
      result.putString("barcode", this.barcode)
      return result
    }
  }

  companion object {
    fun favouriteListToProductView(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = FavouriteListToProductView(sliderId, productId, barcode)
  }
}
