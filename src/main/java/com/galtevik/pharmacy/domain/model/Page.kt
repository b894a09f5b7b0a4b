package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * content is HTML.
 */
data class Page(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: String? = null
)
