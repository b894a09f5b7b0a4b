package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * typeId is -1 when no type is chosen; orderId is set for a ticket about an order.
 */
data class TicketRequest(
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("order_id")
    val orderId: Int?
)
