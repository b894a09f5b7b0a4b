package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * path is the image URL from the server, or a local file path (id -1) while uploading.
 */
data class InsuranceCard(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image")
    val path: String? = null,
    @SerializedName("type")
    val type: InsuranceFileType? = null
) {
    val image: String? get() = path
}
