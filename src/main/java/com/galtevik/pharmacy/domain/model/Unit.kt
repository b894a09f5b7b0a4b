package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A sale unit of a product (e.g. box or strip). The name shadows kotlin.Unit where imported.
 */
@Parcelize
data class Unit(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: Float = 0f,
    @SerializedName("stock")
    val stock: Float = 0f,
    @SerializedName("step")
    val step: Float? = null,
    @SerializedName("is_default")
    val isDefault: Boolean = false
) : Parcelable
