/*
 * Wraps a nullable messaging token under the JSON key fcm_token.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class FcmRequest(
    @SerializedName("fcm_token")
    val fcm: String?
)
