/*
 * Gson body for adding a delivery address; each property is written under its snake_case
 * SerializedName key.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so callers can set only what they know: customerId falls back to 1
 * and text fields to empty strings. Latitude and longitude default to null, and with Gson's
 * default settings null values are left out of the JSON.
 */
data class AddAddressRequest(
    @SerializedName("customer_id")
    val customerId: Int = 1,
    @SerializedName("city_id")
    val cityId: Int = 0,
    @SerializedName("area_id")
    val areaId: Int = 0,
    @SerializedName("region_id")
    val regionId: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("floor")
    val floor: String = "",
    @SerializedName("apartment_number")
    val apartment: String = "",
    @SerializedName("street_name")
    val streetName: String = "",
    @SerializedName("building_number")
    val buildingNumber: String = "",
    @SerializedName("landmark")
    val landMark: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("extra_phone")
    val additionalPhone: String = "",
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
