/*
 * Groups the socket connection settings in one enum, and each entry carries a Long that is read
 * through value.
 */
package com.galtevik.pharmacy.common.utils

object SocketConstants {
    /**
     * Socket connection settings; times in milliseconds.
     */
    enum class Connection(val value: Long) {
        SOCKET_RECONNECTION_ATTEMPTS(10),
        SOCKET_TIME_OUT(20_000),
        SOCKET_RECONNECT_DELAY(1_000),
        SOCKET_RECONNECT_MAX_DELAY(5_000)
    }
}
