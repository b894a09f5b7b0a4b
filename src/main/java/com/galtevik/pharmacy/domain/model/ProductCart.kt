package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The cart line of a product. A null id or quantity means the product is not (or no longer) in the
 * cart. The totals are the whole cart's after the last add or remove.
 */
@Parcelize
data class ProductCart(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("quantity")
    var quantity: Float? = null,
    @SerializedName("related_product")
    val relatedProduct: List<Product>? = null,
    @SerializedName("total_cart_count")
    val totalCartCount: Float? = null,
    @SerializedName("total_cart_price")
    val totalCartPrice: Float? = null
) : Parcelable
