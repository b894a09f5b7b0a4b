/*
 * Body with name, phone, email, password and an Int gender, all required; only birthDate may be
 * null, and it is serialized under the key birthdate.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("birthdate")
    val birthDate: String?
)
