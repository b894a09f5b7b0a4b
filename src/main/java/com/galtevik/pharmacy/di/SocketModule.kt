/*
 * Builds the Socket.IO client for chat: options carrying the stored chat token plus transport and
 * reconnection settings, then a socket for the chat host that uses those options. Both providers
 * are unscoped and forceNew is set. Each injected Socket therefore causes the token to be read
 * again and gets its own connection manager.
 */
package com.galtevik.pharmacy.di

import com.galtevik.pharmacy.common.utils.SocketConstants
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.network.Hosts
import dagger.Module
import dagger.Provides
import io.socket.client.IO
import io.socket.client.Socket
import timber.log.Timber

@Module
class SocketModule {
    @Provides
    fun provideSocketInstance(options: IO.Options): Socket {
        Timber.v("socket url : %s", Hosts.socket("https://chat.shop.example"))
        // IO.socket only creates the client; no connection is opened until connect() is called on
        // the returned socket.
        return IO.socket(Hosts.socket("https://chat.shop.example"), options)
    }

    @Provides
    fun provideSocketOptions(userLocalData: LocalStore): IO.Options {
        val options = IO.Options()
        // WebSocket is listed first, so the client tries it before falling back to HTTP
        // long-polling.
        options.transports = arrayOf("websocket", "polling")
        // The token is read once, when these options are built, so a socket made from them keeps
        // the token that was stored at that moment.
        options.auth = mapOf("token" to userLocalData.chatAccessToken.toString())
        // forceNew gives this socket its own Manager instead of reusing one cached for the same
        // URL.
        options.forceNew = true
        options.reconnection = true
        // reconnectionAttempts is an Int field, so the shared constant is narrowed with toInt(),
        // while the timeout and the two delay fields take the Long value directly.
        options.reconnectionAttempts = SocketConstants.Connection.SOCKET_RECONNECTION_ATTEMPTS.value.toInt()
        options.timeout = SocketConstants.Connection.SOCKET_TIME_OUT.value
        options.reconnectionDelay = SocketConstants.Connection.SOCKET_RECONNECT_DELAY.value
        options.reconnectionDelayMax = SocketConstants.Connection.SOCKET_RECONNECT_MAX_DELAY.value
        return options
    }
}
