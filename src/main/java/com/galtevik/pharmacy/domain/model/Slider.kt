package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * link "#" means none.
 */
data class Slider(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: SliderType = SliderType.LINK,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("image")
    val image: String? = null
)
