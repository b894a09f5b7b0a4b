/*
 * Gson model of a branch record: contact emails and phones, image, URL, address, status code and
 * map coordinates, all nullable.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Shipping fees are read from the shipping_fees key, and their Kotlin default is 0.0f rather than
 * null.
 */
data class Brunch(

    @SerializedName("emails")
    val emails: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("shipping_fees")
    val fees: Float? = 0.0f,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("phone2")
    val phone2: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("address")
    val address : String? = null
)
