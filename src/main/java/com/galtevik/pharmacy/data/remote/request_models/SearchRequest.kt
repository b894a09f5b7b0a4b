/*
 * Body of a query and a nullable offset, as posted by SearchApi.search.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("query")
    val query: String,
    @SerializedName("offset")
    val offset: Int?
)
