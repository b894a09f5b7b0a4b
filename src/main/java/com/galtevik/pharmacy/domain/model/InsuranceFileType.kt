package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * value is the multipart field name an upload uses, e.g. "national_id[]".
 */
enum class InsuranceFileType(val value: String) {
    @SerializedName("national_id")
    NATIONAL_ID("national_id[]"),
    @SerializedName("company_id")
    COMPANY_ID("company_id[]"),
    @SerializedName("approval")
    APPROVAL("approval_image[]")
}
