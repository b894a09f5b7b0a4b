/*
 * Groups a user's insurance images by kind; each list defaults to empty when its JSON key is
 * missing.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

data class InsuranceList(
    @SerializedName("national_id")
    val nationalId: List<InsuranceCard> = emptyList(),
    @SerializedName("company_id")
    val companyId: List<InsuranceCard> = emptyList(),
    @SerializedName("approval")
    val approval: List<InsuranceCard> = emptyList()
)
