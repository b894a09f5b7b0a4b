/*
 * Tests the messenger view model with real chat repository, use cases and socket. The socket is
 * built by SocketModule from options read out of the store. The chat token from getChatToken must
 * be stored before the socket is made, and the server finds the chat by that token. The view
 * model's message and close flows are collected on a Main.immediate scope into lists, which the
 * test waits on. The scope is cancelled in close() before the stack shuts.
 */
package com.galtevik.pharmacy.presenter.chat

import com.galtevik.pharmacy.data.repo.ChatRepoImpl
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.di.SocketModule
import com.galtevik.pharmacy.domain.model.Message
import com.galtevik.pharmacy.domain.usecase.chat.CloseChatUseCase
import com.galtevik.pharmacy.domain.usecase.chat.LastChatUseCase
import com.galtevik.pharmacy.domain.usecase.chat.SendMessageUseCase
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel
import com.galtevik.pharmacy.presenter.more.ServerStack
import com.galtevik.pharmacy.socket.SocketModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessengerViewModelTest {
    private val stack = ServerStack()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun close() {
        scope.cancel()
        stack.close()
    }

    @Test
    fun socketEventsAndSentTextBecomeMessagesAndTheAgentsCloseBringsTheSurvey() {
        val repo = ChatRepoImpl(stack.api(), stack.store)
        // Stores the chat access token that the socket options and openChatId both read.
        runBlocking { repo.getChatToken("Mona", "20,1012345678") }
        val socket = SocketModule().let { it.provideSocketInstance(it.provideSocketOptions(stack.store)) }
        val vm = MessengerViewModel(SendMessageUseCase(repo), LastChatUseCase(repo), CloseChatUseCase(repo), SocketModel(socket, stack.gson))
        val messages = mutableListOf<Message>()
        val closed = mutableListOf<Resource<SurveyResponse>>()
        vm.messagesObserver.onEach { messages += it }.launchIn(scope)
        vm.closeChatLive.onEach { closed += it }.launchIn(scope)
        vm.listenToSocketMessage()
        // Listening is started twice. The exact two-message list checked below shows the pushed
        // reply is counted once.
        vm.listenToSocketMessage()
        vm.listenToCloseChat()
        stack.await { socket.connected() }

        vm.sendTextMessage("Is it in stock?")
        stack.await { messages.size == 1 }
        stack.server.pushMessage(stack.server.openChatId(stack.store.chatAccessToken), "Yes, two boxes")
        stack.await { messages.size == 2 }
        // A sent text is marked fromMe and the server's pushed reply is not.
        assertEquals(listOf("Is it in stock?" to true, "Yes, two boxes" to false), messages.map { it.body to it.fromMe })

        stack.server.closeChat(stack.server.openChatId(stack.store.chatAccessToken))
        stack.await { closed.isNotEmpty() }
        // single() demands exactly one close result, a Success whose survey carries three
        // questions.
        assertEquals(3, (closed.single() as Resource.Success).data!!.question.size)
        // Closing the chat adds no message to the list.
        assertEquals(2, messages.size)
        socket.close()
    }
}
