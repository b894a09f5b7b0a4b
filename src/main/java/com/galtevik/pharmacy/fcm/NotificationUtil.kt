/*
 * Shared notification helpers for bitmaps, sounds, channels and posting. createNotificationChannel
 * builds the channel from string resources, and createChannel registers it only if no channel with
 * that id exists yet. notifyWithText and notifyWithImage post under the id in R.string.channel_id,
 * so on API 26 and above that channel must already be registered for the notification to show.
 */
package com.galtevik.pharmacy.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.galtevik.pharmacy.R

object NotificationUtil {
    /**
     * Every notification posted by notifyWithText and notifyWithImage carries this group key, so
     * the system can bundle them together.
     */
    val NOTIFICATION_GROUP_KEY = "grouP_key"

    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    fun getSoundUri(context: Context, soundFileName: String): Uri? {
        return try {
            // Uri.parse does not check that the raw resource exists, so a wrong file name still
            // gives a non-null URI.
            return Uri.parse(
                "android.resource://"
                        + context.packageName + "/raw/" + soundFileName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getBitMapByDrawableId(context: Context, drawableId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, drawableId)
    }

    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // In case of a BitmapDrawable, just return its Bitmap
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        //Create Bitmap with respect to Drawable intrinsic width and height
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        //Draw in Canvas
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun createChannel(context: Context, notificationChannel: NotificationChannel?) {
        // Registers only when the manager has no channel with the same id, so repeated calls do
        // not recreate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && getNotificationManager(context).getNotificationChannel(notificationChannel?.id) == null
        ) {
            getNotificationManager(context).createNotificationChannel(notificationChannel!!)
        }
    }

    fun createNotificationChannel(context: Context): NotificationChannel? {
        // Returns null below API 26, where channels do not exist.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.channel_name)
            val channelDescription = context.getString(R.string.channel_description)
            val channelID = context.getString(R.string.channel_id)
            NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                description = channelDescription
                enableLights(true)
                enableVibration(true)
            }
        } else {
            null
        }
    }

    fun notifyWithText(context: Context, title: String, message: String, intent: Intent, icon : Int) {

        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // makes a tap open the target activity in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // API 31 and above require an explicit mutability flag. Request code 0 with UPDATE_CURRENT
        // makes all these notifications share one PendingIntent whose extras are replaced by the
        // latest intent's, so tapping an older notification opens with the newest extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)


        val notification = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            .apply {
                setSmallIcon(icon)
                setContentTitle(title)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                setDefaults(NotificationCompat.DEFAULT_SOUND)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setStyle(
                    NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title)
                )
                setContentIntent(pendingIntent)
                setGroup(NOTIFICATION_GROUP_KEY)
            }

        with(NotificationManagerCompat.from(context)) {
            // The id is epoch seconds cut to Int; notifications posted within the same second
            // share an id, and the later one replaces the earlier.
            notify((System.currentTimeMillis() / 1000L).toInt(), notification.build())
        }
    }

    /**
     * Differs from notifyWithText only in style: the bitmap is shown as a big picture, with the
     * message as summary text under the expanded title.
     */
    fun notifyWithImage(context: Context, title: String, message: String, image: Bitmap, intent: Intent, icon :Int) {

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            .apply {
                setSmallIcon(icon)
                setContentTitle(title)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                setDefaults(NotificationCompat.DEFAULT_SOUND)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(image)
                        .setBigContentTitle(title).setSummaryText(message)
                )
                setContentIntent(pendingIntent)
                setGroup(NOTIFICATION_GROUP_KEY)
            }

        with(NotificationManagerCompat.from(context)) {
            notify((System.currentTimeMillis() / 1000L).toInt(), notification.build())
        }
    }
}
