/*
 * Gson model of cart count, price and loyalty balances; all default to zero except the points
 * count, which defaults to null.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class CartSummary(
    @SerializedName("total_cart_count")
    val totalCartCount: Float? = 0f,
    @SerializedName("total_cart_price")
    val totalCartPrice: Float? = 0f,
    @SerializedName("loyalty_points")
    val pointsCount: Int? = null,
    @SerializedName("loyalty_cash")
    val pointsCash: Float? = 0f

)
