package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * value is what requests send; Gson reads responses through SerializedName, so keep both equal.
 */
enum class GenderType(val value: Int) {
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    FEMALE(2),
    @SerializedName("3")
    OTHER(3)
}
