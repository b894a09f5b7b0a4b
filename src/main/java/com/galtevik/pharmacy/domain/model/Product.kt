package com.galtevik.pharmacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product as lists, the product screen and the cart show it. quantity is the cart quantity from
 * the server; count is the quantity the user is choosing. Parcelable by hand, because Offer writes
 * and reads its related products through writeToParcel and CREATOR.
 */
data class Product(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("images")
    val images: MutableList<ImageItem>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("price")
    var price: Float = 0f,
    @SerializedName("quantity")
    val quantity: Float = 0f,
    @SerializedName("stock")
    var stock: Float = 0f,
    @SerializedName("step")
    var step: Float? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("favourite")
    var favourite: Int? = null,
    @SerializedName("offer")
    var offer: Offer? = null,
    @SerializedName("brand")
    val brand: Brand? = null,
    @SerializedName("suggest_product")
    val suggestProduct: List<Product>? = null,
    @SerializedName("unit")
    val unit: List<Unit> = emptyList(),
    @SerializedName("extra")
    val extra: List<Extra>? = null,
    @SerializedName("product_cart")
    var productCart: ProductCart? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("total_of_added_related")
    val totalOfAddedRelated: Double = 0.0,
    var count: Float = 0f,
    var isLoading: Boolean = false
) : Parcelable {

    /** The regular price, shown struck through next to an offer price. */
    val offerOldPrice: Float get() = price

    /**
     * The unit price under the offer, as the cart charges it: e.g. price 50 with 20 percent gives
     * 40, buy two pay one gives half the price; related-item offers keep the price.
     */
    val offerPrice: Float
        get() = when (offer?.type) {
            OfferType.SPECIAL_PRICE -> offer?.price ?: price
            OfferType.PERCENTAGE -> (100f - (offer?.percentage ?: 0f)) * price / 100f
            OfferType.BUY_TWO_PAY_ONE -> price / 2
            else -> price
        }

    val savedAmount: Float get() = offerOldPrice - offerPrice

    /** The counter's step: the product's step, else 1. */
    val stepByFactor: Float get() = step ?: 1f

    @get:JvmName("inCart")
    val isInCart: Boolean get() = isInCart()

    @get:JvmName("relatedOffer")
    val isRelatedOffer: Boolean get() = isRelatedOffer()

    fun isInCart(): Boolean = productCart?.id != null && (productCart?.quantity ?: 0f) > 0f

    /** Offers that add related items: buy one, get a related item at a discount or free. */
    fun isRelatedOffer(): Boolean = offer?.type == OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED ||
            offer?.type == OfferType.BUY_ONE_GET_FREE_RELATED

    fun hasStock(): Boolean = stock > 0f

    fun hasOffer(): Boolean = offer != null

    fun hasLoyalty(): Boolean = (points ?: 0) > 0

    /**
     * Takes price, stock and step from the default unit, when the product has one.
     */
    fun updateData() {
        unit.firstOrNull { it.isDefault }?.let {
            price = it.price
            stock = it.stock
            if (it.step != null) step = it.step
        }
    }

    private fun values(): List<Any?> = listOf(
        id, name, image, images, description, price, quantity, stock, step, points, favourite,
        offer, brand, suggestProduct, unit, extra, productCart, message, totalOfAddedRelated,
        count, isLoading
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        values().forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Reads in the order of values().
            override fun createFromParcel(parcel: Parcel): Product {
                val loader = Product::class.java.classLoader
                val v = { parcel.readValue(loader) }
                return Product(
                    v() as Int, v() as String?, v() as String?, v() as MutableList<ImageItem>?,
                    v() as String?, v() as Float, v() as Float, v() as Float, v() as Float?,
                    v() as Int?, v() as Int?, v() as Offer?, v() as Brand?, v() as List<Product>?,
                    v() as List<Unit>, v() as List<Extra>?, v() as ProductCart?, v() as String?,
                    v() as Double, v() as Float, v() as Boolean
                )
            }

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
