package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All products matching query within section id; also the body of product/productSearchItems.
 */
@Parcelize
data class SearchMore(
    @SerializedName("id")
    val id: Int,
    @SerializedName("query")
    val query: String?
) : Parcelable
