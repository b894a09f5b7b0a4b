package com.galtevik.pharmacy.fcm

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Keeps topic (un)subscriptions on the device: the real ones reach Firebase's hosts. Tests that
 * use it instrument com.galtevik.pharmacy.fcm (robolectric.properties does it for all). The current
 * topics are in [topics], cleared after each test.
 */
@Implements(FirebaseTopicHelper::class)
class ShadowFirebaseTopics {
    @Implementation
    fun subscriveToTopic(topicName: String) {
        topics += topicName
    }

    @Implementation
    fun unsubscribeFromTopic(topicName: String) {
        topics -= topicName
    }

    companion object {
        val topics = mutableSetOf<String>()

        @Resetter
        @JvmStatic
        fun reset() = topics.clear()
    }
}
