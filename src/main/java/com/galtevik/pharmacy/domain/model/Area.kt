/*
 * Gson model of an area with an optional id, an optional name and its list of regions.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("regions")
    var regions: List<Region>? = null
)
