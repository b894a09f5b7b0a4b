package com.galtevik.pharmacy.data.remote.response_models

import com.galtevik.pharmacy.domain.model.Message
import com.google.gson.annotations.SerializedName

/**
 * The messages of the open chat; empty or null when there is none.
 */
data class LastMessagesResponse(
    @SerializedName("messages")
    val messages: List<Message>? = null
)
