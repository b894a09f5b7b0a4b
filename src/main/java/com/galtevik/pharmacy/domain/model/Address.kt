package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A null storeId means no store delivers to the address. compalete is 1 when every field is
 * filled; isDefault is 1 for the default address.
 */
@Parcelize
data class Address(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("extra_phone")
    val extraPhone: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("map_address")
    val mapAddress: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("area_id")
    val areaId: Int? = null,
    @SerializedName("area_name")
    val areaName: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("region_name")
    val regionName: String? = null,
    @SerializedName("street_name")
    val streetName: String? = null,
    @SerializedName("building_number")
    val buildingNumber: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("apartment_number")
    val apartmentNumber: String? = null,
    @SerializedName("landmark")
    val landmark: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("store_id")
    val storeId: Int? = null,
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @SerializedName("complete")
    val compalete: Int = 0
) : Parcelable
