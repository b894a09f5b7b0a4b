package com.galtevik.pharmacy.network

import com.google.gson.annotations.SerializedName

/**
 * The body of an error response: a message, and for validation failures the messages per field.
 */
data class BaseResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errors")
    val errors: Map<String, List<String>>? = null
)
