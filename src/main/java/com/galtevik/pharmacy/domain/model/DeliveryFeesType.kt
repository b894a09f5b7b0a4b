/*
 * Delivery fee basis read by Gson from the values "0" to "2"; value holds the same number.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class DeliveryFeesType(val value: Int) {

    @SerializedName("0")
    BASED_ON_COMPANY(0),

    @SerializedName("1")
    BASE_ON_STORE(1),

    @SerializedName("2")
    BASE_ON_TIME(2)

}
