/*
 * Token pair read from either snake_case or camelCase keys; each stays null when its key is absent
 * from the JSON.
 */
package com.galtevik.pharmacy.data.remote.response_models

import com.google.gson.annotations.SerializedName

data class ResponseAuth(
    @SerializedName("access_token", alternate = ["accessToken"])
    val accessToken: String? = null,
    @SerializedName("refresh_token", alternate = ["refreshToken"])
    val refreshToken: String? = null
)
