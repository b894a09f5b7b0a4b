package com.galtevik.pharmacy.presenter.orders

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The order to show; -1 when the bundle has none, which the fragment treats as "leave".
 */
data class OrderDetailsFragmentArgs(
  val orderId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
      bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
      return OrderDetailsFragmentArgs(bundle.getInt("orderId", -1))
    }
  }
}
