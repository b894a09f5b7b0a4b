package com.galtevik.pharmacy.data.remote.response_models

import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Region
import com.google.gson.annotations.SerializedName

/**
 * The address made for a map point and the region (with its store) it falls in.
 */
data class AddressMapResponse(
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("region")
    val region: Region? = null
)
