/*
 * Describes one order as read from JSON, binding each snake_case key to a Kotlin property through
 * @SerializedName. Permission flags arrive as integers, and the five methods turn them into
 * booleans for callers.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys, so search by the JSON key: shipping_fee maps to
 * shippingFees, promo to voucher, and can_cancel to isCancable.
 */
data class Order(
    @SerializedName("payment_type")
    val paymentType: PaymentType = PaymentType.CASH_ON_DELIVERY,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("address_name")
    val addressName: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order_status_name")
    val orderStatusName: String? = null,
    @SerializedName("order_status_group")
    val orderStatusGroup: Int? = null,
    @SerializedName("payment_status")
    val paymentStatus: Int? = null,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("delivery_date")
    val deliveryDate: String? = null,
    @SerializedName("total")
    val total: Float? = null,
    @SerializedName("sub_total")
    val subTotal: Float? = null,
    @SerializedName("shipping_fee")
    val shippingFees: Float? = null,
    @SerializedName("discount")
    val discount: Float? = null,
    @SerializedName("promo")
    val voucher: String? = null,
    @SerializedName("can_cancel")
    val isCancable: Int? = 0,
    @SerializedName("can_reorder")
    val isAbleToReorder: Int? = 0,
    @SerializedName("make_ticket")
    val makeTicket: Int? = 0,
    @SerializedName("make_survey")
    val makeSurvey: Int? = 0,
    @SerializedName("make_rate")
    val makeRate: Int? = 0,
    @SerializedName("order_item")
    val orderItem: List<OrderItem>? = null
) {

    // Only the exact value 1 gives true. A null flag, 0 or any other number such as 2 returns
    // false.
    fun canCancelOrder(): Boolean {
        return isCancable == 1
    }

    fun canReOrder(): Boolean {
        return isAbleToReorder == 1
    }

    // Reads make_ticket and follows the same rule, so null or 0 means no.
    fun canMakeTicket(): Boolean {
        return makeTicket == 1
    }

    fun canRate(): Boolean {
        return makeRate == 1
    }

    // Reads make_survey and follows the same rule, so null or 0 means no.
    fun canSurvey(): Boolean {
        return makeSurvey == 1
    }
}
