/*
 * Checks that ProductActivityArgs survives a Bundle round trip, that an empty Bundle yields the
 * defaults, and that a null product_id in a SavedStateHandle is refused.
 */
package com.galtevik.pharmacy.presenter.product

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductActivityArgsTest {

    @Test
    fun argsSurviveTheBundleAndMissingKeysMeanNotSupplied() {
        val args = ProductActivityArgs(productId = 7, barcode = "6221000000017")
        assertEquals(args, ProductActivityArgs.fromBundle(args.toBundle()))
        assertEquals(ProductActivityArgs(), ProductActivityArgs.fromBundle(android.os.Bundle()))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aNullProductIdInTheSavedStateIsRefused() {
        // The key is present but null, which is not the same as being absent.
        ProductActivityArgs.fromSavedStateHandle(SavedStateHandle(mapOf("product_id" to null)))
    }
}
