/*
 * Implements the store as a thin layer over one SharedPreferences instance. Each property reads
 * its own key on every access, and each setter writes that key with apply(), which updates memory
 * at once and flushes to disk in the background. Object values (user, company) are kept as JSON
 * text and turned back into objects with the injected Gson on each read. Nothing is cached in
 * fields, so every read reflects whatever the preferences hold at call time.
 */
package com.galtevik.pharmacy.data.local

import android.content.SharedPreferences
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.User
import com.google.gson.Gson
import javax.inject.Inject

class LocalStoreImpl @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : LocalStore {

    /**
     * Token setters accept null, and putString with null removes the key, so the getter then
     * returns null again.
     */
    override var accessToken: String?
        get() = sharedPreferences.getString("access_token", null)
        set(key) = sharedPreferences.edit().putString("access_token", key).apply()

    override var chatAccessToken: String?
        get() = sharedPreferences.getString("CHAT_access_token", null)
        set(key) = sharedPreferences.edit().putString("CHAT_access_token", key).apply()

    override var refreshToken: String?
        get() = sharedPreferences.getString("refresh_token", null)
        set(key) = sharedPreferences.edit().putString("refresh_token", key).apply()


    override val cartTotal: Float
        get() = sharedPreferences.getFloat("CART_TOTAL", 0F)

    override fun setCartTotal(value: Float?) {
        sharedPreferences.edit().putFloat("CART_TOTAL", value ?: 0F).apply()
    }

    /**
     * The count is kept as a Float like the total, and a null passed to the setter is stored as 0,
     * matching the unset default.
     */
    override val cartCount: Float
        get() = sharedPreferences.getFloat("CART_COUNT", 0F)

    override fun setCartCount(value: Float?) {
        sharedPreferences.edit().putFloat("CART_COUNT", value ?: 0F).apply()
    }

    /**
     * Declared nullable, but the getter never returns null: a missing key yields 0f, and a null
     * write stores 0f.
     */
    override var shippingFees: Float?
        get() = sharedPreferences.getFloat("SHIPPING_FEES", 0f)
        set(value) = sharedPreferences.edit().putFloat("SHIPPING_FEES", value ?: 0f)
            .apply()


    /**
     * An unset key reads -1, while setDeliveryFeesType(null) stores 0, so the two cases read back
     * differently.
     */
    override val deliveryFeesType: Int
        get() = sharedPreferences.getInt("SHIPPING_FEES_TYPE", -1)

    override fun setDeliveryFeesType(value: Int?) {
        sharedPreferences.edit().putInt("SHIPPING_FEES_TYPE", value ?: 0).apply()
    }

    /**
     * Stores the user as raw text, and getUser parses it with Gson as a User, so the string has to
     * be User JSON.
     */
    override fun setUser(value: String?) {
        sharedPreferences.edit().putString("USER_DATA", value).apply()
    }

    /**
     * With no USER_DATA stored, Gson.fromJson receives a null string and returns null.
     */
    override fun getUser(): User? {
        return gson.fromJson(sharedPreferences.getString("USER_DATA", null), User::class.java)
    }

    override var userAccessMode: Boolean
        get() = sharedPreferences.getBoolean("USER_ACCESS_MODE", false)
        set(value) = sharedPreferences.edit().putBoolean("USER_ACCESS_MODE", value).apply()

    /**
     * The setter serializes with Gson, and the getter parses COMPANY_DATA again on every read.
     */
    override var company: Company
        get() = gson.fromJson(
            sharedPreferences.getString("COMPANY_DATA", null), Company::class.java
        )
        set(value) = sharedPreferences.edit().putString("COMPANY_DATA", gson.toJson(value)).apply()

    /**
     * Falls back to EGP both when the key is missing and, through the elvis, when getString yields
     * null.
     */
    override var currency: String
        get() = sharedPreferences.getString("currency", "EGP") ?: "EGP"
        set(value) = sharedPreferences.edit().putString("currency", value).apply()

    override var fcm: String?
        get() = sharedPreferences.getString("fcm", null)
        set(value) = sharedPreferences.edit().putString("fcm", value).apply()

    /**
     * -1 means no address has been chosen yet.
     */
    override var selectedAddressId: Int
        get() = sharedPreferences.getInt("SELECTED_ADDRESS_ID", -1)
        set(value) = sharedPreferences.edit().putInt("SELECTED_ADDRESS_ID", value).apply()

    override var selectedAddressName: String?
        get() = sharedPreferences.getString("SELECTED_ADDRESS_NAME", null)
        set(value) = sharedPreferences.edit().putString("SELECTED_ADDRESS_NAME", value).apply()

    // Falls back to the company's main store when no branch has been chosen yet
    override var selectedBrunch: Int
        get() = sharedPreferences.getInt("SELECTED_BRUNCH", getCompanyNull()?.mainStore ?: -1)
        set(value) = sharedPreferences.edit().putInt("SELECTED_BRUNCH", value).apply()

    override var loyaltyPoint: Int
        get() = sharedPreferences.getInt("LOYALTY_POINT", 0)
        set(value) = sharedPreferences.edit().putInt("LOYALTY_POINT", value).apply()

    override var loyaltyCash: Float
        get() = sharedPreferences.getFloat("LOYALTY_CASH", 0F)
        set(value) = sharedPreferences.edit().putFloat("LOYALTY_CASH", value).apply()

    /**
     * Same parse as the company getter but typed nullable, so selectedBrunch can fall back to -1
     * when no company JSON is stored.
     */
    private fun getCompanyNull(): Company? {
        return gson.fromJson(sharedPreferences.getString("COMPANY_DATA", null), Company::class.java)
    }
}
