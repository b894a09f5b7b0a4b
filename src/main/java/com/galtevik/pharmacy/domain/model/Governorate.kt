/*
 * A governorate with its areas; areas is mutable and may be null.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class Governorate(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("areas")
    var areas: List<Area>? = null
)
