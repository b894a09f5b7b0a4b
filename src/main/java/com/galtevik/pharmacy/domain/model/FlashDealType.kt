/*
 * Flash deal targets, which Gson maps from the JSON strings "1" to "3".
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class FlashDealType {
    @SerializedName("1")
    PRODUCT,
    @SerializedName("2")
    BRAND,
    @SerializedName("3")
    CATEGORY
}
