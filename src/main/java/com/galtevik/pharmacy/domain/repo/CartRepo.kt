/*
 * Declares cart access: fetching the cart and its summary, and adding and removing products, all
 * as RxJava Singles, plus a synchronous Float from getCartTotal.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.CartSummary
import com.galtevik.pharmacy.domain.model.ProductCart
import io.reactivex.Single

interface CartRepo {

    fun getCart(): Single<ResponseWrapper<Cart>>

    fun getCartSummary(): Single<ResponseWrapper<CartSummary>>

    /**
     * Only productId, price, mainPrice and count are required. type defaults to 1 and related to
     * 0; the rest default to null. Overrides inherit these defaults and cannot redeclare them.
     */
    fun addProductToCart(
        productId: Int,
        price: Float,
        mainPrice: Float,
        count: Float,
        type: Int = 1,
        offerId: Int? = null,
        related: Int = 0,
        unit: Int? = null,
        extra: List<Int>? = null,
    ): Single<ResponseWrapper<ProductCart>>

    fun getCartTotal(): Float

    /**
     * Removal needs both the product id and the cart id.
     */
    fun removeProductCart(productId: Int, cartId: Int): Single<ResponseWrapper<ProductCart>>

}
