package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out the fields that are null.
 */
data class EditProfileRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birthdate")
    val birthdate: String?,
    @SerializedName("gender")
    val gender: Int?
)
