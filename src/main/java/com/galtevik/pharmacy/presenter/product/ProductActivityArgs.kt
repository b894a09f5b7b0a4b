/*
 * Holds the three optional ways to open ProductActivity and converts them to and from a Bundle or
 * SavedStateHandle. It uses the keys slider_id, product_id and barcode. An absent id is -1 and an
 * absent barcode is null, which is the form ProductActivity checks.
 */
package com.galtevik.pharmacy.presenter.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductActivityArgs(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
) : NavArgs {
    /**
     * Writes all three keys even when they hold defaults, so fromBundle gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["slider_id"] = this.sliderId
        result["product_id"] = this.productId
        result["barcode"] = this.barcode
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductActivityArgs {
            bundle.classLoader = ProductActivityArgs::class.java.classLoader
            val __sliderId: Int
            // A missing key falls back to the same default as the constructor, so an empty bundle
            // yields (-1, -1, null).
            if (bundle.containsKey("slider_id")) {
                __sliderId = bundle.getInt("slider_id")
            } else {
                __sliderId = -1
            }
            val __productId: Int
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getInt("product_id")
            } else {
                __productId = -1
            }
            val __barcode: String?
            if (bundle.containsKey("barcode")) {
                // A barcode key that is present but holds null also gives null.
                __barcode = bundle.getString("barcode")
            } else {
                __barcode = null
            }
            return ProductActivityArgs(sliderId = __sliderId, productId = __productId, barcode = __barcode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductActivityArgs {
            val __sliderId : Int?
            if (savedStateHandle.contains("slider_id")) {
                __sliderId = savedStateHandle["slider_id"]
                if (__sliderId == null) {
                    throw IllegalArgumentException("Argument \"slider_id\" of type integer does not support null values")
                }
            } else {
                __sliderId = -1
            }
            val __productId : Int?
            if (savedStateHandle.contains("product_id")) {
                __productId = savedStateHandle["product_id"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" of type integer does not support null values")
                }
            } else {
                __productId = -1
            }
            val __barcode : String?
            if (savedStateHandle.contains("barcode")) {
                // No null check here, since the barcode field is nullable.
                __barcode = savedStateHandle["barcode"]
            } else {
                __barcode = null
            }
            return ProductActivityArgs(sliderId = __sliderId, productId = __productId, barcode = __barcode)
        }
    }
}
