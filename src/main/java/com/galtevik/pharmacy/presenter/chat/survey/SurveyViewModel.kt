/*
 * Sends a chat's survey answers and republishes each result the submit use case emits to the
 * survey screen.
 */
package com.galtevik.pharmacy.presenter.chat.survey

import androidx.lifecycle.viewModelScope
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.domain.usecase.chat.SubmitReviewUseCase
import com.galtevik.pharmacy.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SurveyViewModel @Inject constructor(
    private val submitReviewUseCase: SubmitReviewUseCase
) : BaseViewModel() {

    /**
     * With no replay or buffer, a result emitted while nothing is collecting is lost.
     */
    private val surveyFlow = MutableSharedFlow<Resource<Any>>()
    val surveyObserver: SharedFlow<Resource<Any>> get() = surveyFlow.asSharedFlow()

    fun submitQuestion(chatId: String, answers: List<AnswerRequest>) {
        // Each call starts its own collection in viewModelScope, and that collection is cancelled
        // when the view model is cleared.
        submitReviewUseCase(chatId, answers).onEach { surveyFlow.emit(it) }.launchIn(viewModelScope)
    }
}
