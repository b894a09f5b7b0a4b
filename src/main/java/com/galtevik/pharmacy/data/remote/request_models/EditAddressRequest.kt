/*
 * Carries one address for an edit call, with Gson mapping each property to its snake_case key.
 * Every field has a default, so a caller can name just the fields it fills.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * addressId, cityId, areaId and regionId default to 0, and text fields default to empty strings.
 * Floor, apartment and building number are strings too. Latitude and longitude are nullable
 * Doubles that stay null unless given.
 */
data class EditAddressRequest(
    @SerializedName("address_id")
    val addressId: Int = 0,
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
