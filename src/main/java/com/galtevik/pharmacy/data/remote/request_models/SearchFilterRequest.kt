/*
 * Body of a query string plus an optional list of Int filter ids.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class SearchFilterRequest(
    @SerializedName("query")
    val query: String,
    @SerializedName("filters")
    val filters: List<Int>?
)
