/*
 * Holds a product list's filter facets: price bounds that default to 0f, and optional brand,
 * active-ingredient and category lists.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The facets of a product list, shown by the filter dialog.
 */
@Parcelize
data class Filter(
    @SerializedName("min_price")
    val minPrice: Float = 0f,
    @SerializedName("max_price")
    val maxPrice: Float = 0f,
    @SerializedName("brands")
    val brands: List<Option>? = null,
    @SerializedName("active_ingredient")
    val activeIngredient: List<Option>? = null,
    @SerializedName("category")
    val category: List<Category>? = null
) : Parcelable {

    /**
     * Shared id-and-name entry for brands and active ingredients; it is Parcelable so the
     * enclosing Filter can be parcelled.
     */
    @Parcelize
    data class Option(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = ""
    ) : Parcelable
}
