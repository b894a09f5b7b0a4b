/*
 * Chainable extensions on NotificationCompat.Builder that set styles, icons, sound and defaults,
 * and then post the built notification. The drawable-id and Drawable overloads turn their input
 * into a Bitmap through NotificationUtil and pass it to the Bitmap overload, which does the real
 * work. Each style call replaces the style set before it, so only the last style call in a chain
 * takes effect.
 */
package com.galtevik.pharmacy.fcm

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.app.NotificationCompat

/**
 * Called with no argument, this overload resolves here rather than to Builder's Int version; it
 * turns on all default sound, vibration and lights, and sets high priority.
 */
fun NotificationCompat.Builder.setDefaults(): NotificationCompat.Builder {
    this
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
    return this
}

fun NotificationCompat.Builder.withImage(drawableId: Int): NotificationCompat.Builder {
    return this.withImage(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
}

fun NotificationCompat.Builder.withImage(drawable: Drawable): NotificationCompat.Builder {
    return this.withImage(NotificationUtil.getBitmapFromDrawable(drawable))
}

fun NotificationCompat.Builder.withImage(bitmap: Bitmap): NotificationCompat.Builder {
    return this.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
}

fun NotificationCompat.Builder.withText(body: String): NotificationCompat.Builder {
    return this.setStyle(NotificationCompat.BigTextStyle().bigText(body))
}

fun NotificationCompat.Builder.withExpandableImage(drawableId: Int): NotificationCompat.Builder {
    return this.withExpandableImage(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
}

fun NotificationCompat.Builder.withExpandableImage(drawable: Drawable): NotificationCompat.Builder {
    return this.withExpandableImage(NotificationUtil.getBitmapFromDrawable(drawable))
}

fun NotificationCompat.Builder.withExpandableImage(bitmap: Bitmap): NotificationCompat.Builder {
    // The bitmap is the large icon while collapsed; setting a null big large icon hides that icon
    // when expanded, so only the big picture shows.
    return this.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
}

fun NotificationCompat.Builder.withImageAndText(drawableId: Int, body: String): NotificationCompat.Builder {
    return this.withImageAndText(NotificationUtil.getBitMapByDrawableId(mContext, drawableId), body)
}

fun NotificationCompat.Builder.withImageAndText(drawable: Drawable, body: String): NotificationCompat.Builder {
    return this.withImageAndText(NotificationUtil.getBitmapFromDrawable(drawable), body)
}

fun NotificationCompat.Builder.withImageAndText(bitmap: Bitmap, body: String): NotificationCompat.Builder {
    return this
        .setLargeIcon(bitmap)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
}

fun NotificationCompat.Builder.setSound(soundFileName: String): NotificationCompat.Builder {
    return this.setSound(NotificationUtil.getSoundUri(mContext, soundFileName))
}

fun NotificationCompat.Builder.setLargeIcon(drawableId: Int): NotificationCompat.Builder {
    return this.setLargeIcon(NotificationUtil.getBitMapByDrawableId(mContext, drawableId))
}

fun NotificationCompat.Builder.show() {
    // The id is the current time in milliseconds cut to Int, so it wraps and can be negative; two
    // calls in the same millisecond share an id, and the second replaces the first.
    show(System.currentTimeMillis().toInt())
}

fun NotificationCompat.Builder.show(id: Int) {
    NotificationUtil.getNotificationManager(mContext).notify(id, this.build())
}
