/*
 * Body naming one product by its id, serialized as product_id.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class FavouriteRequest(
    @SerializedName("product_id")
    val productId: Int
)
