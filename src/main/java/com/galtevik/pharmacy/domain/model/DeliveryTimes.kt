package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * fees apply when the company's fees are based on the time slot.
 */
data class DeliveryTimes(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("from")
    val from: String = "",
    @SerializedName("to")
    val to: String = "",
    @SerializedName("fees")
    val fees: Float? = null
)
