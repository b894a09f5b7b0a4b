/*
 * Forwards cart requests to the cart API and, on each success, copies the server's cart count and
 * price total into the local store so other screens can read them without a request. Add, remove
 * and summary responses carry totalCartCount and totalCartPrice, while the full cart carries
 * cartCount and cartTotal. getCartTotal only reads the stored value, so it is as fresh as the last
 * successful call.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.CartApi
import com.galtevik.pharmacy.data.remote.request_models.ProductCartRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.CartSummary
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.domain.repo.CartRepo
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class CartRepoImpl @Inject constructor(
    private val cartApi: CartApi,
    private val localStoreImpl: LocalStore
) : CartRepo {

    override fun addProductToCart(
        productId: Int,
        price: Float, mainPrice: Float, count: Float,
        type: Int, offerId: Int?, related: Int, unit: Int?,
        extra: List<Int>?
    ): Single<ResponseWrapper<ProductCart>> {
        // ProductCartRequest is positional and takes type before count, the reverse of this
        // method's parameter order; the leading 1 is a fixed value.
        return cartApi.addProductToCart(
            ProductCartRequest(
                1,
                productId,
                price,
                mainPrice,
                type,
                count,
                offerId,
                related,
                unit,
                extra
            )
        ).doOnSuccess {
            localStoreImpl.setCartCount(it.data.totalCartCount)
            localStoreImpl.setCartTotal(it.data.totalCartPrice)
        }
    }

    override fun removeProductCart(
        productId: Int,
        cartId: Int
    ): Single<ResponseWrapper<ProductCart>> {
        // Stores the totals the server returns after removal rather than subtracting locally.
        return cartApi.removeProductToCart(productId, cartId).doOnSuccess {
            localStoreImpl.setCartCount(it.data.totalCartCount)
            localStoreImpl.setCartTotal(it.data.totalCartPrice)

        }
    }

    override fun getCart(): Single<ResponseWrapper<Cart>> {
        return cartApi.getUserCart().doOnSuccess {
            Timber.v("set vale to shared prefrences")
            localStoreImpl.setCartCount(it.data.cartCount)
            localStoreImpl.setCartTotal(it.data.cartTotal)
        }
    }

    /**
     * Makes no network call; returns the value cached by the last successful cart call, or 0 after
     * logout has reset it.
     */
    override fun getCartTotal(): Float {
        return localStoreImpl.cartTotal
    }

    override fun getCartSummary(): Single<ResponseWrapper<CartSummary>> {
        return cartApi.getCartSummary().doOnSuccess {
            Timber.v("set vale to shared prefrences")
            localStoreImpl.setCartCount(it.data.totalCartCount)
            localStoreImpl.setCartTotal(it.data.totalCartPrice)
            // Null loyalty fields from the server are stored as 0 and 0f, so the stored values are
            // never null.
            localStoreImpl.loyaltyPoint = it.data.pointsCount ?: 0
            localStoreImpl.loyaltyCash = it.data.pointsCash ?: 0f

        }
    }

}
