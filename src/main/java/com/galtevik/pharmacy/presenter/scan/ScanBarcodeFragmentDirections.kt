/*
 * Builds the navigation action from the scan screen to the product view. It packs slider id,
 * product id and barcode into the bundle that the destination receives.
 */
package com.galtevik.pharmacy.presenter.scan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

/**
 * The private constructor prevents instances; callers use only the companion factory.
 */
class ScanBarcodeFragmentDirections private constructor() {
  /**
   * Any argument the caller leaves out is sent as its default, -1 or null.
   */
  private data class ActionScanBarcodeFragmentToProductViewFragment(
    public val sliderId: Int = -1,
    public val productId: Int = -1,
    public val barcode: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_scanBarcodeFragment_to_productViewFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read. For example, barcode "123" alone yields
        // slider_id=-1, product_id=-1 and barcode="123".
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private data class.
     */
    public fun actionScanBarcodeFragmentToProductViewFragment(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null,
    ): NavDirections =
        ActionScanBarcodeFragmentToProductViewFragment(sliderId, productId, barcode)
  }
}
