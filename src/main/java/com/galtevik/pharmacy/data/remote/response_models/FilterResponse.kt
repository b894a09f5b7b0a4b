package com.galtevik.pharmacy.data.remote.response_models

import com.galtevik.pharmacy.domain.model.Filter
import com.galtevik.pharmacy.domain.model.Product
import com.google.gson.annotations.SerializedName

/**
 * One page of products; filter holds the facets of the whole list (product/filter only).
 */
data class FilterResponse(
    @SerializedName("data")
    val data: List<Product>? = null,
    @SerializedName("filter")
    val filter: Filter? = null
)
