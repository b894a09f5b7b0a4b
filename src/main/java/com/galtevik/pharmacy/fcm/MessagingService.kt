/*
 * Handles Firebase Cloud Messaging callbacks. A new token is saved in LocalStore, and each
 * incoming message is shown as a notification that opens SplashActivity. A text notification is
 * used when the message has no image URL or the image fails to load as a bitmap; otherwise the
 * picture is shown. A missing title or body falls back to a fixed placeholder string.
 */
package com.galtevik.pharmacy.fcm

import android.content.Intent

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.utils.image_loading.loadImageAsBitMap
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.presenter.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var localStoreImpl: LocalStore

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.v("new FCM token : %s", token)
        // The token is saved every time it rotates, so later reads of fcm return the latest one.
        localStoreImpl.fcm = token
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        Timber.v("new message %s", msg.notification?.title)

        val intent = Intent(this@MessagingService, SplashActivity::class.java)
        // A data payload without "type" puts a null extra; the id is an Int, -1 when missing.
        // SplashActivity receives these extras when the notification is tapped.
        intent.putExtra("NOTIFICATION_TYPE", msg.data["type"])
        intent.putExtra("ID", msg.data["action_id"]?.toIntOrNull() ?: -1)

        // With an image URL, posting waits for loadImageAsBitMap's callback; a null bitmap falls
        // back to the same text notification as the branch without a URL.
        if (msg.notification?.imageUrl == null) {
            NotificationUtil.notifyWithText(
                this@MessagingService,
                msg.notification?.title ?: "new message",
                msg.notification?.body ?: "empty message",
                intent,
                R.drawable.ic_notify
            )

        } else
            loadImageAsBitMap(msg.notification?.imageUrl.toString()) { image ->
                if (image == null) NotificationUtil.notifyWithText(
                    this@MessagingService,
                    msg.notification?.title ?: "new message",
                    msg.notification?.body ?: "empty message",
                    intent,
                    R.drawable.ic_notify
                ) else NotificationUtil.notifyWithImage(
                    this@MessagingService,
                    msg.notification?.title ?: "new message",
                    msg.notification?.body ?: "empty message",
                    image,
                    intent,
                    R.drawable.ic_notify
                )
            }
    }
}
