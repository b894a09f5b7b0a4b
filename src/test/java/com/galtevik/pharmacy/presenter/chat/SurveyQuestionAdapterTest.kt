/*
 * Checks that SurveyQuestionAdapter.getAnswer reads each row's current input. Four questions of
 * three types are given to swipeData. Each row is made with onCreateViewHolder for its view type
 * and bound with onBindViewHolder, with no RecyclerView around it. The rows' widgets are then set
 * the way a user would set them.
 */
package com.galtevik.pharmacy.presenter.chat

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.domain.model.survey.Question
import com.galtevik.pharmacy.domain.model.survey.QuestionType
import com.galtevik.pharmacy.presenter.chat.survey.list.SurveyQuestionAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyQuestionAdapterTest {

    @Test
    fun theAnswersAreWhatEachRowHolds() {
        val adapter = SurveyQuestionAdapter()
        adapter.swipeData(listOf(Question(QuestionType.RATE, "q1"), Question(QuestionType.BOOLEAN, "q2"),
            Question(QuestionType.STRING, "q3"), Question(QuestionType.STRING, "q4")))
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Rows are created and bound by hand, so all four exist at once, whatever would fit on
        // screen.
        val rows = (0..3).map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }

        // The listener is called directly with fromUser true, as a user's change would call it.
        rows[0].findViewById<RatingBar>(R.id.answer).let { it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
        rows[1].findViewById<RadioButton>(R.id.ntb_false).isChecked = true
        rows[2].findViewById<EditText>(R.id.answer).setText("Faster replies")

        assertEquals(
            listOf(AnswerRequest("4.0", "q1"), AnswerRequest("false", "q2"), AnswerRequest("Faster replies", "q3"), AnswerRequest(null, "q4")),
            adapter.getAnswer()
        )
    }
}
