package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.data.remote.response_models.LastMessagesResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.network.Resource
import java.io.File

/**
 * Live chat calls; each answers with a Resource instead of throwing.
 */
interface ChatRepo {

    /**
     * Gets a chat token for the customer and keeps it for the chat calls and the socket.
     */
    suspend fun getChatToken(name: String, phone: String): Resource<ResponseAuth>

    suspend fun lastChat(): Resource<LastMessagesResponse>

    suspend fun closeChat(): Resource<SurveyResponse>

    suspend fun sendMessage(type: MessageType, message: String?, file: File? = null): Resource<Any>

    suspend fun submitSurvey(chatId: String, answers: List<AnswerRequest>): Resource<Any>
}
