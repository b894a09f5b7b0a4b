/*
 * Feeds a data-only message to MessagingService and reads the posted notification back through
 * Robolectric's NotificationManager shadow, checking that its tap intent targets SplashActivity
 * with the type string and the id as an int.
 */
package com.galtevik.pharmacy.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.presenter.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun aDataMessageNotifiesAndTheTapOpensSplashWithTypeAndIntId() {
        val service = Robolectric.buildService(MessagingService::class.java).get()
        // action_id arrives as the string "42"; the tap intent must carry it as the int 42 under
        // ID.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", "PRODUCT").addData("action_id", "42").build())

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("PRODUCT", tap.getStringExtra("NOTIFICATION_TYPE"))
        assertEquals(42, tap.getIntExtra("ID", -1))
    }
}
