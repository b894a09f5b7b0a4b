/*
 * Declares the key-value session state the app reads and writes: auth and chat tokens, cart
 * totals, fees, the signed-in user, the selected branch and address, loyalty balances, company and
 * currency, plus the backing SharedPreferences.
 */
package com.galtevik.pharmacy.data.local

import android.content.SharedPreferences
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.User

interface LocalStore {
    var accessToken: String?
    var refreshToken: String?
    var chatAccessToken: String?

    var shippingFees: Float?

    val cartCount: Float
    /**
     * Cart values are exposed read-only and are changed through setters that accept null.
     */
    fun setCartCount(value: Float?)
    val cartTotal: Float
    fun setCartTotal(value: Float?)

    val deliveryFeesType: Int
    fun setDeliveryFeesType(value: Int?)

    var fcm: String?

    var userAccessMode: Boolean
    fun setUser(value: String?)
    fun getUser(): User?

    var selectedBrunch: Int
    var selectedAddressId: Int
    var selectedAddressName: String?
    var loyaltyPoint: Int
    var loyaltyCash: Float

    var company: Company
    var currency: String

    val sharedPreferences: SharedPreferences
}
