package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Shown while start <= now < end; without dates it is always shown.
 */
data class FlashDeal(
    @SerializedName("start")
    val start: Date? = null,
    @SerializedName("end")
    val end: Date? = null,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("btn_text")
    val btnText: String? = null,
    @SerializedName("type")
    val type: FlashDealType = FlashDealType.PRODUCT,
    @SerializedName("action_id")
    val actionId: Int? = null
)
