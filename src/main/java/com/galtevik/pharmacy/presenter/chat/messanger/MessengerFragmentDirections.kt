/*
 * Builds the navigation action from the messenger screen to the survey screen. The survey goes
 * into the bundle key that SurveyFragmentArgs.fromBundle reads.
 */
package com.galtevik.pharmacy.presenter.chat.messanger

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.presenter.chat.survey.SurveyFragmentArgs

class MessengerFragmentDirections private constructor() {
  private data class ActionMessangerFragmentToSurveyFragment(
    val survey: SurveyResponse
  ) : NavDirections {
    override val actionId: Int = R.id.action_messangerFragment_to_surveyFragment

    /**
     * Rebuilt on every read through SurveyFragmentArgs.toBundle, so the key always matches the one
     * the survey screen parses.
     */
    override val arguments: Bundle
      get() = SurveyFragmentArgs(survey).toBundle()
  }

  companion object {
    fun actionMessangerFragmentToSurveyFragment(survey: SurveyResponse): NavDirections =
        ActionMessangerFragmentToSurveyFragment(survey)
  }
}
