package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * value is sent with checkout and prescription orders; Gson reads Order.payment_type through
 * SerializedName, so keep both equal.
 */
enum class PaymentType(val value: Int) {
    @SerializedName("1")
    CASH_ON_DELIVERY(1),
    @SerializedName("2")
    VISA_ON_DELIVERY(2),
    @SerializedName("3")
    ONLINE_PAYMENT(3)
}
