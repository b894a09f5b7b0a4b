package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the loyalty points history.
 */
data class Loyalty(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("cash")
    val cash: Float? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null
)
