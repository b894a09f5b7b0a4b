package com.galtevik.pharmacy.data.remote.response_models

import com.google.gson.annotations.SerializedName

/**
 * The envelope of most responses: {"message": ..., "data": ...}. Success is told by the HTTP
 * status alone.
 */
data class ResponseWrapper<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("message")
    val message: String? = null
)
