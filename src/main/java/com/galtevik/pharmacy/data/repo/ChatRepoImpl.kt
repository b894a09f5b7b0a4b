/*
 * Implements the chat repository over ChatApi, running each call through safeApiCallGeneric so
 * that each method returns a Resource. getChatToken is the one method that touches LocalStore. It
 * reads the access mode to set the guest flag and, on success, saves the returned chat token.
 * sendMessage builds a multipart request from the message type, the optional text and the optional
 * file.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.ChatApi
import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.data.remote.response_models.LastMessagesResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.domain.repo.ChatRepo
import com.galtevik.pharmacy.network.NetworkRemoteServiceCall
import com.galtevik.pharmacy.network.Resource
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatRepoImpl @Inject constructor(
    private val chatApi: ChatApi,
    private val localStore: LocalStore
) : ChatRepo, NetworkRemoteServiceCall {

    /**
     * A customer who has not signed in chats as a guest. The token is stored for the chat
     * header and the socket.
     */
    override suspend fun getChatToken(name: String, phone: String): Resource<ResponseAuth> {
        val result = safeApiCallGeneric {
            // The guest flag is the negation of userAccessMode, read each time this is called.
            chatApi.getToken(phone = phone, name = name, isGuest = !localStore.userAccessMode)
        }
        // Only a Success stores the token. A Success whose data or accessToken is null overwrites
        // any stored token with null, while a failure leaves the stored token as it was.
        if (result is Resource.Success) localStore.chatAccessToken = result.data?.accessToken
        return result
    }

    override suspend fun lastChat(): Resource<LastMessagesResponse> =
        safeApiCallGeneric { chatApi.lastChat() }

    override suspend fun closeChat(): Resource<SurveyResponse> =
        safeApiCallGeneric { chatApi.closeChat() }

    /**
     * Sends a text message, or a file (e.g. an image) under the part name "file".
     */
    override suspend fun sendMessage(type: MessageType, message: String?, file: File?): Resource<Any> =
        safeApiCallGeneric {
            // The type is always sent as a text part; the message and file parts are null when not
            // given.
            chatApi.sendMessage(
                type.value.toRequestBody(),
                message?.toRequestBody(),
                file?.let {
                    MultipartBody.Part.createFormData(
                        "file", it.name, it.asRequestBody("image/*".toMediaType())
                    )
                }
            )
        }

    override suspend fun submitSurvey(chatId: String, answers: List<AnswerRequest>): Resource<Any> =
        safeApiCallGeneric { chatApi.submitSurvey(answer = answers, chatId = chatId) }
}
