package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * Sets the cart line's quantity to count (absolute). price is the unit price after the offer,
 * mainPrice the regular one; related is the parent line id of a related-offer item, else 0.
 */
data class ProductCartRequest(
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("price")
    val price: Float,
    @SerializedName("main_price")
    val mainPrice: Float,
    @SerializedName("type")
    val type: Int,
    @SerializedName("quantity")
    val count: Float,
    @SerializedName("offer_id")
    val offerId: Int?,
    @SerializedName("related")
    val related: Int,
    @SerializedName("unit_id")
    val unit: Int?,
    @SerializedName("extra")
    val extra: List<Int>?
)
