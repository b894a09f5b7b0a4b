/*
 * Coroutine-based Retrofit calls for the chat service: a token request, opening the last chat,
 * closing it, sending messages and submitting a survey. Each method takes an @Url that replaces
 * the base URL and defaults to an address passed through Hosts.chat, so callers normally omit it
 * and pass the other arguments by name.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.data.remote.response_models.LastMessagesResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.network.Hosts
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {

    /**
     * phone, name and isGuest go in the query string, even though this is a POST with no body.
     */
    @POST
    suspend fun getToken(
        @Url url: String = Hosts.chat("https://chat.pharmacy.example/api/auth/token"),
        @Query("phone") phone: String,
        @Query("name") name: String,
        @Query("isGuest") isGuest: Boolean
    ): ResponseAuth

    @GET
    suspend fun lastChat(
        @Url url: String = Hosts.chat("https://chat.pharmacy.example/api/contact/chat/open"),
    ): LastMessagesResponse

    @POST
    suspend fun closeChat(
        @Url url: String = Hosts.chat("https://chat.pharmacy.example/api/contact/close"),
    ): SurveyResponse

    /**
     * Multipart send: type is always a part, while body and file default to null, so a message can
     * be built with text only or with a file only.
     */
    @Multipart
    @POST
    suspend fun sendMessage(
        @Part("type") type: RequestBody, @Part("body") message: RequestBody? = null,
        @Part file: MultipartBody.Part? = null,
        @Url url: String = Hosts.chat("https://chat.pharmacy.example/api/message/send")
    ): Any

    /**
     * Answers go as the JSON body, and chatId goes as a query parameter.
     */
    @POST
    suspend fun submitSurvey(
        @Body answer: List<AnswerRequest>,
        @Url url: String = Hosts.chat("https://chat.pharmacy.example/api/survey/complete"),
        @Query("chatId") chatId: String
    ): Any
}
