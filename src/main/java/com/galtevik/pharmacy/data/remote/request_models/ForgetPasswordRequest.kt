/*
 * Request body holding a phone and a password, both non-null strings.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class ForgetPasswordRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String
)
