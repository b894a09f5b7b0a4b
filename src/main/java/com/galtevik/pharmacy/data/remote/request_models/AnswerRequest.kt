/*
 * Gson body pairing a question id with an answer of any type, which is serialized from its runtime
 * value.
 */
package com.galtevik.pharmacy.data.remote.request_models

import com.google.gson.annotations.SerializedName

data class AnswerRequest(
    @SerializedName("answer")
    var answer: Any? = null,

    @SerializedName("questionId")
    var questionId: String? = ""
)
