package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * value is the multipart field name an upload uses, e.g. "national_id[]"; a card's type comes as 1..3.
 */
enum class InsuranceFileType(val value: String) {
    @SerializedName("1")
    NATIONAL_ID("national_id[]"),
    @SerializedName("2")
    COMPANY_ID("company_id[]"),
    @SerializedName("3")
    APPROVAL("approval_image[]")
}
