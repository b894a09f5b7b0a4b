/*
 * Carries the required survey between screens as a Parcelable. toBundle writes it under "survey",
 * and fromBundle reads it back from the same key.
 */
package com.galtevik.pharmacy.presenter.chat.survey

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse

/**
 * "survey" holds the questions and the chat id the closed chat returned.
 */
data class SurveyFragmentArgs(
  val survey: SurveyResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("survey", this.survey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurveyFragmentArgs {
      // Lets the bundle rebuild the parcelled SurveyResponse with the app's classes.
      bundle.setClassLoader(SurveyFragmentArgs::class.java.classLoader)
      // A missing or null entry throws IllegalArgumentException instead of producing null.
      val survey = bundle.get("survey") as SurveyResponse?
          ?: throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      return SurveyFragmentArgs(survey)
    }
  }
}
