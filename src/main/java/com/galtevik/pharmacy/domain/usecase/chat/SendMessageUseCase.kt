/*
 * Sends one chat message of a given MessageType, with optional text and file, as a cold Flow
 * emitting Loading and then the repo's Resource.
 */
package com.galtevik.pharmacy.domain.usecase.chat

import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.domain.repo.ChatRepo
import com.galtevik.pharmacy.network.Resource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendMessageUseCase @Inject constructor(private val chatRepo: ChatRepo) {
    operator fun invoke(
        type: MessageType,
        message: String?,
        file: File? = null
    ): Flow<Resource<Any>> = flow {
        emit(Resource.Loading())
        // All three arguments reach the repo unchanged, and file stays null unless the caller
        // attaches one.
        emit(chatRepo.sendMessage(type, message, file))
    }
}
