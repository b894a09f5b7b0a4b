/*
 * Promo code scope; the only known JSON value, "1", maps to ON_ORDER.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class PromoType {
    @SerializedName("1")
    ON_ORDER
}
