/*
 * Relative endpoint paths for orders: listing, details, survey, promo code check, cancel,
 * prescription upload and checkout.
 */
package com.galtevik.pharmacy.network

object OrderApiUrl {
    const val orders = "order/myOrder"
    const val details = "order/orderDetails"
    const val survey = "order/survey"
    const val checkPromoCode = "promoCode"
    const val cancel = "order/cancelOrder"
    const val addPrescription = "order/uploadPrescription"
    const val add = "order/checkOut"
}
