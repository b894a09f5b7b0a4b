/*
 * One line of a placed order as Gson reads it; quantity is a Float like Product's, so fractional
 * steps fit, and every field may be null.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("quantity")
    val quantity: Float? = null,
    @SerializedName("price")
    val price: Float? = null,
    @SerializedName("special_price")
    val specialPrice: Float? = null,
    @SerializedName("old_price")
    val oldPrice: Float? = null,
    @SerializedName("offer_type")
    val offerType: OfferType? = null
)
