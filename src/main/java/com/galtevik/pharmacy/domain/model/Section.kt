package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * color is "#RRGGBB" or two colours "#RRGGBB,#RRGGBB" for a gradient.
 */
@Parcelize
data class Section(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    val color: String = "",
    @SerializedName("products")
    var products: List<Product>? = null
) : Parcelable
