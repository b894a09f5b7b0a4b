package com.galtevik.pharmacy.presenter.chat.messanger

import androidx.lifecycle.viewModelScope
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.data.remote.response_models.LastMessagesResponse
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.domain.model.Message
import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.domain.usecase.chat.CloseChatUseCase
import com.galtevik.pharmacy.domain.usecase.chat.LastChatUseCase
import com.galtevik.pharmacy.domain.usecase.chat.SendMessageUseCase
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.socket.SocketModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The chat screen's state: the open chat (REST), new messages (socket, plus the customer's own
 * messages once the server took them), and the chat's end (closed here or by the agent).
 */
class MessengerViewModel @Inject constructor(
    private val sendMessageUseCase: SendMessageUseCase,
    private val lastChatUseCase: LastChatUseCase,
    private val closeChatUseCase: CloseChatUseCase,
    private val socketModel: SocketModel
) : BaseViewModel() {

    private val lastChatFlow = MutableSharedFlow<Resource<LastMessagesResponse>>()
    private val messagesFlow = MutableSharedFlow<Message>(extraBufferCapacity = 64)
    private val closeChatFlow = MutableSharedFlow<Resource<SurveyResponse>>()

    val lastChatObserver: Flow<Resource<LastMessagesResponse>> get() = lastChatFlow.asSharedFlow()
    val messagesObserver: Flow<Message> get() = messagesFlow.asSharedFlow()
    val closeChatLive: Flow<Resource<SurveyResponse>> get() = closeChatFlow.asSharedFlow()

    // One collection per socket event for the view model's life: the screen asks again when its
    // view is recreated, and a second listener would deliver every event twice.
    private var messagesJob: Job? = null
    private var connectionJob: Job? = null
    private var closeJob: Job? = null

    fun getLastChat() {
        lastChatUseCase().onEach { lastChatFlow.emit(it) }.launchIn(viewModelScope)
    }

    fun listenToSocketMessage() {
        if (messagesJob?.isActive == true) return
        messagesJob = socketModel.listenToMessages().onEach { messagesFlow.emit(it) }.launchIn(viewModelScope)
    }

    fun listenToSocketConnection() {
        if (connectionJob?.isActive == true) return
        connectionJob = socketModel.listenToConnection()
            .onEach { Timber.v("chat socket connected: %s", it) }.launchIn(viewModelScope)
    }

    fun listenToCloseChat() {
        if (closeJob?.isActive == true) return
        closeJob = socketModel.listenToClose().onEach { closeChatFlow.emit(Resource.Success(it)) }.launchIn(viewModelScope)
    }

    fun closeChat() {
        closeChatUseCase().onEach { closeChatFlow.emit(it) }.launchIn(viewModelScope)
    }

    /**
     * The socket brings the agent's messages; the customer's own text joins the list once the
     * server has accepted it.
     */
    fun sendTextMessage(text: String) {
        sendMessageUseCase(MessageType.TextMessage, text).onEach {
            if (it is Resource.Success) {
                messagesFlow.emit(Message(body = text, fromMe = true, type = MessageType.TextMessage))
            } else if (it is Resource.Error) {
                Timber.e(it.exception, "message not sent")
            }
        }.launchIn(viewModelScope)
    }
}
