/*
 * A gallery image with a string id; it is Parcelable because Product writes its images list into a
 * Parcel.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null
) : Parcelable
