/*
 * Holds the body of a checkout call. Gson writes each Kotlin property under the snake_case key
 * named in its @SerializedName.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * Only deliveryDate and deliveryTimeId lack defaults, so they must be given. Flags such as
 * confirmCall and orderIsPickup are nullable Ints rather than booleans.
 */
data class CheckoutRequest(
    @SerializedName("address_id")
    val addressId: Int? = null,
    @SerializedName("delivery_date")
    val deliveryDate: String,
    @SerializedName("delivery_time_id")
    val deliveryTimeId: Int,
    @SerializedName("payment_type")
    val paymentType: Int? = null,
    @SerializedName("customer_comment")
    val customerComment: String = "",
    @SerializedName("shipping_fee")
    val shippingFees: Float? = null,
    @SerializedName("required_calling")
    val confirmCall: Int? = null,
    @SerializedName("pickup")
    val orderIsPickup: Int? = null,
    @SerializedName("store_id")
    val storeId: Int? = null
)
