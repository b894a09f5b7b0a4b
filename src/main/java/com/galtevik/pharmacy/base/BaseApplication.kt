/*
 * Sets up process-wide services once, when the app starts. These are the Facebook SDK, Lingver
 * with the device locale as its default language, a notification channel on Android 8.0 and later,
 * and two Firebase topic subscriptions.
 */
package com.galtevik.pharmacy.base

import android.os.Build
import com.galtevik.pharmacy.fcm.FirebaseTopicHelper
import com.galtevik.pharmacy.fcm.NotificationUtil
import com.facebook.FacebookSdk
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(this)
        // Lingver initialization
        val defaultLanguage = Locale.getDefault()
        Lingver.init(this, defaultLanguage)
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel= NotificationUtil.createNotificationChannel(this)
            NotificationUtil.createChannel(this,notificationChannel)
        }
        FirebaseTopicHelper.subscriveToTopic("android-37")
        FirebaseTopicHelper.subscriveToTopic("all-37")
    }
}
