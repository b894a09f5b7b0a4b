/*
 * Retrofit RxJava endpoints for reading the cart, adding and removing products, and fetching a
 * cart summary. Each Single emits one ResponseWrapper body or an error.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.ProductCartRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.CartSummary
import com.galtevik.pharmacy.domain.model.ProductCart
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {

    @GET("cart/getByCustomerId")
    fun getUserCart(): Single<ResponseWrapper<Cart>>

    /**
     * Removal is a DELETE with no body: the product id and the cart id both travel as query
     * parameters, so the cart id from getUserCart is needed first.
     */
    @DELETE("cart/removeProduct")
    fun removeProductToCart(
        @Query("product_id") productId: Int,
        @Query("cart_id") cartId: Int
    ): Single<ResponseWrapper<ProductCart>>

    @POST("cart/addProduct")
    fun addProductToCart(@Body request: ProductCartRequest): Single<ResponseWrapper<ProductCart>>

    @GET("cart/sharedCart")
    fun getCartSummary(): Single<ResponseWrapper<CartSummary>>

}
