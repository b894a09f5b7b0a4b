package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * selected is the user's choice on the options screen; amount is the added price.
 */
@Parcelize
data class Extra(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    var selected: Boolean = false
) : Parcelable
