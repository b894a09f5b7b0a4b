/*
 * Maps the JSON answerType strings to three constants, each with an Int type code: 0, 1 and 2.
 */
package com.galtevik.pharmacy.domain.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class QuestionType(val type: Int) : Parcelable {

    @SerializedName("string")
    STRING(0),
    @SerializedName("boolean")
    BOOLEAN(1),
    /**
     * The JSON value "number" becomes RATE.
     */
    @SerializedName("number")
    RATE(2)
}
