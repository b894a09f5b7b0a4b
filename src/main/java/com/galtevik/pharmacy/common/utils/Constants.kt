/*
 * Constants shared across the app: a deeplink base URL, a request timeout and string keys that
 * name stored values such as tokens, user data, cart, address, shipping and loyalty data.
 */
package com.galtevik.pharmacy.common.utils

object Constants {
    const val BASE_URL_FOR_DEEPLINK = "https://api-dev.pharmacy-app.example"

    const val REQUEST_TIMEOUT = 20
    const val SHARED_KEY = "pharmacy_shared_data"
    const val ACCESS_TOKEN = "access_token"
    /**
     * The prefix keeps the chat token under a different key from ACCESS_TOKEN, so the two tokens
     * never overwrite each other.
     */
    const val CHAT_ACCESS_TOKEN = "CHAT_access_token"
    const val REFRESH_TOKEN = "refresh_token"
    const val FCM_TOKEN = "fcm"
    const val USER = "USER_DATA"
    const val USER_MODE = "USER_ACCESS_MODE"
    const val ADDRESS = "ADDRESS"
    const val COMPANY = "COMPANY_DATA"
    const val CART_COUNT = "CART_COUNT"
    const val CART_TOTAL = "CART_TOTAL"
    const val CURRENCY = "currency"
    const val SELECT_BRUNCH = "SELECTED_BRUNCH"
    const val SELECT_ADDRESS_ID = "SELECTED_ADDRESS_ID"
    const val SELECT_ADDRESS_NAME = "SELECTED_ADDRESS_NAME"
    const val SHIPPING_FEES = "SHIPPING_FEES"
    const val SHIPPING_FEES_TYPE = "SHIPPING_FEES_TYPE"
    const val LOYALTY_POINT = "LOYALTY_POINT"
    const val LOYALTY_CASH = "LOYALTY_CASH"
}
