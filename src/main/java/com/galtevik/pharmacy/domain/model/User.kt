/*
 * Carries the customer's profile between the server's JSON and Android parcels; every field may be
 * absent, and isVerified falls back to false.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * phone is the local number and code the dial code (e.g. "+20").
 */
@Parcelize
data class User(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("birthdate")
    val birthdate: Date? = null,
    @SerializedName("gender")
    val gender: GenderType? = null,
    @SerializedName("is_verified")
    @get:JvmName("verified")
    val isVerified: Boolean = false
) : Parcelable {
    fun isVerified(): Boolean = isVerified
}
