/*
 * Reads the required "details" string argument from a bundle. Unlike the other argument classes,
 * it has no default and no toBundle.
 */
package com.galtevik.pharmacy.presenter.product

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val details: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, so details is
            // never null.
            val __details = bundle.getString("details")
                ?: throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            return ProductDetailsFragmentArgs(__details)
        }
    }
}
