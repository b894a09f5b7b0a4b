/*
 * Wraps the survey submission in a cold Flow that emits Loading and then the Resource returned by
 * ChatRepo.submitSurvey.
 */
package com.galtevik.pharmacy.domain.usecase.chat

import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.domain.repo.ChatRepo
import com.galtevik.pharmacy.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends the answers of the survey after chat chatId.
 */
class SubmitReviewUseCase @Inject constructor(private val chatRepo: ChatRepo) {
    operator fun invoke(chatId: String, answers: List<AnswerRequest>): Flow<Resource<Any>> = flow {
        emit(Resource.Loading())
        // The answers list goes through as given, and an empty list is not checked here.
        emit(chatRepo.submitSurvey(chatId, answers))
    }
}
