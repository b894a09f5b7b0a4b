package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Id 0 is the app's own "all brands" tile.
 */
@Parcelize
data class Brand(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null
) : Parcelable
