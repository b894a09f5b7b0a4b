package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Statuses come in progress order; Order.orderStatusGroup holds one id.
 */
data class OrderStatus(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("name_ar")
    val nameAr: String? = null
)
