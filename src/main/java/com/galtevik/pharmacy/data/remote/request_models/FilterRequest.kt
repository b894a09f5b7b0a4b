package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * Products of category categoryId narrowed by name, price range, ingredient, category and brand
 * ids. Often only the category is set.
 */
data class FilterRequest(
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("name")
    val search: String? = null,
    @SerializedName("min_price")
    val minPrice: Float? = null,
    @SerializedName("max_price")
    val maxPrice: Float? = null,
    @SerializedName("active_ingredient")
    val ingredients: List<String>? = null,
    @SerializedName("categories")
    val categories: List<Int>? = null,
    @SerializedName("brands")
    val brands: List<String>? = null
)
