package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * email holds an e-mail or a phone ("EG,+20,10...").
 */
data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
