/*
 * Builds the navigation action from the product list to the product view. The companion factory is
 * the only way to create it, since both the outer constructor and the action class are private. It
 * returns a NavDirections holding the action id and three arguments.
 */
package com.galtevik.pharmacy.presenter.products

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class ProductsFragmentDirections private constructor() {
  private data class ProductListToProductView(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.productList_to_productView

    /**
     * Builds a fresh Bundle on every access, and barcode is written even when it is null.
     */
    override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
      }
  }

  companion object {
    fun productListToProductView(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = ProductListToProductView(sliderId, productId, barcode)
  }
}
