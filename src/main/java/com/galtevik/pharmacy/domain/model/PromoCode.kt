package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * minimum is the cart total the code needs; amount is money or a percentage by discountType.
 */
data class PromoCode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("minimum")
    val minimum: Float? = null,
    @SerializedName("type")
    val type: PromoType? = null,
    @SerializedName("discount_type")
    val discountType: PromoDiscountType? = null
)
