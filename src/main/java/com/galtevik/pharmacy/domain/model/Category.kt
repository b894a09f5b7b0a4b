/*
 * Parcelable category with a Gson-mapped id, name, image and subcategory count.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * selected has no SerializedName, so Gson maps it by its own field name; it defaults to false.
 */
@Parcelize
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("sub_category_count")
    var subCategoryCount: Int = 0,
    var selected: Boolean = false
) : Parcelable
