/*
 * Gives view models one shared channel for cart changes. Each add or remove call passes a
 * CartRepoImpl request, a single single-event live data and an item to the inherited execute. The
 * UI reads that live data through cartProductObserver. Before adding, the price to charge is
 * worked out from the product's offer.
 */
package com.galtevik.pharmacy.base

import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

open class BaseViewModelWithCart @Inject constructor(
    private val cartRepoImpl: CartRepoImpl
) : BaseViewModel() {

    /**
     * Created lazily and used by every add and remove call. Outside this class it can only be
     * reached through cartProductObserver.
     */
    private val addToCartLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<ProductCart>>>() }

    fun addProductToCart(
        product: Product,
        related: Int = 0,
        unit: Int? = null,
        extra: List<Int>? = null
    ) {
        // A related value of 0 marks the main product and any other value marks a related item.
        // This changes the price for the related-item offers, and the item passed along becomes
        // the product id instead of the product.
        execute(
            cartRepoImpl.addProductToCart(
                productId = product.id,
                price = getProductCartPrice(product, related),
                mainPrice = product.price,
                count = product.count,
                offerId = product.offer?.id,
                related = related,
                unit = unit,
                extra = extra
            ), addToCartLiveData,
            item = if (related == 0) product else product.id
        )
    }

    fun removeFromCart(productId: Int, cartId: Int) {
        execute(cartRepoImpl.removeProductCart(productId, cartId), addToCartLiveData, productId)
    }

    fun removeFromCart(product: Product, cartId: Int) {
        execute(cartRepoImpl.removeProductCart(product.id, cartId), addToCartLiveData, product)
    }

    fun removeFromCart(product: Product) {
        // A product with no productCart is removed with cart id 0.
        execute(cartRepoImpl.removeProductCart(product.id, product.productCart?.id ?: 0), addToCartLiveData, product)
    }

    val cartProductObserver: SingleLiveEvent<IViewState<ResponseWrapper<ProductCart>>>
        get() = addToCartLiveData

    // Price charged for the product in the cart, depending on its offer
    private fun getProductCartPrice(p: Product, related: Int = 0): Float {
        // A product without an offer has a null type, so it falls to the else branch and pays the
        // full price.
        return when (p.offer?.type) {
            // If the offer carries no price, the product is charged 0.
            OfferType.SPECIAL_PRICE -> p.offer?.price ?: 0f

            // Takes the percentage off the base price. For example, price 40 with percentage 25
            // gives (100 - 25) * 40 / 100 = 30. A missing percentage counts as 0, which keeps the
            // full price.
            OfferType.PERCENTAGE -> (100f - (p.offer?.percentage ?: 0f)).times(p.price).div(100f)

            OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED -> {
                // Only related items get the discount, and the main product stays at full price.
                if (related == 0) {
                    p.price
                } else {
                    (100f - (p.offer?.percentage ?: 0f)).times(p.price).div(100f)
                }
            }

            OfferType.BUY_TWO_PAY_ONE -> {
                // Each unit is charged half, so a price of 10 becomes 5.
                p.price / 2
            }

            OfferType.BUY_ONE_GET_FREE_RELATED -> {
                // The related item is free, and the main product keeps its full price.
                if (related == 0) {
                    p.price
                } else {
                    0f
                }
            }

            else -> p.price
        }
    }
}
