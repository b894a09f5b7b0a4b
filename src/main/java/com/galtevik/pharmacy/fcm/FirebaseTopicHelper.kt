/*
 * Subscribes this device to a Firebase Cloud Messaging topic by name, or unsubscribes it; only a
 * successful subscribe is logged, and unsubscribe results are ignored.
 */
package com.galtevik.pharmacy.fcm

import com.google.firebase.messaging.FirebaseMessaging

import timber.log.Timber

object FirebaseTopicHelper {

    fun subscriveToTopic(topicName: String) {

        FirebaseMessaging.getInstance().subscribeToTopic(topicName).addOnSuccessListener { Timber.v("subscripe to topic") }
    }

    fun unsubscribeFromTopic(topicName: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
    }

}
