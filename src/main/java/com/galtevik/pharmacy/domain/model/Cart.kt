/*
 * Gson model of a cart: products, deleted products and server totals, plus a locally computed
 * total.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class Cart(
    @SerializedName("products")
    val products: List<Product>? = null,
    @SerializedName("deleted_product")
    val deletedProduct: List<Product>? = null,
    @SerializedName("total_cart_price")
    val cartTotal: Float = 0f,
    @SerializedName("total_cart_count")
    val cartCount: Float = 0f
){
    fun getCartTotalWithoutOffer(): Double{
        // For each product this adds price × quantity plus its related total, e.g. 2.5 × 2 + 1 =
        // 6.0; a null product list gives 0.0.
        val total = products?.sumOf { (it.price * it.quantity) + it.totalOfAddedRelated }
        return total ?: 0.0
    }
}
