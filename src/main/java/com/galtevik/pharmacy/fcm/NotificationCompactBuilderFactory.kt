/*
 * Creates NotificationCompat builders bound to a channel: on API 26 and above the given channel is
 * registered first and its id is used; on older versions the builder gets an empty channel id.
 */
package com.galtevik.pharmacy.fcm

import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

class NotificationCompactBuilderFactory {

    fun getNotificationBuilderWithChannel(context: Context, notificationChannel: NotificationChannel?): NotificationCompat.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null channel returns early with an empty channel id and skips registration.
            NotificationUtil.createChannel(context, notificationChannel ?: return getNotificationBuilderWithChannelId(context, ""))
            getNotificationBuilderWithChannelId(context, notificationChannel.id)
        } else {
            getNotificationBuilderWithChannelId(context, "")
        }
    }

    private fun getNotificationBuilderWithChannelId(context: Context, channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }
}
