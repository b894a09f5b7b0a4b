package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * storeId is the store that delivers to this region (null if none does).
 */
data class Region(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("store_id")
    val storeId: Int? = null
)
