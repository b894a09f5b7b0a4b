/*
 * Body naming one order by its id, serialized as order_id.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class OrderRequest(
    @SerializedName("order_id")
    val orderId: Int
)
