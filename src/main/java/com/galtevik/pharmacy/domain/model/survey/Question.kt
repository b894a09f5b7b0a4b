/*
 * Holds one survey question as parsed by Gson through the @SerializedName keys; it is Parcelable
 * so it can travel in Android bundles.
 */
package com.galtevik.pharmacy.domain.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    @SerializedName("answerType") var answerType: QuestionType,
    @SerializedName("_id") var id: String,
    @SerializedName("isActive") var isActive: Boolean? = false,
    @SerializedName("question") var question: String? = "",
    @SerializedName("ratingCount") var ratingCount: Double? = 0.0,
    var answer: String? = null
) : Parcelable
