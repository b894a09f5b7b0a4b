package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

/**
 * A null rate is a question the company does not ask; Gson leaves it out.
 */
data class SurveyRequest(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("rate1")
    val rate1: Float?,
    @SerializedName("rate2")
    val rate2: Float?,
    @SerializedName("rate3")
    val rate3: Float?,
    @SerializedName("rate4")
    val rate4: Float?,
    @SerializedName("rate5")
    val rate5: Float?,
    @SerializedName("comment")
    val comment: String
)
