package com.galtevik.pharmacy.fcm

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Keeps topic (un)subscriptions on the device: the real ones reach Firebase's hosts. Tests that
 * use it instrument com.galtevik.pharmacy.fcm. The current topics are in [topics].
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
    }
}
