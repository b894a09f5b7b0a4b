/*
 * Gson-parsed company kinds, where the JSON string MARKETPLACE maps to MARKET_PLACE.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

enum class CompanyType {
    @SerializedName("MAIN_STORE")
    MAIN_STORE,

    @SerializedName("MULTI_STORE")
    MULTI_STORE,

    @SerializedName("MARKETPLACE")
    MARKET_PLACE
}
