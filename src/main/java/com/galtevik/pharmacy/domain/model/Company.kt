/*
 * Holds the company settings that Gson parses through the SerializedName keys: branding, currency
 * labels per language, contact and share data, loyalty switches, survey texts and a min/max count
 * for each uploaded document kind. feesBasedOn defaults to DeliveryFeesType.BASED_ON_COMPANY when
 * nothing sets it. isFlashDealShown sits in the class body rather than the constructor, so copy()
 * and equals() ignore it and each new instance starts false. productHasLoyalty() treats only the
 * value 1 as on, so 0, 2 or any other number reads as off.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The company (tenant) settings. isFlashDealShown is kept in memory only, so the flash deal shows
 * once per run.
 */
data class Company(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("company_type")
    val companyType: CompanyType? = null,
    @SerializedName("main_store")
    val mainStore: Int? = null,
    @SerializedName("fees_based_on")
    val feesBasedOn: DeliveryFeesType = DeliveryFeesType.BASED_ON_COMPANY,
    @SerializedName("shipping_fees")
    val shippingFees: Float? = null,
    @SerializedName("currency_en")
    val currencyEn: String = "",
    @SerializedName("currency_ar")
    val currencyAr: String = "",
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("whats_app")
    val whatsApp: String? = null,
    @SerializedName("share_link")
    val shareLink: String? = null,
    @SerializedName("share_message_en")
    val shareMessageEn: String? = null,
    @SerializedName("share_message_ar")
    val shareMessageAr: String? = null,
    @SerializedName("has_loyalty")
    val hasLoyalty: Int = 0,
    @SerializedName("product_has_loyalty")
    val productHasLoyalty: Int = 0,
    @SerializedName("survey1")
    val survey1: String? = null,
    @SerializedName("survey2")
    val survey2: String? = null,
    @SerializedName("survey3")
    val survey3: String? = null,
    @SerializedName("survey4")
    val survey4: String? = null,
    @SerializedName("survey5")
    val survey5: String? = null,
    @SerializedName("min_prescription_doc")
    val minPrescriptionDoc: Int? = null,
    @SerializedName("max_prescription_doc")
    val maxPrescriptionDoc: Int? = null,
    @SerializedName("min_national_id_doc")
    val minNationalIdDoc: Int? = null,
    @SerializedName("max_national_id_doc")
    val maxNationalIdDoc: Int? = null,
    @SerializedName("min_company_id_doc")
    val minCompanyIdDoc: Int? = null,
    @SerializedName("max_company_id_doc")
    val maxCompanyIdDoc: Int? = null,
    @SerializedName("min_insurance_doc")
    val minInsuranceDoc: Int? = null,
    @SerializedName("max_insurance_doc")
    val maxInsuranceDoc: Int? = null
) {
    // @Transient keeps Gson from reading or writing this flag, so a fresh parse never carries it.
    @Transient
    var isFlashDealShown: Boolean = false

    /**
     * Whether product cards show loyalty points.
     */
    fun productHasLoyalty(): Boolean = productHasLoyalty == 1
}
