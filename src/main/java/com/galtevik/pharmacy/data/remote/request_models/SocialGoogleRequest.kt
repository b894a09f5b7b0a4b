package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * id is the user's id at the provider.
 */
data class SocialGoogleRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
