/*
 * Reads the splash screen's three deep-link ids from a navigation bundle into SplashFragmentArgs,
 * and each id falls back to -1 when its key is absent.
 */
package com.galtevik.pharmacy.presenter.splash

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Deep-link ids; -1 means the link carried none.
 */
data class SplashFragmentArgs(
  val brandId: Int = -1,
  val categoryId: Int = -1,
  val productId: Int = -1
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashFragmentArgs {
      bundle.classLoader = SplashFragmentArgs::class.java.classLoader
      // A bundle holding only "product_id" = 42 gives brandId -1, categoryId -1 and productId 42.
      return SplashFragmentArgs(
        bundle.getInt("brand_id", -1),
        bundle.getInt("category_id", -1),
        bundle.getInt("product_id", -1)
      )
    }
  }
}
