package com.galtevik.pharmacy.data.remote.response_models

import android.os.Parcelable
import com.galtevik.pharmacy.domain.model.survey.Question
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Sent when a chat closes: the survey questions for chat chatId.
 */
@Parcelize
data class SurveyResponse(
    @SerializedName("question")
    val question: List<Question> = emptyList(),
    @SerializedName("chatId")
    val chatId: String = ""
) : Parcelable
