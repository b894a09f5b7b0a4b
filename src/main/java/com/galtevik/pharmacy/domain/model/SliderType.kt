/*
 * What a home slider opens, read from JSON "1" to "5"; Slider falls back to LINK by default.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class SliderType {
    @SerializedName("1")
    PRODUCT,
    @SerializedName("2")
    MULTI_PRODUCT,
    @SerializedName("3")
    CATEGORY,
    @SerializedName("4")
    BRAND,
    @SerializedName("5")
    LINK
}
