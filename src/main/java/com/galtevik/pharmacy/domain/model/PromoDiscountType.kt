/*
 * Tells whether PromoCode.amount is money or a percentage, read from JSON "1" or "2".
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class PromoDiscountType {
    @SerializedName("1")
    AMOUNT,
    @SerializedName("2")
    PERCENTAGE
}
