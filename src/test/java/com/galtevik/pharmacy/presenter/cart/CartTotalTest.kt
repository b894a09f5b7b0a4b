/*
 * Checks getCartTotalWithoutOffer on plain Cart values, with no server or Android views involved.
 */
package com.galtevik.pharmacy.presenter.cart

import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.Product
import org.junit.Assert.assertEquals
import org.junit.Test

class CartTotalTest {

    @Test
    fun theTotalBeforeOffersCountsEveryLineAndItsAddedRelatedItems() {
        val cart = Cart(
            products = listOf(
                Product(id = 1, price = 10f, quantity = 3f, totalOfAddedRelated = 5.0),
                Product(id = 2, price = 4f, quantity = 2f)
            ),
            cartTotal = 36f
        )
        // 10 x 3 + 5 added related + 4 x 2 = 43. The cartTotal of 36 does not enter it, and an
        // empty Cart gives 0.
        assertEquals(43.0, cart.getCartTotalWithoutOffer(), 0.001)
        assertEquals(0.0, Cart().getCartTotalWithoutOffer(), 0.0)
    }
}
