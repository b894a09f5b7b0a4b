/*
 * Exposes an injected Socket.IO socket as Kotlin flows, and connects it on construction if it is
 * not already connected. Each listen function registers handlers only while its flow is collected
 * and removes them when collection ends.
 */
package com.galtevik.pharmacy.socket

import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.domain.model.Message
import com.google.gson.Gson
import io.socket.client.Socket
import io.socket.engineio.client.EngineIOException
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class SocketModel @Inject constructor(
    private val socket: Socket,
    private val gson: Gson
) {
    /**
     * Connection events that fire before listenToConnection is collected are not delivered to it.
     */
    init {
        if (!socket.connected()) {
            socket.connect()
        }
    }

    fun listenToMessages(): Flow<Message> = callbackFlow{
        socket.on("newMessage"){ args ->
            Timber.v("message : %s",args.firstOrNull())
            // The first event argument is turned into JSON text and parsed into a Message with
            // Gson.
            val message = gson.fromJson(args.firstOrNull().toString(), Message::class.java)
            // trySend does not suspend inside the socket callback, so a value is dropped if the
            // flow's buffer is full or closed.
            trySend(message)
        }
        awaitClose {
            // Calling off with only the event name removes every listener for that event,
            // including listeners from other collectors.
            socket.off("newMessage")
        }
    }

    fun listenToClose(): Flow<SurveyResponse> = callbackFlow{
        socket.on("chatClosed") { args ->
            val response = gson.fromJson(args.firstOrNull().toString(), SurveyResponse::class.java)
            trySend(response)
        }
        awaitClose {
            socket.off("chatClosed")
        }
    }

    /**
     * Emits false on a connect error or disconnect and true on connect, with no value for the
     * state at subscription.
     */
    fun listenToConnection():Flow<Boolean> = callbackFlow{
        Timber.v("socket id :%s",socket.id())
        socket.on(Socket.EVENT_CONNECT_ERROR){
            Timber.e(it.firstOrNull() as? EngineIOException)
            trySend(false)
        }
        socket.on(Socket.EVENT_CONNECT) {
            Timber.v("connected")
            Timber.v("socket id :%s",socket.id())
            trySend(true)
        }
        socket.on(Socket.EVENT_DISCONNECT) {
            Timber.v("disconnect")
            trySend(false)
        }
        awaitClose {
            socket.off(Socket.EVENT_CONNECT_ERROR)
            socket.off(Socket.EVENT_CONNECT)
            socket.off(Socket.EVENT_DISCONNECT)
        }
    }

}
